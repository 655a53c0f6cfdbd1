package com.britetro.asmriptv.database.settings;

import android.database.Cursor;

import androidx.room.k_2;
import androidx.room.n;
import androidx.room.o;
import androidx.room.r;

import g.a.u;

import com.britetro.asmriptv.model.ChannelState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO; every method opens its own transaction, and the upsert wrappers nest the per-call
 * transactions inside one outer transaction.
 */
public final class ItemSettingsDaoImpl extends ItemSettingsDaoBase {
  private final k_2 __db;

  private final androidx.room.d_2<ChannelState> __insertionAdapterOfChannelState;

  private final r __updateAdapterOfChannelState;

  private final r __preparedStmtOfUpdateLock;

  public ItemSettingsDaoImpl(k_2 database) {
    this.__db = database;
    this.__insertionAdapterOfChannelState = new androidx.room.d_2<ChannelState>(database) {
      @Override
      public String d() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; INSERT OR
        // REPLACE overwrites a row whose key conflicts instead of failing.
        return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`entityId`,`itemOrder`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void g(d.o.a.f_2 statement, ChannelState value) {
        // Parameter indexes follow the column list above: id, entityId, itemOrder, isFavorite,
        // isLocked, origin.
        statement.bindLong(1, value.getId());
        if (value.getEntityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEntityId());
        }
        statement.bindLong(3, value.getItemOrder());
        final int _tmp;
        // Booleans are stored as 1 or 0; the read path treats any non-zero value as true.
        _tmp = value.isFavorite() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLocked() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, value.getOrigin());
      }
    };
    this.__updateAdapterOfChannelState = new r(database) {
      @Override
      public String d() {
        // Placeholders bind in order itemOrder, isFavorite, isLocked, origin, entityId;
        // updateSettings binds them in exactly that order.
        return "UPDATE item_settings_table SET itemOrder=?, isFavorite =?, isLocked=? where origin = ? AND EntityId =?";
      }
    };
    this.__preparedStmtOfUpdateLock = new r(database) {
      @Override
      public String d() {
        // Same as the full update without isFavorite, so the stored favorite flag survives a bulk
        // refresh.
        return "UPDATE item_settings_table SET itemOrder=?, isLocked=? where origin = ? AND EntityId =?";
      }
    };
    // Built but never stored in a field, so no method here can run this delete.
    new r(database) {
      @Override
      public String d() {
        return "DELETE from item_settings_table where origin = ? AND EntityId =?";
      }
    };
  }

  @Override
  void insert(final ChannelState settings) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfChannelState.i(settings);
      __db.s();
    } finally {
      __db.h();
    }
  }

  @Override
  u<List<ChannelState>> observeByOrigin(final int originId) {
    final String _sql = "SELECT * from item_settings_table where origin = ?";
    final n _statement = n.v(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, originId);
    // The query runs each time the returned single is subscribed, on whatever scheduler the caller
    // subscribes on.
    return o.a(new Callable<List<ChannelState>>() {
      @Override
      public List<ChannelState> call() throws Exception {
        final Cursor _cursor = androidx.room.u.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfEntityId = androidx.room.u.b.b(_cursor, "entityId");
          final int _cursorIndexOfItemOrder = androidx.room.u.b.b(_cursor, "itemOrder");
          final int _cursorIndexOfIsFavorite = androidx.room.u.b.b(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = androidx.room.u.b.b(_cursor, "isLocked");
          final int _cursorIndexOfOrigin = androidx.room.u.b.b(_cursor, "origin");
          // An empty table yields an empty list, never null.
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

      // The bound statement is released only when this callable is garbage collected, since every
      // subscription reuses it.
      @Override
      protected void finalize() {
        _statement.G();
      }
    });
  }

  @Override
  void upsert(final ChannelState state) {
    __db.c();
    try {
      // The count and the following update or insert share this transaction, so no other writer
      // can slip in between them.
      super.upsert(state);
      __db.s();
    } finally {
      __db.h();
    }
  }

  @Override
  int countByEntityAndOrigin(final String entityId, final int originId) {
    final String _sql = "SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=?";
    final n _statement = n.v(_sql, 2);
    int _argIndex = 1;
    // With a null entityId, "entityId = NULL" matches no row in SQL, so the count is 0 and the
    // upsert path inserts.
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, originId);
    __db.b();
    __db.c();
    try {
      final int _result;
      final Cursor _cursor = androidx.room.u.c_2.b(__db, _statement, false, null);
      try {
        // COUNT(*) always returns one row; the fallback to 0 only guards an empty cursor.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.s();
        return _result;
      } finally {
        _cursor.close();
        _statement.G();
      }
    } finally {
      __db.h();
    }
  }

  @Override
  int countFavorites(final String entityId, final int originId) {
    // Counts only rows whose isFavorite is stored as 1.
    final String _sql = "SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=? AND isFavorite == 1";
    final n _statement = n.v(_sql, 2);
    int _argIndex = 1;
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, originId);
    __db.b();
    __db.c();
    try {
      final int _result;
      final Cursor _cursor = androidx.room.u.c_2.b(__db, _statement, false, null);
      try {
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.s();
        return _result;
      } finally {
        _cursor.close();
        _statement.G();
      }
    } finally {
      __db.h();
    }
  }

  @Override
  void updateLock(final int itemOrder, final boolean isLocked, final String entityId,
      final int originId) {
    __db.b();
    // The shared prepared statement is acquired here and must be handed back in the finally block
    // so later calls can reuse it.
    final d.o.a.f_2 _stmt = __preparedStmtOfUpdateLock.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemOrder);
    _argIndex = 2;
    final int _tmp;
    _tmp = isLocked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, originId);
    _argIndex = 4;
    if (entityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entityId);
    }
    __db.c();
    try {
      // Updating nothing is not an error; callers check existence through countByEntityAndOrigin
      // beforehand.
      _stmt.executeUpdateDelete();
      __db.s();
    } finally {
      __db.h();
      __preparedStmtOfUpdateLock.f(_stmt);
    }
  }

  @Override
  void updateSettings(final int itemOrder, final boolean isFavorite, final boolean isLocked,
      final String entityId, final int originId) {
    __db.b();
    final d.o.a.f_2 _stmt = __updateAdapterOfChannelState.a();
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
    if (entityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entityId);
    }
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.s();
    } finally {
      __db.h();
      __updateAdapterOfChannelState.f(_stmt);
    }
  }

  @Override
  void upsertAll(final List<ChannelState> itemList) {
    // Wraps the whole list in one transaction, so a failure on any item rolls back every earlier
    // item in the batch.
    __db.c();
    try {
      super.upsertAll(itemList);
      __db.s();
    } finally {
      __db.h();
    }
  }
}
