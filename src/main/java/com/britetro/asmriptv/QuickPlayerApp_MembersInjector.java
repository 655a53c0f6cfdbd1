/*
 * Static helper that stores the component's activity injector into QuickPlayerApp's
 * package-private field; its private constructor means it is never instantiated.
 */
package com.britetro.asmriptv;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the QuickPlayerApp member that the component supplies.
 */
public final class QuickPlayerApp_MembersInjector {
    private QuickPlayerApp_MembersInjector() {
    }

    public static void injectMembers(QuickPlayerApp instance, DispatchingAndroidInjector<Activity> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
