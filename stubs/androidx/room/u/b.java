/*
 * Forwards column lookups unchanged to CursorUtil.getColumnIndexOrThrow.
 */
package androidx.room.u;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Short name of androidx.room.util.CursorUtil.
 */
public final class b {
    private b() {
    }

    /** getColumnIndexOrThrow */
    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
