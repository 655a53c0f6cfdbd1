package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import d.o.a.f_2;

/**
 * Short name of androidx.room.EntityInsertionAdapter: d() is createQuery, g() bind.
 */
public abstract class d_2<T> extends EntityInsertionAdapter<T> {

    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract String d();

    public abstract void g(f_2 statement, T value);

    @Override
    protected String createQuery() {
        return d();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T value) {
        g(new f_2(statement), value);
    }

    /** insert(Iterable) */
    public void h(Iterable<? extends T> entities) {
        insert(entities);
    }

    /** insert(T) */
    public void i(T entity) {
        insert(entity);
    }
}
