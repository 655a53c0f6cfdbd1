package androidx.room.u;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.n;
import androidx.room.util.DBUtil;

/**
 * Short name of androidx.room.util.DBUtil.
 */
public final class c_2 {
    private c_2() {
    }

    /** query */
    public static Cursor b(RoomDatabase database, n query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.unwrap(), maybeCopy, signal);
    }
}
