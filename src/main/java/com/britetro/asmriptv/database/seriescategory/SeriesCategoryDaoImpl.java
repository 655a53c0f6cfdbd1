/*
 * Stores and reads series categories in the seriesCat_table Room table through one shared
 * RoomDatabase. The constructor builds the insertion adapter and the delete statement once, and
 * every call reuses them. insert and clear each run in their own transaction. replaceAll wraps
 * both in an outer transaction, so a failed insert also undoes the delete. getAll returns a Single
 * whose query runs on subscription: categories with matching series rows plus the -1 category,
 * ordered by id.
 */
package com.britetro.asmriptv.database.seriescategory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.u.b;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetro.asmriptv.model.ChannelGroup;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SeriesCategoryDaoImpl extends SeriesCategoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ChannelGroup> __insertionAdapterOfChannelGroup;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public SeriesCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Each ChannelGroup fills the four placeholders in order; null text or parentId values are
        // bound as SQL NULL, because binding a null string directly is rejected.
        this.__insertionAdapterOfChannelGroup = new EntityInsertionAdapter<ChannelGroup>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL instead of storing a literal 0 key; OR REPLACE
                // overwrites a row that clashes on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `seriesCat_table` (`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    ChannelGroup value) {
                stmt.bindLong(1, value.getId());
                if (value.getCategoryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryId());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryName());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getParentId());
                }
            }
        };
        // One compiled DELETE that empties the whole table; acquire and release hand the shared
        // statement out and take it back.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from seriesCat_table";
                return _query;
            }
        };
    }

    @Override
    void insert(List<ChannelGroup> categories) {
        // Room refuses this on the main thread; the adapter writes the whole list inside one
        // transaction, so a failure part way leaves none of it committed.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChannelGroup.insert(categories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    void clear() {
        __db.assertNotMainThread();
        // Acquired before the transaction and released in the finally after it ends, so the
        // statement returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    void replaceAll(List<ChannelGroup> categories) {
        // If insert throws, setTransactionSuccessful is skipped and ending this outer transaction
        // rolls back the delete too. The main-thread check happens inside clear.
        __db.beginTransaction();
        try {
            super.replaceAll(categories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    Single<List<ChannelGroup>> getAll() {
        // The subquery counts series rows sharing each category's categoryId, and a count of 0
        // drops the category unless its categoryId is -1. Example: categories 5, 7 and -1, with
        // two series in 5 and none in 7, yield 5 and -1 in id order.
        final String _sql = "SELECT * from seriesCat_table SC_table Where (Select count(id) from series_table where series_table.categoryId= SC_table.categoryId)>0  or categoryId = -1 ORDER BY id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<ChannelGroup>>() {
            @Override
            public List<ChannelGroup> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b.b(_cursor, "id");
                    final int _cursorIndexOfCategoryId = b.b(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = b.b(_cursor, "categoryName");
                    final int _cursorIndexOfParentId = b.b(_cursor, "parentId");
                    final List<ChannelGroup> _result = new ArrayList<ChannelGroup>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChannelGroup _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final String _tmpCategoryName;
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        final Integer _tmpParentId;
                        // Checked for NULL first so a missing parent stays null instead of being
                        // read as a number.
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                        }
                        _item = new ChannelGroup(_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpParentId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is released only when this callable is finalized, not after each call, so
            // every subscription to the Single reruns the same acquired query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
