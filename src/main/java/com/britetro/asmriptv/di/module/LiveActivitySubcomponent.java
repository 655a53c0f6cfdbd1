/*
 * Declares the dagger-android injector for LiveActivity; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the activity reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.LiveActivity;

import dagger.android.AndroidInjector;

public interface LiveActivitySubcomponent extends AndroidInjector<LiveActivity> {

    abstract class Builder extends AndroidInjector.Builder<LiveActivity> {

        public abstract void seed(LiveActivity instance);

        @Override
        public void seedInstance(LiveActivity instance) {
            // Forwards the library's seeding call to seed.
            seed(instance);
        }

        @Override
        public abstract LiveActivitySubcomponent build();
    }
}
