package g.a.z.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Short name of io.reactivex.android.schedulers.AndroidSchedulers.
 */
public final class a {
    private a() {
    }

    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
