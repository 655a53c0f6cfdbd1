package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import d.o.a.f_2;

/**
 * Short name of androidx.room.EntityDeletionOrUpdateAdapter: d() is createQuery, g() bind.
 */
public abstract class c_2<T> extends EntityDeletionOrUpdateAdapter<T> {

    public c_2(RoomDatabase database) {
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

    /** handle */
    public int h(T entity) {
        return handle(entity);
    }
}
