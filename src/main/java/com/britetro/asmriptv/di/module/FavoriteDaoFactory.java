/*
 * Adapts AppModule.provideLiveCategoryDao to a Factory for the component.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.livecategory.LiveCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the LiveCategoryDao from the app's database.
 */
public final class FavoriteDaoFactory {
    private FavoriteDaoFactory() {
    }

    public static Factory<LiveCategoryDao> create(AppModule module, Provider<AppDatabase> databaseProvider) {
        // Each get() takes the database from its provider and then asks the module for a
        // LiveCategoryDao.
        return () -> module.provideLiveCategoryDao(databaseProvider.get());
    }
}
