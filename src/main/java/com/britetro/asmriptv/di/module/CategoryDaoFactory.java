/*
 * Adapts AppModule.provideContentDao to a Factory for the component.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.content.ContentDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the ContentDao from the app's database.
 */
public final class CategoryDaoFactory {
    private CategoryDaoFactory() {
    }

    public static Factory<ContentDao> create(AppModule module, Provider<AppDatabase> databaseProvider) {
        // Each get() takes the database from its provider and asks the module for a ContentDao.
        return () -> module.provideContentDao(databaseProvider.get());
    }
}
