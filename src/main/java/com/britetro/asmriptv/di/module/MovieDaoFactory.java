/*
 * Adapts AppModule.provideCategoryDao to a Factory for the component.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.series.CategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the CategoryDao from the app's database.
 */
public final class MovieDaoFactory {
    private MovieDaoFactory() {
    }

    public static Factory<CategoryDao> create(AppModule module, Provider<AppDatabase> databaseProvider) {
        // Each get() takes the database from its provider and asks the module for a CategoryDao.
        return () -> module.provideCategoryDao(databaseProvider.get());
    }
}
