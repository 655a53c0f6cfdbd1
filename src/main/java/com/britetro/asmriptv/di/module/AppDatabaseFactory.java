/*
 * Adapts AppModule.provideDatabase to a Factory that the component can call.
 */
package com.britetro.asmriptv.di.module;

import android.app.Application;

import com.britetro.asmriptv.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the app's database, built for the application.
 */
public final class AppDatabaseFactory {
    private AppDatabaseFactory() {
    }

    public static Factory<AppDatabase> create(AppModule module, Provider<Application> applicationProvider) {
        // Each get() fetches the application and calls provideDatabase again, so this factory
        // caches no database of its own.
        return () -> module.provideDatabase(applicationProvider.get());
    }
}
