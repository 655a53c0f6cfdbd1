/*
 * Declares the dagger-android injector for SeriesFragment; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the fragment reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.fragment.SeriesFragment;

import dagger.android.AndroidInjector;

public interface SeriesFragmentSubcomponent extends AndroidInjector<SeriesFragment> {

    abstract class Builder extends AndroidInjector.Builder<SeriesFragment> {

        public abstract void seed(SeriesFragment instance);

        @Override
        public void seedInstance(SeriesFragment instance) {
            // Forwards the library's seeding call to the abstract seed.
            seed(instance);
        }

        @Override
        public abstract SeriesFragmentSubcomponent build();
    }
}
