/*
 * Implements LiveCategoryDao with Room against liveCat_table. The constructor prepares an insert
 * adapter, an update adapter and a shared delete statement. insert, update and deleteAll each run
 * one of them inside a database transaction and refuse the main thread. replaceAll wraps deleteAll
 * and insert in an outer transaction so both take effect together. getAll returns a Single whose
 * callable runs the query when subscribed, keeps only categories that have live streams or the
 * categoryId -1, and maps each row back into a LiveCategory.
 */
package com.britetro.asmriptv.database.livecategory;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetro.asmriptv.model.LiveCategory;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LiveCategoryDaoImpl extends LiveCategoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LiveCategory> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<LiveCategory> updateAdapter;

  /**
   * One compiled DELETE is reused across calls, so deleteAll must acquire and release it around
   * each use.
   */
  private final SharedSQLiteStatement deleteStatement;

  public LiveCategoryDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<LiveCategory>(__db) {
      @Override
      public String createQuery() {
        // Columns and the six placeholders share one order, which bind follows. nullif passes an
        // id of 0 as NULL, and OR REPLACE overwrites a row whose key conflicts instead of failing.
        return "INSERT OR REPLACE INTO `liveCat_table` (`id`,`categoryId`,`categoryName`,`parentId`,`locked`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveCategory value) {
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
        // The boolean is stored as 1 or 0, and getAll reads any nonzero value back as true.
        final int _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getOrderId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LiveCategory>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 set every column, and placeholder 7 picks the row by its current id.
        return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveCategory value) {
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
        final int _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getOrderId());
        // This is the same id as position 1, so the row keeps its key.
        stmt.bindLong(7, value.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE from liveCat_table";
        return _query;
      }
    };
  }

  @Override
  void insert(List<LiveCategory> list) {
    // Unless main-thread queries are allowed for the database, this throws when called on the main
    // thread.
    db.assertNotMainThread();
    db.beginTransaction();
    try {
      insertAdapter.insert(list);
      // Without this mark, endTransaction rolls the inserts back, including when insertAdapter
      // throws partway through the list.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  void update(LiveCategory category) {
    db.assertNotMainThread();
    db.beginTransaction();
    try {
      updateAdapter.handle(category);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  void deleteAll() {
    db.assertNotMainThread();
    SupportSQLiteStatement _stmt = deleteStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release happens after endTransaction so the statement returns to reuse even when the
      // delete throws.
      deleteStatement.release(_stmt);
    }
  }

  // Delete and insert run inside one transaction
  @Override
  void replaceAll(List<LiveCategory> list) {
    // Starts an outer transaction that the inner transactions of deleteAll and insert nest in, so
    // if insert fails the delete is rolled back too.
    db.beginTransaction();
    try {
      super.replaceAll(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  Single<List<LiveCategory>> getAll() {
    // Keeps a category only if live_table has at least one row with its categoryId, or if its
    // categoryId is -1. For example, a category with no streams is dropped unless its id is -1.
    // Results are sorted by orderId.
    final String _sql = "SELECT * from liveCat_table LC_table Where (Select count(id) from live_table where live_table.categoryId= LC_table.categoryId)>0 or categoryId = -1 ORDER BY orderId";
    // The query has no ? placeholders, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<LiveCategory>>() {
      @Override
      public List<LiveCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfCategoryId = androidx.room.u.b.b(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = androidx.room.u.b.b(_cursor, "categoryName");
          final int _cursorIndexOfParentId = androidx.room.u.b.b(_cursor, "parentId");
          final int _cursorIndexOfLocked = androidx.room.u.b.b(_cursor, "locked");
          final int _cursorIndexOfOrderId = androidx.room.u.b.b(_cursor, "orderId");
          // Sized to the row count; with no matching rows the Single emits an empty list rather
          // than failing.
          final List<LiveCategory> _result = new ArrayList<LiveCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LiveCategory _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final Integer _tmpParentId;
            // parentId is nullable, so NULL is checked before getInt and a missing parent stays
            // null instead of becoming a number.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item = new LiveCategory(_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpParentId,_tmpLocked,_tmpOrderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
