/*
 * Declares the dagger-android injector for OnDemandFragment; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the fragment reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.fragment.OnDemandFragment;

import dagger.android.AndroidInjector;

public interface OnDemandFragmentSubcomponent extends AndroidInjector<OnDemandFragment> {

    abstract class Builder extends AndroidInjector.Builder<OnDemandFragment> {

        public abstract void seed(OnDemandFragment instance);

        @Override
        public void seedInstance(OnDemandFragment instance) {
            // Forwards the library's seeding call to the abstract seed.
            seed(instance);
        }

        @Override
        public abstract OnDemandFragmentSubcomponent build();
    }
}
