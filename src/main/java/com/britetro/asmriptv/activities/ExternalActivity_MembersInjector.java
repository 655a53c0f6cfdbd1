/*
 * Static helper that stores the component's ViewModelFactory into ExternalActivity's
 * viewModelFactory field; it keeps no state and has no instances.
 */
package com.britetro.asmriptv.activities;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Sets the ExternalActivity member that the component supplies.
 */
public final class ExternalActivity_MembersInjector {
    private ExternalActivity_MembersInjector() {
    }

    public static void injectMembers(ExternalActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
