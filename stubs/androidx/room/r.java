package androidx.room;

import d.o.a.f_2;

/**
 * Short name of androidx.room.SharedSQLiteStatement: d() is createQuery.
 */
public abstract class r extends SharedSQLiteStatement {

    public r(RoomDatabase database) {
        super(database);
    }

    public abstract String d();

    @Override
    protected String createQuery() {
        return d();
    }

    /** acquire */
    public f_2 a() {
        return new f_2(acquire());
    }

    /** release */
    public void f(f_2 statement) {
        release(statement.unwrap());
    }
}
