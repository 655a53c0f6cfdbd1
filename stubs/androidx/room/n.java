package androidx.room;

/**
 * Short name of androidx.room.RoomSQLiteQuery, whose constructor is private: wraps one.
 */
public class n {
    private final RoomSQLiteQuery query;

    private n(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static n v(String sql, int argumentCount) {
        return new n(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public RoomSQLiteQuery unwrap() {
        return query;
    }

    /** release */
    public void G() {
        query.release();
    }

    /** getSql */
    public String k() {
        return query.getSql();
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }
}
