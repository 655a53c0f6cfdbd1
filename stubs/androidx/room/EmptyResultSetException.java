package androidx.room;

/**
 * Stand-in for room-rxjava2's EmptyResultSetException (not served here): a query that
 * must return one row found none.
 */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
