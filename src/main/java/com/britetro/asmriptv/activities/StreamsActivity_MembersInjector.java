package com.britetro.asmriptv.activities;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * StreamsActivity's injector for its fragments is the one it inherits from BaseActivity.
 */
public final class StreamsActivity_MembersInjector {
    private StreamsActivity_MembersInjector() {
    }

    public static void injectMembers(StreamsActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        // StreamsActivity has no injected member of its own, so this only delegates to the
        // BaseActivity setter.
        BaseActivity_MembersInjector.injectMembers(instance, androidInjector);
    }
}
