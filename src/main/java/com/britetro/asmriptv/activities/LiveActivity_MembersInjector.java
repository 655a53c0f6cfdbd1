package com.britetro.asmriptv.activities;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Sets the LiveActivity member that the component supplies.
 */
public final class LiveActivity_MembersInjector {
    private LiveActivity_MembersInjector() {
    }

    /**
     * This writes the field directly, which needs package access to LiveActivity.
     */
    public static void injectMembers(LiveActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
