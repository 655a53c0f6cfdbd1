/*
 * Backs AppDatabase with Room's open-helper machinery. createOpenHelper wraps a RoomOpenHelper
 * delegate that builds the seven tables on a new database and drops them when Room must rebuild.
 * On each open, the delegate hands Room the database handle and starts the invalidation tracker.
 * TABLES names the same seven tables for dropping, clearing and invalidation tracking, and
 * clearAllTables empties them together inside one transaction. The DAO accessors only return
 * instances made when this object is constructed.
 */
package com.britetro.asmriptv.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.britetro.asmriptv.database.content.ContentDao;
import com.britetro.asmriptv.database.content.LiveChannelDaoImpl;
import com.britetro.asmriptv.database.dao.LiveStreamDao;
import com.britetro.asmriptv.database.dao.VodDaoImpl;
import com.britetro.asmriptv.database.livecategory.LiveCategoryDao;
import com.britetro.asmriptv.database.livecategory.LiveCategoryDaoImpl;
import com.britetro.asmriptv.database.series.CategoryDao;
import com.britetro.asmriptv.database.series.SeriesDaoImpl;
import com.britetro.asmriptv.database.seriescategory.SeriesCategoryDao;
import com.britetro.asmriptv.database.seriescategory.SeriesCategoryDaoImpl;
import com.britetro.asmriptv.database.settings.ItemSettingsDaoBase;
import com.britetro.asmriptv.database.settings.ItemSettingsDaoImpl;
import com.britetro.asmriptv.database.vodcategory.VodCategoryDao;
import com.britetro.asmriptv.database.vodcategory.VodCategoryDao_Impl;

/**
 * Room implementation of AppDatabase: creates the seven tables, columns and types as the DAOs bind
 * and read them, and hands out one DAO of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The single list of table names used to drop, to clear and to tell the invalidation tracker
   * what to watch; a table added to createAllTables must be added here too, or it is never
   * dropped, cleared or observed.
   */
  private static final String[] TABLES = {"live_table", "liveCat_table", "vod_table", "vodCat_table",
      "series_table", "seriesCat_table", "item_settings_table"};

  /**
   * Each DAO is built once, with this database, when the object is constructed; its accessor below
   * returns that same instance every time.
   */
  private final ContentDao contentDao = new LiveChannelDaoImpl(this);

  private final LiveCategoryDao liveCategoryDao = new LiveCategoryDaoImpl(this);

  private final LiveStreamDao liveStreamDao = new VodDaoImpl(this);

  private final VodCategoryDao vodCategoryDao = new VodCategoryDao_Impl(this);

  private final CategoryDao categoryDao = new SeriesDaoImpl(this);

  private final SeriesCategoryDao seriesCategoryDao = new SeriesCategoryDaoImpl(this);

  private final ItemSettingsDaoBase itemSettingsDao = new ItemSettingsDaoImpl(this);

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 and the identity string after the delegate are what RoomOpenHelper records for a
    // new database and compares when an existing one is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a repeated call harmless; the favorite and locked flags are NOT NULL
        // integers, while the other data columns accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `favorite` INTEGER NOT NULL, `locked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER, `locked` INTEGER NOT NULL, `orderId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vod_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` TEXT, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `favorite` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vodCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        // entityId is TEXT while itemOrder and the three flags are NOT NULL integers; nothing here
        // ties entityId to a row in another table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT, `itemOrder` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `origin` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room must rebuild the schema; IF EXISTS lets it run on a database that lacks
        // some of the tables.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      // Nothing is seeded: a new database starts with empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Room reads and writes through mDatabase, and the tracker watches the tables from here on.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "asmriptv-schema-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from Room's configuration, so the same code serves file databases and,
    // when configuration.name is null, in-memory ones.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Watches exactly the names in TABLES, which must match those in createAllTables.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // All deletes run in one transaction. If, say, the third DELETE, on vod_table, throws,
    // setTransactionSuccessful is never reached and endTransaction rolls back the first two, so
    // live_table and liveCat_table keep their rows.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public ContentDao contentDao() {
    return contentDao;
  }

  @Override
  public LiveCategoryDao liveCategoryDao() {
    return liveCategoryDao;
  }

  @Override
  public LiveStreamDao liveStreamDao() {
    return liveStreamDao;
  }

  @Override
  public VodCategoryDao vodCategoryDao() {
    return vodCategoryDao;
  }

  @Override
  public CategoryDao categoryDao() {
    return categoryDao;
  }

  @Override
  public SeriesCategoryDao seriesCategoryDao() {
    return seriesCategoryDao;
  }

  @Override
  public ItemSettingsDaoBase itemSettingsDao() {
    return itemSettingsDao;
  }
}
