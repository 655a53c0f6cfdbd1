/*
 * Room implementation of VodCategoryDao that stores Category rows in vodCat_table. Writes run
 * inside database transactions and refuse to run on the main thread. getAll returns a lazy Single
 * that runs its query each time it is subscribed. replaceAll wraps clearTable and insertAll in an
 * outer transaction, so their nested transactions commit or roll back together.
 */
package com.britetro.asmriptv.database.vodcategory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetro.asmriptv.model.Category;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VodCategoryDao_Impl extends VodCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final SharedSQLiteStatement clearAllStatement;

  public VodCategoryDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, while any other id is written as is; OR REPLACE
        // overwrites an existing row whose key conflicts.
        return "INSERT OR REPLACE INTO `vodCat_table` (`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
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
    // A single compiled DELETE shared across calls; clearTable acquires it before use and releases
    // it afterwards.
    this.clearAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE from vodCat_table";
        return query;
      }
    };
  }

  @Override
  void insertAll(final List<Category> categories) {
    // Throws if called on the main thread. If insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back, so no part of the list is saved.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void clearTable() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement stmt = clearAllStatement.acquire();
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws.
      clearAllStatement.release(stmt);
    }
  }

  @Override
  Single<List<Category>> getAll() {
    // Keeps only categories that have at least one vod_table row with the same categoryId, plus
    // categoryId -1 or 0 whether or not they have content. For example, category "7" with no VOD
    // rows is left out, while "0" is always returned; rows come back in ascending id order.
    final String _sql = "SELECT * from vodCat_table VC_table Where (Select count(id) from vod_table where vod_table.categoryId= VC_table.categoryId)>0 or categoryId = -1 or categoryId = 0 ORDER BY id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on each subscription, on whatever scheduler the subscriber chooses; an
    // empty table yields an empty list.
    return RxRoom.createSingle(new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once before the loop, and getColumnIndexOrThrow fails at
          // once if the result lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Category _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final Integer _tmpParentId;
            // parentId is nullable, so SQL NULL becomes a null Integer rather than the 0 that
            // getInt would return.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            _item = new Category(_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpParentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query statement is released only when the callable is finalized, because it can run
        // again on each new subscription.
        _statement.release();
      }
    });
  }

  // Clearing and inserting run inside one transaction
  @Override
  void replaceAll(final List<Category> categories) {
    // If clearing or inserting throws, the outer transaction never reaches
    // setTransactionSuccessful and both steps are rolled back, leaving the previous rows in place.
    __db.beginTransaction();
    try {
      super.replaceAll(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
