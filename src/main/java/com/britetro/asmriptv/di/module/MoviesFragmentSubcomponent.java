/*
 * Declares the dagger-android injector for MoviesFragment; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the fragment reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.fragment.MoviesFragment;

import dagger.android.AndroidInjector;

public interface MoviesFragmentSubcomponent extends AndroidInjector<MoviesFragment> {

    abstract class Builder extends AndroidInjector.Builder<MoviesFragment> {

        public abstract void seed(MoviesFragment instance);

        @Override
        public void seedInstance(MoviesFragment instance) {
            // Forwards the library's seeding call to the abstract seed.
            seed(instance);
        }

        @Override
        public abstract MoviesFragmentSubcomponent build();
    }
}
