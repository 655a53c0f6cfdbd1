/*
 * Adapts AppModule.provideItemSettingsDao to a Factory for the component.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.settings.ItemSettingsDaoBase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the ItemSettingsDaoBase from the app's database.
 */
public final class PlaylistDaoFactory {
    private PlaylistDaoFactory() {
    }

    public static Factory<ItemSettingsDaoBase> create(AppModule module, Provider<AppDatabase> databaseProvider) {
        // Each get() takes the database from its provider and then asks the module for an
        // ItemSettingsDaoBase.
        return () -> module.provideItemSettingsDao(databaseProvider.get());
    }
}
