/*
 * Declares the dagger-android injector for IntroActivity; AndroidInjector.Builder.create calls
 * seedInstance and then build, so the activity reaches seed first.
 */
package com.britetro.asmriptv.di.module;

import com.britetro.asmriptv.activities.IntroActivity;

import dagger.android.AndroidInjector;

public interface IntroActivitySubcomponent extends AndroidInjector<IntroActivity> {

    abstract class Builder extends AndroidInjector.Builder<IntroActivity> {

        public abstract void seed(IntroActivity instance);

        @Override
        public void seedInstance(IntroActivity instance) {
            // Forwards the library's seeding call to seed.
            seed(instance);
        }

        @Override
        public abstract IntroActivitySubcomponent build();
    }
}
