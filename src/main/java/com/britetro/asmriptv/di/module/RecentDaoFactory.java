/*
 * Adapts AppModule.provideSeriesCategoryDao to a Factory for the component.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.seriescategory.SeriesCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the SeriesCategoryDao from the app's database.
 */
public final class RecentDaoFactory {
    private RecentDaoFactory() {
    }

    public static Factory<SeriesCategoryDao> create(AppModule module, Provider<AppDatabase> databaseProvider) {
        // Each get() takes the database from its provider and then asks the module for a
        // SeriesCategoryDao.
        return () -> module.provideSeriesCategoryDao(databaseProvider.get());
    }
}
