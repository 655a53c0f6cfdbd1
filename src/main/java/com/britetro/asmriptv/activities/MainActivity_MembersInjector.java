package com.britetro.asmriptv.activities;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Sets the MainActivity member that the component supplies.
 */
public final class MainActivity_MembersInjector {
    private MainActivity_MembersInjector() {
    }

    /**
     * This writes the field directly, which needs package access to MainActivity.
     */
    public static void injectMembers(MainActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
