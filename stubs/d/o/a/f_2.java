package d.o.a;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Short name of androidx.sqlite.db.SupportSQLiteStatement: hands on to the real statement it wraps.
 */
public class f_2 {
    private final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public SupportSQLiteStatement unwrap() {
        return statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
