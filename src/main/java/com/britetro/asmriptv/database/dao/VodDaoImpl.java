/*
 * Stores and loads VodItem objects in the vod_table SQLite table through Room, filling in the
 * abstract operations of LiveStreamDao. The constructor builds two reusable pieces from the same
 * RoomDatabase: an insertion adapter that binds a VodItem's fourteen fields into an INSERT OR
 * REPLACE, and a shared DELETE statement. Write methods run inside a database transaction. Read
 * methods acquire a RoomSQLiteQuery, bind any argument right away, and return an RxJava Single
 * that runs the SQL only when subscribed, turning each cursor row back into a VodItem. Every read
 * repeats the same column-to-field mapping, so a column change has to be made in the insert
 * binding and in each read loop alike.
 */
package com.britetro.asmriptv.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetro.asmriptv.model.VodItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VodDaoImpl extends LiveStreamDao {
  /**
   * The single database that all adapters, statements and queries here are created against;
   * transactions begun on it cover the shared statements as well.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused by every insert call, so its SQL and bind order are
   * fixed for the life of this object.
   */
  private final EntityInsertionAdapter<VodItem> insertionAdapter;

  /**
   * Shared compiled DELETE; each use must pair acquire with release, otherwise the statement
   * cannot be handed out again.
   */
  private final SharedSQLiteStatement deleteStatement;

  public VodDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<VodItem>(database) {
      @Override
      public String createQuery() {
        // Column list and placeholders are in the same order as the bind indexes 1 to 14 below; OR
        // REPLACE makes a row that clashes on a key replace the old row instead of failing, and
        // nullif(?, 0) turns a row id of 0 into NULL so no row is stored with id 0 by this
        // statement.
        return "INSERT OR REPLACE INTO `vod_table` (`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VodItem entity) {
        // The row id is bound as a primitive long with no null check; a VodItem with row id 0
        // reaches SQLite as NULL through the nullif in the SQL above.
        statement.bindLong(1, entity.getRowId());
        // Nullable Integer fields go through bindNull when null, because passing null to bindLong
        // would unbox it and throw a NullPointerException.
        if (entity.getNum() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getNum());
        }
        // String fields use the same pattern, binding SQL NULL instead of passing a null String to
        // bindString.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getStreamType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStreamType());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getStreamId());
        }
        if (entity.getStreamIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStreamIcon());
        }
        if (entity.getRating() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRating());
        }
        if (entity.getRating5based() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRating5based());
        }
        if (entity.getAdded() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAdded());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategoryId());
        }
        if (entity.getContainerExtension() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getContainerExtension());
        }
        if (entity.getCustomSid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCustomSid());
        }
        if (entity.getDirectSource() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDirectSource());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; the read methods turn any nonzero value back into true.
        _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(14, _tmp);
      }
    };
    // The update adapter is created but never kept.
    new EntityDeletionOrUpdateAdapter<VodItem>(database) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: the first fourteen set every column in the same order as the
        // insert, and the fifteenth selects the row to overwrite by its current id.
        return "UPDATE OR REPLACE `vod_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`rating` = ?,`rating5based` = ?,`added` = ?,`categoryId` = ?,`containerExtension` = ?,`customSid` = ?,`directSource` = ?,`favorite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VodItem entity) {
        // Indexes 1 to 14 repeat the insert binding, so the two bind methods must change together.
        statement.bindLong(1, entity.getRowId());
        if (entity.getNum() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getNum());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getStreamType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStreamType());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getStreamId());
        }
        if (entity.getStreamIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStreamIcon());
        }
        if (entity.getRating() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRating());
        }
        if (entity.getRating5based() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRating5based());
        }
        if (entity.getAdded() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAdded());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategoryId());
        }
        if (entity.getContainerExtension() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getContainerExtension());
        }
        if (entity.getCustomSid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCustomSid());
        }
        if (entity.getDirectSource() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDirectSource());
        }
        final int _tmp;
        _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(14, _tmp);
        // The row id is bound a second time for the WHERE clause, so the row matched is the one
        // whose id equals the VodItem's row id, and the SET also writes that same id back.
        statement.bindLong(15, entity.getRowId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of vod_table goes, and other tables such as
        // vodCat_table are left as they are.
        final String _query = "DELETE from vod_table";
        return _query;
      }
    };
  }

  /**
   * Removes all VOD rows in one transaction. If the delete throws, setTransactionSuccessful() is
   * skipped, so endTransaction() ends the transaction without committing it. The statement is
   * released in every case so it can be reused.
   */
  @Override
  void deleteAll() {
    // Room throws here when called on the main thread unless the database was built to allow
    // main-thread queries.
    this.database.assertNotMainThread();
    // The statement is taken before the transaction starts and handed back in the finally block
    // after it ends, so it is released even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  void replaceAll(final List<VodItem> streams) {
    // Any transaction begun inside the base implementation nests within this one, so nothing it
    // writes is committed until the outer endTransaction runs after a successful return.
    this.database.beginTransaction();
    try {
      super.replaceAll(streams);
      // Reached only if the base call returns normally; an exception skips it, and endTransaction
      // then discards the whole replacement.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so a failure on any item discards the rows already
   * inserted in this call; an empty list commits a transaction with no change.
   */
  @Override
  void insert(final List<VodItem> streams) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // The adapter binds and executes its single shared statement once per item, in list order; a
      // later item with the same key replaces an earlier one.
      this.insertionAdapter.insert(streams);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  Single<List<VodItem>> getAllStreams() {
    // Keeps only rows whose categoryId appears in no vodCat_table row, newest added first. Under
    // SQL NOT IN rules a row with a NULL categoryId is kept only when vodCat_table has no rows,
    // and a NULL categoryId inside vodCat_table makes the test unknown for every row, so no row is
    // returned.
    final String _sql = "SELECT * from vod_table where categoryId not in (Select vodCat_table.categoryId from vodCat_table) ORDER BY added desc";
    // Zero bound arguments; the pooled query stays held until the finalize method below releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom defers the callable, so the SQL runs on each subscription rather than here, and
    // errors such as SQLite failures reach the subscriber as onError.
    return RxRoom.createSingle(new Callable<List<VodItem>>() {
      @Override
      public List<VodItem> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
        // signal, so the loop reads straight from the live cursor.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfNum = androidx.room.u.b.b(_cursor, "num");
          final int _cursorIndexOfName = androidx.room.u.b.b(_cursor, "name");
          final int _cursorIndexOfStreamType = androidx.room.u.b.b(_cursor, "streamType");
          final int _cursorIndexOfStreamId = androidx.room.u.b.b(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = androidx.room.u.b.b(_cursor, "streamIcon");
          final int _cursorIndexOfRating = androidx.room.u.b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = androidx.room.u.b.b(_cursor, "rating5based");
          final int _cursorIndexOfAdded = androidx.room.u.b.b(_cursor, "added");
          final int _cursorIndexOfCategoryId = androidx.room.u.b.b(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = androidx.room.u.b.b(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = androidx.room.u.b.b(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = androidx.room.u.b.b(_cursor, "directSource");
          final int _cursorIndexOfFavorite = androidx.room.u.b.b(_cursor, "favorite");
          // The list is sized from the cursor count; an empty result gives an empty list, which
          // the Single emits as a normal value, not an error.
          final List<VodItem> _result = new ArrayList<VodItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VodItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            // num and streamId are nullable Integers, so NULL is checked with isNull first,
            // because getInt on its own has no way to report NULL.
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            // String columns are passed on from getString with no isNull check, unlike the two
            // Integer columns.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamType;
            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpRating5based;
            _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            final String _tmpCustomSid;
            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            final String _tmpDirectSource;
            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            // Any nonzero stored value counts as true, e.g. 1 gives true and 0 gives false,
            // matching the 1 or 0 written by the insert binding.
            _tmpFavorite = _tmp != 0;
            // Arguments follow the constructor's parameter order, not the column order in the SQL,
            // so a VodItem constructor change must be mirrored in every read method.
            _item = new VodItem(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws, while the query object itself is
          // kept so that a later subscription can run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this callable is garbage collected, which
        // keeps the bound argument in place for every resubscription of the same Single.
        _statement.release();
      }
    });
  }

  @Override
  Single<List<VodItem>> getStreamsByCategory(final String categoryId) {
    // Exact equality on categoryId, newest added first; a null categoryId binds NULL, and
    // categoryId = NULL is never true in SQL, so that call yields an empty list rather than rows
    // with no category.
    final String _sql = "SELECT * from vod_table where categoryId=? ORDER BY added desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room numbers bind positions from 1, matching the single placeholder in the SQL.
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return RxRoom.createSingle(new Callable<List<VodItem>>() {
      @Override
      public List<VodItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfNum = androidx.room.u.b.b(_cursor, "num");
          final int _cursorIndexOfName = androidx.room.u.b.b(_cursor, "name");
          final int _cursorIndexOfStreamType = androidx.room.u.b.b(_cursor, "streamType");
          final int _cursorIndexOfStreamId = androidx.room.u.b.b(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = androidx.room.u.b.b(_cursor, "streamIcon");
          final int _cursorIndexOfRating = androidx.room.u.b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = androidx.room.u.b.b(_cursor, "rating5based");
          final int _cursorIndexOfAdded = androidx.room.u.b.b(_cursor, "added");
          final int _cursorIndexOfCategoryId = androidx.room.u.b.b(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = androidx.room.u.b.b(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = androidx.room.u.b.b(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = androidx.room.u.b.b(_cursor, "directSource");
          final int _cursorIndexOfFavorite = androidx.room.u.b.b(_cursor, "favorite");
          final List<VodItem> _result = new ArrayList<VodItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VodItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamType;
            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpRating5based;
            _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            final String _tmpCustomSid;
            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            final String _tmpDirectSource;
            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item = new VodItem(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  Single<List<VodItem>> searchStreams(final String keyword) {
    // The keyword is wrapped in % on both sides, so "man" becomes the pattern %man% and matches a
    // name such as "Batman"; an empty keyword matches every non-null name, a null keyword makes
    // the pattern NULL so nothing matches, and % or _ typed in the keyword act as wildcards. There
    // is no ORDER BY, so the row order is whatever SQLite produces.
    final String _sql = "SELECT * from vod_table where name LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here makes the whole LIKE pattern NULL, which is why a null keyword yields an
    // empty list rather than all rows.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return RxRoom.createSingle(new Callable<List<VodItem>>() {
      @Override
      public List<VodItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfNum = androidx.room.u.b.b(_cursor, "num");
          final int _cursorIndexOfName = androidx.room.u.b.b(_cursor, "name");
          final int _cursorIndexOfStreamType = androidx.room.u.b.b(_cursor, "streamType");
          final int _cursorIndexOfStreamId = androidx.room.u.b.b(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = androidx.room.u.b.b(_cursor, "streamIcon");
          final int _cursorIndexOfRating = androidx.room.u.b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = androidx.room.u.b.b(_cursor, "rating5based");
          final int _cursorIndexOfAdded = androidx.room.u.b.b(_cursor, "added");
          final int _cursorIndexOfCategoryId = androidx.room.u.b.b(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = androidx.room.u.b.b(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = androidx.room.u.b.b(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = androidx.room.u.b.b(_cursor, "directSource");
          final int _cursorIndexOfFavorite = androidx.room.u.b.b(_cursor, "favorite");
          final List<VodItem> _result = new ArrayList<VodItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VodItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamType;
            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpRating5based;
            _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            final String _tmpCustomSid;
            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            final String _tmpDirectSource;
            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item = new VodItem(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  Single<List<VodItem>> getStreamsByOrder() {
    // vod_table is aliased LC_table so that the subquery can refer to the outer row. A row is kept
    // when at least one item_settings_table row has entityId equal to its streamId and isFavorite
    // equal to 1, so a row with a NULL streamId never qualifies. This is decided only by
    // item_settings_table, not by the row's own favorite column, and results come in ascending id
    // order.
    final String _sql = "SELECT * from vod_table LC_table Where (Select count(id) from item_settings_table where item_settings_table.entityId= LC_table.streamId AND item_settings_table.isFavorite==1)>0  ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VodItem>>() {
      @Override
      public List<VodItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfNum = androidx.room.u.b.b(_cursor, "num");
          final int _cursorIndexOfName = androidx.room.u.b.b(_cursor, "name");
          final int _cursorIndexOfStreamType = androidx.room.u.b.b(_cursor, "streamType");
          final int _cursorIndexOfStreamId = androidx.room.u.b.b(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = androidx.room.u.b.b(_cursor, "streamIcon");
          final int _cursorIndexOfRating = androidx.room.u.b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = androidx.room.u.b.b(_cursor, "rating5based");
          final int _cursorIndexOfAdded = androidx.room.u.b.b(_cursor, "added");
          final int _cursorIndexOfCategoryId = androidx.room.u.b.b(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = androidx.room.u.b.b(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = androidx.room.u.b.b(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = androidx.room.u.b.b(_cursor, "directSource");
          final int _cursorIndexOfFavorite = androidx.room.u.b.b(_cursor, "favorite");
          final List<VodItem> _result = new ArrayList<VodItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VodItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamType;
            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpRating5based;
            _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            final String _tmpCustomSid;
            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            final String _tmpDirectSource;
            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item = new VodItem(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  Single<VodItem> getFirstStream() {
    // Sorts by added in descending order and keeps at most one row, so only the newest row by
    // added is read.
    final String _sql = "SELECT * from vod_table ORDER BY added desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<VodItem>() {
      @Override
      public VodItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfNum = androidx.room.u.b.b(_cursor, "num");
          final int _cursorIndexOfName = androidx.room.u.b.b(_cursor, "name");
          final int _cursorIndexOfStreamType = androidx.room.u.b.b(_cursor, "streamType");
          final int _cursorIndexOfStreamId = androidx.room.u.b.b(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = androidx.room.u.b.b(_cursor, "streamIcon");
          final int _cursorIndexOfRating = androidx.room.u.b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = androidx.room.u.b.b(_cursor, "rating5based");
          final int _cursorIndexOfAdded = androidx.room.u.b.b(_cursor, "added");
          final int _cursorIndexOfCategoryId = androidx.room.u.b.b(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = androidx.room.u.b.b(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = androidx.room.u.b.b(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = androidx.room.u.b.b(_cursor, "directSource");
          final int _cursorIndexOfFavorite = androidx.room.u.b.b(_cursor, "favorite");
          final VodItem _result;
          // moveToFirst returns false on an empty result, leaving the result null so that the
          // check below turns it into an error.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamType;
            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpRating5based;
            _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            final String _tmpCustomSid;
            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            final String _tmpDirectSource;
            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _result = new VodItem(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
          } else {
            _result = null;
          }
          if (_result == null) {
            // An empty table makes the result fail with EmptyResultSetException rather than emit
            // null. Callers must handle that error instead of checking for null.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  Single<List<VodItem>> getFavoriteStreams() {
    // Returns at most ten rows, newest added first, with no filter on the favorite column or on
    // item_settings_table; fewer than ten rows simply give a shorter list.
    final String _sql = "SELECT * from vod_table ORDER BY added desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VodItem>>() {
      @Override
      public List<VodItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.u.b.b(_cursor, "id");
          final int _cursorIndexOfNum = androidx.room.u.b.b(_cursor, "num");
          final int _cursorIndexOfName = androidx.room.u.b.b(_cursor, "name");
          final int _cursorIndexOfStreamType = androidx.room.u.b.b(_cursor, "streamType");
          final int _cursorIndexOfStreamId = androidx.room.u.b.b(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = androidx.room.u.b.b(_cursor, "streamIcon");
          final int _cursorIndexOfRating = androidx.room.u.b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = androidx.room.u.b.b(_cursor, "rating5based");
          final int _cursorIndexOfAdded = androidx.room.u.b.b(_cursor, "added");
          final int _cursorIndexOfCategoryId = androidx.room.u.b.b(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = androidx.room.u.b.b(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = androidx.room.u.b.b(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = androidx.room.u.b.b(_cursor, "directSource");
          final int _cursorIndexOfFavorite = androidx.room.u.b.b(_cursor, "favorite");
          final List<VodItem> _result = new ArrayList<VodItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VodItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStreamType;
            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpRating5based;
            _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            final String _tmpCustomSid;
            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            final String _tmpDirectSource;
            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item = new VodItem(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
