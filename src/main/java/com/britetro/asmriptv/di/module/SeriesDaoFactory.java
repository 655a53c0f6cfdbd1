/*
 * Adapts AppModule.provideVodCategoryDao to a Factory for the component.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.vodcategory.VodCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the VodCategoryDao from the app's database.
 */
public final class SeriesDaoFactory {
    private SeriesDaoFactory() {
    }

    public static Factory<VodCategoryDao> create(AppModule module, Provider<AppDatabase> databaseProvider) {
        // Each get() takes the database from its provider and asks the module for a
        // VodCategoryDao.
        return () -> module.provideVodCategoryDao(databaseProvider.get());
    }
}
