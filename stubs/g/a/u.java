package g.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Consumer;

/**
 * Short name of io.reactivex.Single: a Single that hands every call on to the real one it wraps.
 */
public class u<T> extends Single<T> {
    private final Single<T> source;

    public u(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** subscribeOn */
    public u<T> i(Scheduler scheduler) {
        return new u<>(subscribeOn(scheduler));
    }

    /** observeOn */
    public u<T> f(Scheduler scheduler) {
        return new u<>(observeOn(scheduler));
    }

    /** subscribe(onSuccess, onError) */
    public g.a.a0.b g(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return new g.a.a0.b(subscribe(onSuccess, onError));
    }
}
