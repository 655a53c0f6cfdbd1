/*
 * Declares the dagger-android injector for VodActivity; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the activity reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.VodActivity;

import dagger.android.AndroidInjector;

public interface VodActivitySubcomponent extends AndroidInjector<VodActivity> {

    abstract class Builder extends AndroidInjector.Builder<VodActivity> {

        public abstract void seed(VodActivity instance);

        @Override
        public void seedInstance(VodActivity instance) {
            // Forwards the library's seeding call to seed.
            seed(instance);
        }

        @Override
        public abstract VodActivitySubcomponent build();
    }
}
