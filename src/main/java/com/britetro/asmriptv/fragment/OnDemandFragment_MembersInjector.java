package com.britetro.asmriptv.fragment;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Sets the OnDemandFragment member that the component supplies.
 */
public final class OnDemandFragment_MembersInjector {
    private OnDemandFragment_MembersInjector() {
    }

    /**
     * Direct field assignment; the field must not become private or this class stops compiling.
     */
    public static void injectMembers(OnDemandFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
