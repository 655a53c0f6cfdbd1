/*
 * Declares the dagger-android injector for SettingsActivity; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the activity reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.SettingsActivity;

import dagger.android.AndroidInjector;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {

        public abstract void seed(SettingsActivity instance);

        @Override
        public void seedInstance(SettingsActivity instance) {
            // Forwards the library's seeding call to the abstract seed.
            seed(instance);
        }

        @Override
        public abstract SettingsActivitySubcomponent build();
    }
}
