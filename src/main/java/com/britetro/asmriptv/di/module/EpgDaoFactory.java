/*
 * Adapts AppModule.provideLiveStreamDao to a Factory for the component.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.dao.LiveStreamDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the LiveStreamDao from the app's database.
 */
public final class EpgDaoFactory {
    private EpgDaoFactory() {
    }

    public static Factory<LiveStreamDao> create(AppModule module, Provider<AppDatabase> databaseProvider) {
        // Each get() takes the database from its provider and asks the module for a LiveStreamDao.
        return () -> module.provideLiveStreamDao(databaseProvider.get());
    }
}
