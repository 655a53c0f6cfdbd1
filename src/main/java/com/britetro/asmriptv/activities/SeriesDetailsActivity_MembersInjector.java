/*
 * Static helper that stores the component's ViewModelFactory into SeriesDetailsActivity's
 * viewModelFactory field; it keeps no state and has no instances.
 */
package com.britetro.asmriptv.activities;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Sets the SeriesDetailsActivity member that the component supplies.
 */
public final class SeriesDetailsActivity_MembersInjector {
    private SeriesDetailsActivity_MembersInjector() {
    }

    public static void injectMembers(SeriesDetailsActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
