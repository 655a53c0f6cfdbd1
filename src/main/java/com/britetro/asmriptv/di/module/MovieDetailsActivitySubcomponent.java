/*
 * Declares the dagger-android injector for MovieDetailsActivity; AndroidInjector.Builder.create
 * calls seedInstance and then build, so the activity reaches seed before the subcomponent exists.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.MovieDetailsActivity;

import dagger.android.AndroidInjector;

public interface MovieDetailsActivitySubcomponent extends AndroidInjector<MovieDetailsActivity> {

    abstract class Builder extends AndroidInjector.Builder<MovieDetailsActivity> {

        public abstract void seed(MovieDetailsActivity instance);

        @Override
        public void seedInstance(MovieDetailsActivity instance) {
            // Forwards the library's seeding call to seed.
            seed(instance);
        }

        @Override
        public abstract MovieDetailsActivitySubcomponent build();
    }
}
