package com.britetro.asmriptv.fragment;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Sets the SeriesFragment member that the component supplies.
 */
public final class SeriesFragment_MembersInjector {
    private SeriesFragment_MembersInjector() {
    }

    /**
     * Sets the field in place; keep viewModelFactory visible to this package for this write.
     */
    public static void injectMembers(SeriesFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
