package g.a.h0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Short name of io.reactivex.schedulers.Schedulers.
 */
public final class a {
    private a() {
    }

    /** io */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
