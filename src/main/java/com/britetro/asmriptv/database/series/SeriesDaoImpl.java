/*
 * Stores and reads series entries as ChannelCategory rows in series_table. Writes run on the
 * calling thread inside a database transaction: an INSERT OR REPLACE adapter binds each entity,
 * and a shared DELETE statement empties the table. Reads are deferred. Each query method acquires
 * and binds its SQL right away, but runs it only when the returned Single is subscribed, and then
 * maps every cursor row into a ChannelCategory. The insert and the five readers use the same
 * sixteen columns in the same order, so a schema change must be made in the insert SQL, the bind
 * indexes and every reader together.
 */
package com.britetro.asmriptv.database.series;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.u.b;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britetro.asmriptv.model.ChannelCategory;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract operations of CategoryDao against series_table. The one RoomDatabase
 * passed to the constructor backs the insert adapter, the delete statement and every query.
 */
public final class SeriesDaoImpl extends CategoryDao {
  /**
   * Every transaction, statement and query in this class goes through this one database, so they
   * share its transaction state.
   */
  private final RoomDatabase database;

  /**
   * Holds the insert SQL and the per-entity binding below; every call to insert reuses it.
   */
  private final EntityInsertionAdapter<ChannelCategory> insertAdapter;

  /**
   * One DELETE statement shared across clearTable calls. Each acquire must be matched by a
   * release, as clearTable does in its finally block.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Builds the adapter and the delete statement up front; each takes its SQL from its own
   * createQuery.
   */
  public SeriesDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ChannelCategory>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL rather than 0, so an entity without an assigned id
        // is not stored under key 0; any other id is written as given. With OR REPLACE, a row that
        // conflicts on a unique key is deleted and replaced instead of failing the insert.
        // Example: two inserts with id 5 leave one row, holding the second entity's fields.
        return "INSERT OR REPLACE INTO `series_table` (`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChannelCategory entity) {
        // Placeholder indexes 1 to 16 follow the column list in createQuery one for one, so
        // inserting or reordering a column shifts every later index. The id is bound with no null
        // check, unlike the boxed fields that follow.
        statement.bindLong(1, entity.getId());
        // Each nullable field writes SQL NULL through bindNull, and the readers turn that NULL
        // back into a null field, so a null survives a save and reload.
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
        if (entity.getSeriesId() == null) {
          statement.bindNull(4);
        } else {
          // seriesId is bound as a number; the favorites query compares it with entityId in
          // item_settings_table.
          statement.bindLong(4, entity.getSeriesId());
        }
        if (entity.getCover() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCover());
        }
        if (entity.getPlot() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlot());
        }
        if (entity.getCast() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCast());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDirector());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGenre());
        }
        if (entity.getReleaseDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReleaseDate());
        }
        // lastModified is stored through bindString, and the listings sort on this column as
        // stored.
        if (entity.getLastModified() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLastModified());
        }
        if (entity.getRating() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRating());
        }
        if (entity.getRating5based() == null) {
          statement.bindNull(13);
        } else {
          // rating5based is the one column bound as a double and read back with getDouble; rating
          // itself is stored as text.
          statement.bindDouble(13, entity.getRating5based());
        }
        if (entity.getYoutubeTrailer() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getYoutubeTrailer());
        }
        if (entity.getEpisodeRunTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEpisodeRunTime());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(16);
        } else {
          // categoryId is bound as text, matching the String that getByType compares it against.
          statement.bindString(16, entity.getCategoryId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed while the table itself remains.
        final String _query = "DELETE from series_table";
        return _query;
      }
    };
  }

  @Override
  void clearTable() {
    // Room throws here when called on the main thread unless the database allows main-thread
    // queries, because the delete runs synchronously.
    database.assertNotMainThread();
    // Acquired before the transaction opens, so the finally block can always hand it back.
    final SupportSQLiteStatement statement = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // The returned count of deleted rows is discarded.
      statement.executeUpdateDelete();
      // Only this mark makes endTransaction commit. If executeUpdateDelete throws, control skips
      // it and the delete is rolled back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction so the next clearTable can reuse the shared statement.
      deleteAllStatement.release(statement);
    }
  }

  // Runs the base implementation inside a transaction
  @Override
  void insertAll(final List<ChannelCategory> channels) {
    // If super.insertAll throws before setTransactionSuccessful, endTransaction rolls back
    // everything written in this transaction, so a failure partway leaves no partial batch.
    database.beginTransaction();
    try {
      super.insertAll(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void insert(final List<ChannelCategory> channels) {
    // Same main-thread guard as clearTable, since the inserts run synchronously on the caller's
    // thread.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Binds and executes the insert once per list element. An empty list commits an empty
      // transaction, and an exception on any element rolls back the elements already written.
      insertAdapter.insert(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  Single<List<ChannelCategory>> getAll() {
    // Newest first by lastModified; rows with equal lastModified have no defined order among
    // themselves.
    final String _sql = "SELECT * from series_table ORDER BY lastModified desc";
    // There are no arguments to bind. The acquired query is kept by the callable below and
    // released only in its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs yet. The callable executes on each subscription, on whatever thread the
    // subscriber chose, and its returned list or thrown exception becomes the Single's success or
    // error.
    return RxRoom.createSingle(new Callable<List<ChannelCategory>>() {
      @Override
      public List<ChannelCategory> call() throws Exception {
        // Runs the query against the database; the loop below walks the result rows once.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These sixteen values are computed once per query, before the loop, and are passed as
          // column positions to every row read below.
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfNum = b.b(_cursor, "num");
          final int _cursorIndexOfName = b.b(_cursor, "name");
          final int _cursorIndexOfSeriesId = b.b(_cursor, "seriesId");
          final int _cursorIndexOfCover = b.b(_cursor, "cover");
          final int _cursorIndexOfPlot = b.b(_cursor, "plot");
          final int _cursorIndexOfCast = b.b(_cursor, "cast");
          final int _cursorIndexOfDirector = b.b(_cursor, "director");
          final int _cursorIndexOfGenre = b.b(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = b.b(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = b.b(_cursor, "lastModified");
          final int _cursorIndexOfRating = b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = b.b(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = b.b(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = b.b(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = b.b(_cursor, "categoryId");
          // Presized to the row count. No matching rows gives an empty list, never null.
          final List<ChannelCategory> _result = new ArrayList<ChannelCategory>(_cursor.getCount());
          // moveToNext starts before the first row and returns false once past the last, so each
          // row is visited exactly once.
          while (_cursor.moveToNext()) {
            final ChannelCategory _item;
            final int _tmpId;
            // id maps to a primitive int in the constructor, so it gets no isNull check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            // getInt cannot return null, so an isNull check is needed to keep a NULL num as null
            // rather than a number.
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            // Text columns are read directly, because getString yields null for a NULL column.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpPlot;
            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            final String _tmpCast;
            _tmpCast = _cursor.getString(_cursorIndexOfCast);
            final String _tmpDirector;
            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final String _tmpReleaseDate;
            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final Double _tmpRating5based;
            // rating5based gets the same null guard as the integer columns, since getDouble cannot
            // return null.
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpYoutubeTrailer;
            _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            final String _tmpEpisodeRunTime;
            _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            // Arguments follow the same sixteen-column order as the insert binding; the
            // constructor order must stay in step with both.
            _item = new ChannelCategory(_tmpId,_tmpNum,_tmpName,_tmpSeriesId,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpRating,_tmpRating5based,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCategoryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed whether mapping finishes or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the acquired query only when this callable is garbage-collected, so the same
        // Single can be subscribed again and rerun the query.
        _statement.release();
      }
    });
  }

  @Override
  Single<List<ChannelCategory>> getCategoriesWithContent() {
    // Same ordering as getAll but capped at ten rows. With 25 stored series this returns the ten
    // with the highest lastModified; with 4 it returns all 4.
    final String _sql = "SELECT * from series_table ORDER BY lastModified desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ChannelCategory>>() {
      @Override
      public List<ChannelCategory> call() throws Exception {
        // The query runs anew on each subscription, so a resubscribe sees rows inserted since the
        // last run.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfNum = b.b(_cursor, "num");
          final int _cursorIndexOfName = b.b(_cursor, "name");
          final int _cursorIndexOfSeriesId = b.b(_cursor, "seriesId");
          final int _cursorIndexOfCover = b.b(_cursor, "cover");
          final int _cursorIndexOfPlot = b.b(_cursor, "plot");
          final int _cursorIndexOfCast = b.b(_cursor, "cast");
          final int _cursorIndexOfDirector = b.b(_cursor, "director");
          final int _cursorIndexOfGenre = b.b(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = b.b(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = b.b(_cursor, "lastModified");
          final int _cursorIndexOfRating = b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = b.b(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = b.b(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = b.b(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = b.b(_cursor, "categoryId");
          // At most ten entries, the LIMIT in the SQL.
          final List<ChannelCategory> _result = new ArrayList<ChannelCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelCategory _item;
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
            final Integer _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpPlot;
            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            final String _tmpCast;
            _tmpCast = _cursor.getString(_cursorIndexOfCast);
            final String _tmpDirector;
            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final String _tmpReleaseDate;
            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpYoutubeTrailer;
            _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            final String _tmpEpisodeRunTime;
            _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            // Identical row mapping to getAll; a column change must be applied to this copy as
            // well.
            _item = new ChannelCategory(_tmpId,_tmpNum,_tmpName,_tmpSeriesId,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpRating,_tmpRating5based,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCategoryId);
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
  Single<List<ChannelCategory>> getAllCategories() {
    // Keeps a series only if item_settings_table has at least one row whose entityId equals its
    // seriesId and whose isFavorite is 1, ordered by id ascending. Example: seriesId 7 with two
    // such rows counts 2, which is above 0, so it appears once, because a subquery cannot
    // duplicate it the way a join could. A NULL seriesId never equals anything, so such rows are
    // never returned.
    final String _sql = "SELECT * from series_table LC_table Where (Select count(id) from item_settings_table where item_settings_table.entityId= LC_table.seriesId AND item_settings_table.isFavorite==1)>0  ORDER BY id";
    // No arguments: the filter comes entirely from the subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ChannelCategory>>() {
      @Override
      public List<ChannelCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfNum = b.b(_cursor, "num");
          final int _cursorIndexOfName = b.b(_cursor, "name");
          final int _cursorIndexOfSeriesId = b.b(_cursor, "seriesId");
          final int _cursorIndexOfCover = b.b(_cursor, "cover");
          final int _cursorIndexOfPlot = b.b(_cursor, "plot");
          final int _cursorIndexOfCast = b.b(_cursor, "cast");
          final int _cursorIndexOfDirector = b.b(_cursor, "director");
          final int _cursorIndexOfGenre = b.b(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = b.b(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = b.b(_cursor, "lastModified");
          final int _cursorIndexOfRating = b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = b.b(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = b.b(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = b.b(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = b.b(_cursor, "categoryId");
          final List<ChannelCategory> _result = new ArrayList<ChannelCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelCategory _item;
            final int _tmpId;
            // Rows arrive ordered by id here, not by lastModified as in the other listings.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpPlot;
            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            final String _tmpCast;
            _tmpCast = _cursor.getString(_cursorIndexOfCast);
            final String _tmpDirector;
            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final String _tmpReleaseDate;
            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpYoutubeTrailer;
            _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            final String _tmpEpisodeRunTime;
            _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            // Same mapping again; only the row set and order differ from getAll.
            _item = new ChannelCategory(_tmpId,_tmpNum,_tmpName,_tmpSeriesId,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpRating,_tmpRating5based,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCategoryId);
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
  Single<List<ChannelCategory>> getByType(final String typeId) {
    // Exact match on categoryId, newest lastModified first.
    final String _sql = "SELECT * from series_table where categoryId=? ORDER BY lastModified desc";
    // One placeholder, bound below before the Single is built, so its value is fixed at call time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typeId == null) {
      // A null typeId binds NULL, and categoryId = NULL is never true, so the result is an empty
      // list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    return RxRoom.createSingle(new Callable<List<ChannelCategory>>() {
      @Override
      public List<ChannelCategory> call() throws Exception {
        // typeId was bound when getByType was called, so every subscription reuses that value.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfNum = b.b(_cursor, "num");
          final int _cursorIndexOfName = b.b(_cursor, "name");
          final int _cursorIndexOfSeriesId = b.b(_cursor, "seriesId");
          final int _cursorIndexOfCover = b.b(_cursor, "cover");
          final int _cursorIndexOfPlot = b.b(_cursor, "plot");
          final int _cursorIndexOfCast = b.b(_cursor, "cast");
          final int _cursorIndexOfDirector = b.b(_cursor, "director");
          final int _cursorIndexOfGenre = b.b(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = b.b(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = b.b(_cursor, "lastModified");
          final int _cursorIndexOfRating = b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = b.b(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = b.b(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = b.b(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = b.b(_cursor, "categoryId");
          final List<ChannelCategory> _result = new ArrayList<ChannelCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelCategory _item;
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
            final Integer _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpPlot;
            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            final String _tmpCast;
            _tmpCast = _cursor.getString(_cursorIndexOfCast);
            final String _tmpDirector;
            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final String _tmpReleaseDate;
            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpYoutubeTrailer;
            _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            final String _tmpEpisodeRunTime;
            _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item = new ChannelCategory(_tmpId,_tmpNum,_tmpName,_tmpSeriesId,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpRating,_tmpRating5based,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCategoryId);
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
  Single<List<ChannelCategory>> getByName(final String name) {
    // Substring match: the bound text is wrapped in % on both sides. SQLite's LIKE ignores ASCII
    // case by default, so "the" matches both "The Office" and "Breathe". An empty string gives the
    // pattern %%, which matches every row whose name is not NULL. No ESCAPE clause is given, so a
    // % or _ in the search text acts as a wildcard.
    final String _sql = "SELECT * from series_table where name LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      // Concatenating NULL yields a NULL pattern, so a null name returns no rows.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<List<ChannelCategory>>() {
      @Override
      public List<ChannelCategory> call() throws Exception {
        // Each subscription repeats the search with the name bound at call time.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfNum = b.b(_cursor, "num");
          final int _cursorIndexOfName = b.b(_cursor, "name");
          final int _cursorIndexOfSeriesId = b.b(_cursor, "seriesId");
          final int _cursorIndexOfCover = b.b(_cursor, "cover");
          final int _cursorIndexOfPlot = b.b(_cursor, "plot");
          final int _cursorIndexOfCast = b.b(_cursor, "cast");
          final int _cursorIndexOfDirector = b.b(_cursor, "director");
          final int _cursorIndexOfGenre = b.b(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = b.b(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = b.b(_cursor, "lastModified");
          final int _cursorIndexOfRating = b.b(_cursor, "rating");
          final int _cursorIndexOfRating5based = b.b(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = b.b(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = b.b(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = b.b(_cursor, "categoryId");
          final List<ChannelCategory> _result = new ArrayList<ChannelCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelCategory _item;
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
            final Integer _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpPlot;
            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            final String _tmpCast;
            _tmpCast = _cursor.getString(_cursorIndexOfCast);
            final String _tmpDirector;
            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final String _tmpReleaseDate;
            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpYoutubeTrailer;
            _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            final String _tmpEpisodeRunTime;
            _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            _item = new ChannelCategory(_tmpId,_tmpNum,_tmpName,_tmpSeriesId,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpRating,_tmpRating5based,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCategoryId);
            _result.add(_item);
          }
          // An empty list here means no stored name contained the text.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in each query method, the release waits for garbage collection of the callable rather
        // than the first run.
        _statement.release();
      }
    });
  }
}
