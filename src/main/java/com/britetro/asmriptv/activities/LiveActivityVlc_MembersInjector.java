package com.britetro.asmriptv.activities;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Sets the LiveActivityVlc member that the component supplies.
 */
public final class LiveActivityVlc_MembersInjector {
    private LiveActivityVlc_MembersInjector() {
    }

    /**
     * This writes the field directly, which needs package access to LiveActivityVlc.
     */
    public static void injectMembers(LiveActivityVlc instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
