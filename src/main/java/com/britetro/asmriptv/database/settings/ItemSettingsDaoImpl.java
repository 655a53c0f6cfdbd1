/*
 * Implements the settings DAO on a Room database with SQL against item_settings_table. Inserts go
 * through an insertion adapter, the two updates through shared prepared statements reused between
 * calls, counts through pooled RoomSQLiteQuery objects, and reads through a Single that runs its
 * query when subscribed. Each write and count opens its own transaction, and upsert and upsertAll
 * open an outer one around the base-class logic, so the inner transactions nest inside it. The
 * synchronous methods assert that they are not running on the main thread.
 */
package com.britetro.asmriptv.database.settings;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetro.asmriptv.model.ChannelState;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ItemSettingsDaoImpl extends ItemSettingsDaoBase {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChannelState> __insertionAdapterOfChannelState;

  /**
   * Despite its name, this statement performs the full UPDATE of order, favorite and lock used by
   * updateSettings.
   */
  private final SharedSQLiteStatement __updateAdapterOfChannelState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLock;

  public ItemSettingsDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfChannelState = new EntityInsertionAdapter<ChannelState>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites any existing row that collides on a unique key, and nullif sends
        // an id of 0 to the table as NULL instead of 0.
        return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`entityId`,`itemOrder`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChannelState value) {
        // Placeholders are bound by position in the column order of the INSERT, with each boolean
        // stored as 1 or 0.
        statement.bindLong(1, value.getId());
        if (value.getEntityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEntityId());
        }
        statement.bindLong(3, value.getItemOrder());
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLocked() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, value.getOrigin());
      }
    };
    this.__updateAdapterOfChannelState = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The placeholder order is order, favorite, lock, origin and then entity id, so the WHERE
        // values are bound after the SET values.
        return "UPDATE item_settings_table SET itemOrder=?, isFavorite =?, isLocked=? where origin = ? AND EntityId =?";
      }
    };
    this.__preparedStmtOfUpdateLock = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE item_settings_table SET itemOrder=?, isLocked=? where origin = ? AND EntityId =?";
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE from item_settings_table where origin = ? AND EntityId =?";
      }
    };
  }

  @Override
  void insert(final ChannelState settings) {
    // This call fails on the main thread. The single insert still runs inside a transaction, so it
    // commits only once setTransactionSuccessful is reached.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelState.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  Single<List<ChannelState>> observeByOrigin(final int originId) {
    final String _sql = "SELECT * from item_settings_table where origin = ?";
    // The query object is acquired and bound once, when the Single is built. Every subscription
    // then reuses that same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, originId);
    return RxRoom.createSingle(new Callable<List<ChannelState>>() {
      @Override
      public List<ChannelState> call() throws Exception {
        // The cursor is closed in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfEntityId = androidx.room.u.b.b(_cursor, "entityId");
          final int _cursorIndexOfItemOrder = androidx.room.u.b.b(_cursor, "itemOrder");
          final int _cursorIndexOfIsFavorite = androidx.room.u.b.b(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = androidx.room.u.b.b(_cursor, "isLocked");
          final int _cursorIndexOfOrigin = androidx.room.u.b.b(_cursor, "origin");
          // Columns are looked up by name once, then each row is mapped. An empty table gives an
          // empty list rather than an error.
          final List<ChannelState> _result = new ArrayList<ChannelState>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelState _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEntityId;
            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            final int _tmpItemOrder;
            _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any stored integer other than 0 reads as true, so a value of 2 still counts as a
            // favorite.
            _tmpIsFavorite = _tmp != 0;
            final boolean _tmpIsLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_1 != 0;
            final int _tmpOrigin;
            _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
            _item = new ChannelState(_tmpId,_tmpEntityId,_tmpItemOrder,_tmpIsFavorite,_tmpIsLocked,_tmpOrigin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable object is finalized, which keeps it
      // usable for every subscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  void upsert(final ChannelState state) {
    // One outer transaction keeps the count and the following update or insert together. The inner
    // methods' own begin and end calls nest inside it, and nothing commits if any step throws.
    __db.beginTransaction();
    try {
      super.upsert(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  int countByEntityAndOrigin(final String entityId, final int originId) {
    final String _sql = "SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null entityId is bound as SQL NULL. Because entityId = NULL matches no row, the count is
    // then 0.
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, originId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final int _result;
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // COUNT(*) yields one row; the fallback to 0 covers a cursor that has no first row.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement goes back to the pool in finally, whether the query succeeds or throws.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  int countFavorites(final String entityId, final int originId) {
    // This query is the same as countByEntityAndOrigin with isFavorite == 1 added. For example, it
    // returns 1 when the single matching row is a favorite and 0 when it is not.
    final String _sql = "SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=? AND isFavorite == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, originId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final int _result;
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateLock(final int itemOrder, final boolean isLocked, final String entityId,
      final int originId) {
    __db.assertNotMainThread();
    // acquire takes the shared compiled statement. It must be handed back with release, which
    // happens in finally after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLock.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemOrder);
    _argIndex = 2;
    final int _tmp;
    _tmp = isLocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // Origin is bound before entity id because the WHERE clause names them in that order, which
    // differs from this method's parameter order.
    _stmt.bindLong(_argIndex, originId);
    _argIndex = 4;
    if (entityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entityId);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored, so a key with no matching row is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLock.release(_stmt);
    }
  }

  @Override
  void updateSettings(final int itemOrder, final boolean isFavorite, final boolean isLocked,
      final String entityId, final int originId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __updateAdapterOfChannelState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemOrder);
    _argIndex = 2;
    final int _tmp;
    _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = isLocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, originId);
    _argIndex = 5;
    // A null entityId binds as NULL, which matches no row, so the update then changes nothing.
    if (entityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateAdapterOfChannelState.release(_stmt);
    }
  }

  @Override
  void upsertAll(final List<ChannelState> itemList) {
    // The whole list is processed in one transaction, so if any item throws, none of the items'
    // changes are committed.
    __db.beginTransaction();
    try {
      super.upsertAll(itemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
