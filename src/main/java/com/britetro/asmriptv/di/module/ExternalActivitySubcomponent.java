/*
 * Declares the dagger-android injector for ExternalActivity; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the activity reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.ExternalActivity;

import dagger.android.AndroidInjector;

public interface ExternalActivitySubcomponent extends AndroidInjector<ExternalActivity> {

    abstract class Builder extends AndroidInjector.Builder<ExternalActivity> {

        public abstract void seed(ExternalActivity instance);

        @Override
        public void seedInstance(ExternalActivity instance) {
            // Forwards the library's seeding call to the abstract seed.
            seed(instance);
        }

        @Override
        public abstract ExternalActivitySubcomponent build();
    }
}
