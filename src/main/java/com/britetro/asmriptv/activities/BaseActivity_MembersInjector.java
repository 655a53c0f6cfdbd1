/*
 * Static helper that writes the fragment injector into BaseActivity's package-private field, which
 * androidInjector() later returns; StreamsActivity's injector calls it as well.
 */
package com.britetro.asmriptv.activities;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the BaseActivity member that the component supplies.
 */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static void injectMembers(BaseActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
