package androidx.room;

/**
 * Stand-in for room-rxjava2's EmptyResultSetException (not served here), under its short name:
 * a query that must return one row found none.
 */
public class b extends RuntimeException {

    public b(String message) {
        super(message);
    }
}
