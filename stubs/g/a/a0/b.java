package g.a.a0;

import io.reactivex.disposables.Disposable;

/**
 * Short name of io.reactivex.disposables.Disposable: hands on to the real one it wraps.
 */
public class b implements Disposable {
    private final Disposable disposable;

    public b(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
