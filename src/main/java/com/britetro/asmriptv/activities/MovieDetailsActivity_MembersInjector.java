/*
 * Static helper that stores the component's ViewModelFactory into MovieDetailsActivity's
 * viewModelFactory field; it keeps no state and has no instances.
 */
package com.britetro.asmriptv.activities;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Sets the MovieDetailsActivity member that the component supplies.
 */
public final class MovieDetailsActivity_MembersInjector {
    private MovieDetailsActivity_MembersInjector() {
    }

    public static void injectMembers(MovieDetailsActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
