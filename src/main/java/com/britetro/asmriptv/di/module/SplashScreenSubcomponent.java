/*
 * Declares the dagger-android injector for SplashScreen; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the activity reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.SplashScreen;

import dagger.android.AndroidInjector;

public interface SplashScreenSubcomponent extends AndroidInjector<SplashScreen> {

    abstract class Builder extends AndroidInjector.Builder<SplashScreen> {

        public abstract void seed(SplashScreen instance);

        @Override
        public void seedInstance(SplashScreen instance) {
            // Forwards the library's seeding call to seed.
            seed(instance);
        }

        @Override
        public abstract SplashScreenSubcomponent build();
    }
}
