package androidx.room;

/**
 * Short name of androidx.room.RoomDatabase.
 */
public abstract class k_2 extends RoomDatabase {

    /** assertNotMainThread */
    public void b() {
        assertNotMainThread();
    }

    /** beginTransaction */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public void s() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public void h() {
        endTransaction();
    }
}
