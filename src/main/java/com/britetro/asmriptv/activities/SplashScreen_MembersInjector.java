package com.britetro.asmriptv.activities;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Sets the SplashScreen member that the component supplies.
 */
public final class SplashScreen_MembersInjector {
    private SplashScreen_MembersInjector() {
    }

    /**
     * This writes the field directly, which needs package access to SplashScreen.
     */
    public static void injectMembers(SplashScreen instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
