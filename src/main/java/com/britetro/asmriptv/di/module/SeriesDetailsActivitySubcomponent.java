/*
 * Declares the dagger-android injector for SeriesDetailsActivity; AndroidInjector.Builder.create
 * calls seedInstance and then build, so the activity reaches seed before the subcomponent is
 * built.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.SeriesDetailsActivity;

import dagger.android.AndroidInjector;

public interface SeriesDetailsActivitySubcomponent extends AndroidInjector<SeriesDetailsActivity> {

    abstract class Builder extends AndroidInjector.Builder<SeriesDetailsActivity> {

        public abstract void seed(SeriesDetailsActivity instance);

        @Override
        public void seedInstance(SeriesDetailsActivity instance) {
            // Forwards the library's seeding call to seed.
            seed(instance);
        }

        @Override
        public abstract SeriesDetailsActivitySubcomponent build();
    }
}
