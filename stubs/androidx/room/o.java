package androidx.room;

import g.a.u;

import java.util.concurrent.Callable;

/**
 * Short name of RxRoom (see the RxRoom stand-in).
 */
public final class o {
    private o() {
    }

    /** createSingle */
    public static <T> u<T> a(Callable<T> callable) {
        return new u<>(RxRoom.createSingle(callable));
    }
}
