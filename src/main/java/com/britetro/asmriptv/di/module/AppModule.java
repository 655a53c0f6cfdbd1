/*
 * Builds the Room database under a fixed file name and hands out each DAO from a database passed
 * in. The DAO factories in this package call these methods with the database their provider
 * yields, so every DAO comes from whichever database instance that provider returns.
 */
package com.britetro.asmriptv.di.module;

import android.app.Application;

import androidx.room.Room;

import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.content.ContentDao;
import com.britetro.asmriptv.database.dao.LiveStreamDao;
import com.britetro.asmriptv.database.livecategory.LiveCategoryDao;
import com.britetro.asmriptv.database.series.CategoryDao;
import com.britetro.asmriptv.database.seriescategory.SeriesCategoryDao;
import com.britetro.asmriptv.database.settings.ItemSettingsDaoBase;
import com.britetro.asmriptv.database.vodcategory.VodCategoryDao;

/**
 * Builds the database and hands out its DAOs. Queries may run on the main thread, where the
 * screens save and count item settings.
 */
public class AppModule {
    /**
     * Room uses this as the database file name, so changing it opens a different file and leaves
     * rows in the old one unread.
     */
    static final String DATABASE_NAME = "quick_player.db";

    /**
     * Each call builds a new database object; allowMainThreadQueries turns off Room's check that
     * would otherwise throw when a DAO runs on the main thread.
     */
    AppDatabase provideDatabase(Application application) {
        return Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Each provide method only asks the given database for its DAO and opens nothing itself.
     */
    ContentDao provideContentDao(AppDatabase database) {
        return database.contentDao();
    }

    LiveCategoryDao provideLiveCategoryDao(AppDatabase database) {
        return database.liveCategoryDao();
    }

    LiveStreamDao provideLiveStreamDao(AppDatabase database) {
        return database.liveStreamDao();
    }

    VodCategoryDao provideVodCategoryDao(AppDatabase database) {
        return database.vodCategoryDao();
    }

    CategoryDao provideCategoryDao(AppDatabase database) {
        return database.categoryDao();
    }

    SeriesCategoryDao provideSeriesCategoryDao(AppDatabase database) {
        return database.seriesCategoryDao();
    }

    ItemSettingsDaoBase provideItemSettingsDao(AppDatabase database) {
        return database.itemSettingsDao();
    }
}
