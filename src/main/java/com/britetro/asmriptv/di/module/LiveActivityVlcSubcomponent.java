/*
 * Declares the dagger-android injector for LiveActivityVlc; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the activity reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.LiveActivityVlc;

import dagger.android.AndroidInjector;

public interface LiveActivityVlcSubcomponent extends AndroidInjector<LiveActivityVlc> {

    abstract class Builder extends AndroidInjector.Builder<LiveActivityVlc> {

        public abstract void seed(LiveActivityVlc instance);

        @Override
        public void seedInstance(LiveActivityVlc instance) {
            // Forwards the library's seeding call to the abstract seed.
            seed(instance);
        }

        @Override
        public abstract LiveActivityVlcSubcomponent build();
    }
}
