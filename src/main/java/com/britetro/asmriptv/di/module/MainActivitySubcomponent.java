/*
 * Declares the dagger-android injector for MainActivity; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the activity reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    abstract class Builder extends AndroidInjector.Builder<MainActivity> {

        public abstract void seed(MainActivity instance);

        @Override
        public void seedInstance(MainActivity instance) {
            // Forwards the library's seeding call to seed.
            seed(instance);
        }

        @Override
        public abstract MainActivitySubcomponent build();
    }
}
