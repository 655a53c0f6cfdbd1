/*
 * Room database contract listing the seven DAOs that the app reads and writes through.
 * AppDatabase_Impl builds one instance of each when the database object is created and returns
 * that same instance on every call. Live channels, live categories, movies, movie categories,
 * series, series categories and per-item settings each have a table there.
 */
package com.britetro.asmriptv.database;

import androidx.room.RoomDatabase;

import com.britetro.asmriptv.database.content.ContentDao;
import com.britetro.asmriptv.database.dao.LiveStreamDao;
import com.britetro.asmriptv.database.livecategory.LiveCategoryDao;
import com.britetro.asmriptv.database.series.CategoryDao;
import com.britetro.asmriptv.database.seriescategory.SeriesCategoryDao;
import com.britetro.asmriptv.database.settings.ItemSettingsDaoBase;
import com.britetro.asmriptv.database.vodcategory.VodCategoryDao;

/**
 * The app's Room database: live channels and categories, movies and their categories, series and
 * their categories, and per-item settings.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract ContentDao contentDao();

    public abstract LiveCategoryDao liveCategoryDao();

    public abstract LiveStreamDao liveStreamDao();

    public abstract VodCategoryDao vodCategoryDao();

    public abstract CategoryDao categoryDao();

    public abstract SeriesCategoryDao seriesCategoryDao();

    public abstract ItemSettingsDaoBase itemSettingsDao();
}
