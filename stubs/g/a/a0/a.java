package g.a.a0;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Short name of io.reactivex.disposables.CompositeDisposable (final, so wrapped).
 */
public class a {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** add */
    public boolean c(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** dispose */
    public void d() {
        disposables.dispose();
    }
}
