package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Stand-in for room-rxjava2's RxRoom, which no registry here serves: the query runs each time the
 * Single is subscribed.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
