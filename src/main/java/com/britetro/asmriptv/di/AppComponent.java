package com.britetro.asmriptv.di;

import android.app.Application;

import com.britetro.asmriptv.QuickPlayerApp;
import com.britetro.asmriptv.di.module.AppModule;

/**
 * The app's root component: injects the application, which then injects every screen.
 */
public interface AppComponent {

    /**
     * Fills the application's members; screens get their dependencies only after the application
     * has been injected.
     */
    void inject(QuickPlayerApp app);

    interface Builder {
        /**
         * The application bound here is the one AppDatabaseFactory hands to provideDatabase to
         * build the database.
         */
        Builder application(Application application);

        Builder networkModule(AppModule networkModule);

        AppComponent build();
    }
}
