package com.britetro.asmriptv.fragment;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Sets the MoviesFragment member that the component supplies.
 */
public final class MoviesFragment_MembersInjector {
    private MoviesFragment_MembersInjector() {
    }

    /**
     * Writes the field directly, so viewModelFactory must stay visible within this package.
     */
    public static void injectMembers(MoviesFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
