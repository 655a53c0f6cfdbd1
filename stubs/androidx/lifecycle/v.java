package androidx.lifecycle;

/**
 * Short name of androidx.lifecycle.ViewModel; d() is onCleared.
 */
public abstract class v extends ViewModel {

    protected void d() {
    }

    @Override
    protected void onCleared() {
        d();
    }
}
