/*
 * Stores and reads ChannelItem rows of the live_table SQLite table through a RoomDatabase. Writes
 * use statements built once in the constructor. Each write binds the fifteen ChannelItem fields in
 * one fixed column order and runs inside a transaction on __db, so a thrown exception rolls the
 * work back. Reads build a pooled query and hand it to RxRoom.createSingle, so the database is
 * only touched when the returned Single is subscribed. Each cursor row is then turned back into a
 * ChannelItem using that same field order. The column order in the SQL text, in each bind method
 * and in the ChannelItem constructor calls must be changed together.
 */
package com.britetro.asmriptv.database.content;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.u.b;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetro.asmriptv.model.ChannelItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the package-private ContentDao operations for live channels. An instance is tied to
 * the one database passed in, and its only other state is the three prepared statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChannelDaoImpl extends ContentDao {
  // The database that every statement, transaction and query in this class runs against; it also
  // provides the thread check used before most writes.
  private final RoomDatabase __db;

  // Writes whole channels with INSERT OR REPLACE; insertAll passes a whole list to it in one call.
  private final EntityInsertionAdapter<ChannelItem> __insertionAdapterOfChannelItem;

  // Rewrites the row whose id matches a channel's id with all of that channel's current field
  // values; insert uses it.
  private final EntityDeletionOrUpdateAdapter<ChannelItem> __updateAdapterOfChannelItem;

  // A reusable parameterless DELETE. clear borrows it with acquire and must hand it back with
  // release, in that order.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LiveChannelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its INSERT once and rebinds it for each item. bind must therefore fill
    // positions 1 to 15 exactly as the column list in createQuery orders them.
    this.__insertionAdapterOfChannelItem = new EntityInsertionAdapter<ChannelItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for the id when the channel's id is 0, and any other id
        // unchanged. For example, id 0 is written as NULL and id 42 is written as 42. OR REPLACE
        // makes a new row that clashes on a unique key remove the old row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `live_table` (`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`favorite`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelItem value) {
        // Bind positions are 1-based and follow the column list in createQuery: 1 is id, 2 is num,
        // 3 is name, and so on up to 15 for locked.
        stmt.bindLong(1, value.getId());
        // Boxed Integer fields are checked before binding because bindLong takes a primitive, and
        // unboxing a null would throw NullPointerException. A null field is stored as SQL NULL
        // instead.
        if (value.getNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNum());
        }
        // String fields get the same null check, so a null name is written as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getStreamType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreamType());
        }
        if (value.getStreamId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreamIcon());
        }
        if (value.getEpgChannelId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEpgChannelId());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdded());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getCustomSid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomSid());
        }
        if (value.getTvArchive() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTvArchive());
        }
        if (value.getDirectSource() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirectSource());
        }
        if (value.getTvArchiveDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTvArchiveDuration());
        }
        // Booleans are stored as 1 for true and 0 for false. The read queries below turn them back
        // with a nonzero test, so the two sides must agree on this encoding.
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLocked() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
      }
    };
    // Uses the same fifteen-value layout as the insertion adapter, plus a sixteenth value for the
    // WHERE clause. Any change to one bind method has to be mirrored in the other.
    this.__updateAdapterOfChannelItem = new EntityDeletionOrUpdateAdapter<ChannelItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE lets the SET values overwrite a row that would otherwise violate a
        // unique constraint, instead of aborting the update.
        return "UPDATE OR REPLACE `live_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`epgChannelId` = ?,`added` = ?,`categoryId` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`favorite` = ?,`locked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelItem value) {
        // The id at position 1 sets the column and the id at position 16 selects the row. Both
        // come from getId, so the row keeps its id: a channel with id 7 runs SET id = 7 ... WHERE
        // id = 7.
        stmt.bindLong(1, value.getId());
        if (value.getNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNum());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getStreamType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreamType());
        }
        if (value.getStreamId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreamIcon());
        }
        if (value.getEpgChannelId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEpgChannelId());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdded());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        if (value.getCustomSid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomSid());
        }
        if (value.getTvArchive() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTvArchive());
        }
        if (value.getDirectSource() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirectSource());
        }
        if (value.getTvArchiveDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTvArchiveDuration());
        }
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLocked() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        // Fills the WHERE id parameter. If this were left unbound, SQLite would treat it as NULL
        // and no row would match.
        stmt.bindLong(16, value.getId());
      }
    };
    // The DELETE takes no parameters, so one compiled statement can be shared by every clear call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed; on an empty table it simply changes
        // nothing.
        final String _query = "DELETE from live_table";
        return _query;
      }
    };
  }

  @Override
  void insertAll(final List<ChannelItem> items) {
    // Room throws here when called on the main thread, unless the database was built to allow
    // main-thread queries. Callers must therefore run this on a background thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelItem.insert(items);
      // Marking success before endTransaction is what makes it commit. If insert throws, this line
      // is skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insert(final ChannelItem channel) {
    // Has the same main-thread check as insertAll, so it must also be called from a background
    // thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfChannelItem.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void replaceAll(final List<ChannelItem> items) {
    __db.beginTransaction();
    try {
      super.replaceAll(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void clear() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows; clear discards that count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing inside finally returns the shared statement for the next clear, even when
      // executeUpdateDelete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  Single<List<ChannelItem>> observeAll(         ) {
    // With ORDER BY name desc, names run from Z to A: Sport, News, Kids. SQLite treats NULL as the
    // smallest value, so rows with a NULL name come last.
    final String _sql = "SELECT * from live_table where favorite = 1 ORDER BY name desc";
    // The 0 is the number of bind arguments. acquire takes the query object from a shared pool, so
    // it must eventually be released, which finalize below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ChannelItem>>() {
      @Override
      public List<ChannelItem> call() throws Exception {
        // The query runs on whatever thread subscribes. The cursor is closed in finally, so an
        // exception while reading rows does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These fifteen values are computed once per query, before the loop. Every row read
          // below uses them as cursor column positions.
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfNum = b.b(_cursor, "num");
          final int _cursorIndexOfName = b.b(_cursor, "name");
          final int _cursorIndexOfStreamType = b.b(_cursor, "streamType");
          final int _cursorIndexOfStreamId = b.b(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = b.b(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = b.b(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = b.b(_cursor, "added");
          final int _cursorIndexOfCategoryId = b.b(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = b.b(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = b.b(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = b.b(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = b.b(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfFavorite = b.b(_cursor, "favorite");
          final int _cursorIndexOfLocked = b.b(_cursor, "locked");
          // The list is presized to the row count. When no row matches, the Single succeeds with
          // an empty list rather than null.
          final List<ChannelItem> _result = new ArrayList<ChannelItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            // Nullable integer columns are tested with isNull first, so a SQL NULL comes back as a
            // null Integer instead of a number. For example, a row with num NULL yields getNum()
            // == null.
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            // Text columns are read with getString and no isNull test, so the value goes straight
            // into the constructor.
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
            final String _tmpEpgChannelId;
            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCustomSid;
            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final String _tmpDirectSource;
            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            final Integer _tmpTvArchiveDuration;
            if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
              _tmpTvArchiveDuration = null;
            } else {
              _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
            }
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            // Any nonzero stored value reads as true: 1 and 2 both give favorite true, and only 0
            // gives false.
            _tmpFavorite = _tmp != 0;
            final boolean _tmpLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp_1 != 0;
            // The constructor arguments follow the insert column order, with id first and locked
            // last; reordering either side would put values in the wrong fields.
            _item = new ChannelItem(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpEpgChannelId,_tmpAdded,_tmpCategoryId,_tmpCustomSid,_tmpTvArchive,_tmpDirectSource,_tmpTvArchiveDuration,_tmpFavorite,_tmpLocked);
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
  Single<List<ChannelItem>> observeByCategory(final String q) {
    // Orders by num ascending, with NULL first: nums 5, NULL, 2 come out as NULL, 2, 5. Rows with
    // equal num have no guaranteed order among themselves.
    final String _sql = "SELECT * from live_table where categoryId =?  ORDER BY num asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // q is bound here, when observeByCategory is called, so every later subscription to this
    // Single uses that value.
    if (q == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, q);
    }
    return RxRoom.createSingle(new Callable<List<ChannelItem>>() {
      @Override
      public List<ChannelItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row mapping below matches observeAll column for column. A change to ChannelItem's
          // columns must be made in all four read methods.
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfNum = b.b(_cursor, "num");
          final int _cursorIndexOfName = b.b(_cursor, "name");
          final int _cursorIndexOfStreamType = b.b(_cursor, "streamType");
          final int _cursorIndexOfStreamId = b.b(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = b.b(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = b.b(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = b.b(_cursor, "added");
          final int _cursorIndexOfCategoryId = b.b(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = b.b(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = b.b(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = b.b(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = b.b(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfFavorite = b.b(_cursor, "favorite");
          final int _cursorIndexOfLocked = b.b(_cursor, "locked");
          final List<ChannelItem> _result = new ArrayList<ChannelItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelItem _item;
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
            final String _tmpEpgChannelId;
            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCustomSid;
            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final String _tmpDirectSource;
            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            final Integer _tmpTvArchiveDuration;
            if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
              _tmpTvArchiveDuration = null;
            } else {
              _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
            }
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp_1 != 0;
            _item = new ChannelItem(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpEpgChannelId,_tmpAdded,_tmpCategoryId,_tmpCustomSid,_tmpTvArchive,_tmpDirectSource,_tmpTvArchiveDuration,_tmpFavorite,_tmpLocked);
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
  Single<List<ChannelItem>> observeByGroup(final String q) {
    // The pattern is built in SQL from q: "news" becomes %news%, which matches World News HD.
    // SQLite LIKE ignores ASCII case by default, so NEWS matches too. An empty q gives %% and
    // matches every non-null name. A null q makes the whole pattern NULL, so nothing matches. Any
    // % or _ inside q acts as a wildcard.
    final String _sql = "SELECT * from live_table where name LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (q == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, q);
    }
    return RxRoom.createSingle(new Callable<List<ChannelItem>>() {
      @Override
      public List<ChannelItem> call() throws Exception {
        // Like the other reads, this query runs on the subscribing thread, and the cursor is
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfNum = b.b(_cursor, "num");
          final int _cursorIndexOfName = b.b(_cursor, "name");
          final int _cursorIndexOfStreamType = b.b(_cursor, "streamType");
          final int _cursorIndexOfStreamId = b.b(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = b.b(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = b.b(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = b.b(_cursor, "added");
          final int _cursorIndexOfCategoryId = b.b(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = b.b(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = b.b(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = b.b(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = b.b(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfFavorite = b.b(_cursor, "favorite");
          final int _cursorIndexOfLocked = b.b(_cursor, "locked");
          final List<ChannelItem> _result = new ArrayList<ChannelItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelItem _item;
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
            final String _tmpEpgChannelId;
            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCustomSid;
            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final String _tmpDirectSource;
            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            final Integer _tmpTvArchiveDuration;
            if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
              _tmpTvArchiveDuration = null;
            } else {
              _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
            }
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp_1 != 0;
            _item = new ChannelItem(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpEpgChannelId,_tmpAdded,_tmpCategoryId,_tmpCustomSid,_tmpTvArchive,_tmpDirectSource,_tmpTvArchiveDuration,_tmpFavorite,_tmpLocked);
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
  Single<List<ChannelItem>> observeFavorites(         ) {
    final String _sql = "SELECT * from live_table where tvArchive = 1 ORDER BY name desc";
    // There are no parameters, so the query is acquired with 0 bind arguments and is never bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ChannelItem>>() {
      @Override
      public List<ChannelItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfNum = b.b(_cursor, "num");
          final int _cursorIndexOfName = b.b(_cursor, "name");
          final int _cursorIndexOfStreamType = b.b(_cursor, "streamType");
          final int _cursorIndexOfStreamId = b.b(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = b.b(_cursor, "streamIcon");
          final int _cursorIndexOfEpgChannelId = b.b(_cursor, "epgChannelId");
          final int _cursorIndexOfAdded = b.b(_cursor, "added");
          final int _cursorIndexOfCategoryId = b.b(_cursor, "categoryId");
          final int _cursorIndexOfCustomSid = b.b(_cursor, "customSid");
          final int _cursorIndexOfTvArchive = b.b(_cursor, "tvArchive");
          final int _cursorIndexOfDirectSource = b.b(_cursor, "directSource");
          final int _cursorIndexOfTvArchiveDuration = b.b(_cursor, "tvArchiveDuration");
          final int _cursorIndexOfFavorite = b.b(_cursor, "favorite");
          final int _cursorIndexOfLocked = b.b(_cursor, "locked");
          // Presized as in the other reads; with no archive rows, the Single emits an empty list.
          final List<ChannelItem> _result = new ArrayList<ChannelItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelItem _item;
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
            final String _tmpEpgChannelId;
            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCustomSid;
            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            final Integer _tmpTvArchive;
            if (_cursor.isNull(_cursorIndexOfTvArchive)) {
              _tmpTvArchive = null;
            } else {
              _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
            }
            final String _tmpDirectSource;
            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            final Integer _tmpTvArchiveDuration;
            if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
              _tmpTvArchiveDuration = null;
            } else {
              _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
            }
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp_1 != 0;
            _item = new ChannelItem(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpEpgChannelId,_tmpAdded,_tmpCategoryId,_tmpCustomSid,_tmpTvArchive,_tmpDirectSource,_tmpTvArchiveDuration,_tmpFavorite,_tmpLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released here, as in the other three reads, rather than in the
        // finally block above.
        _statement.release();
      }
    });
  }
}
