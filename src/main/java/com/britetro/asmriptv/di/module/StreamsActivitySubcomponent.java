/*
 * Declares the dagger-android injector for StreamsActivity; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the activity reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.StreamsActivity;

import dagger.android.AndroidInjector;

public interface StreamsActivitySubcomponent extends AndroidInjector<StreamsActivity> {

    abstract class Builder extends AndroidInjector.Builder<StreamsActivity> {

        public abstract void seed(StreamsActivity instance);

        @Override
        public void seedInstance(StreamsActivity instance) {
            // Forwards the library's seeding call to the abstract seed.
            seed(instance);
        }

        @Override
        public abstract StreamsActivitySubcomponent build();
    }
}
