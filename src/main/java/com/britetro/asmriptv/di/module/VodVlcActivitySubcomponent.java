/*
 * Declares the dagger-android injector for VodVlcActivity; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the activity reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.VodVlcActivity;

import dagger.android.AndroidInjector;

public interface VodVlcActivitySubcomponent extends AndroidInjector<VodVlcActivity> {

    abstract class Builder extends AndroidInjector.Builder<VodVlcActivity> {

        public abstract void seed(VodVlcActivity instance);

        @Override
        public void seedInstance(VodVlcActivity instance) {
            // Forwards the library's seeding call to the abstract seed.
            seed(instance);
        }

        @Override
        public abstract VodVlcActivitySubcomponent build();
    }
}
