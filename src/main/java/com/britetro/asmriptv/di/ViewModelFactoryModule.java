/*
 * Wraps the component's map of view-model providers in a Factory for ViewModelFactory.
 */
package com.britetro.asmriptv.di;

import androidx.lifecycle.ViewModel;

import com.britetro.asmriptv.factory.ViewModelFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Provides the ViewModelFactory over the component's map of view-model providers.
 */
public final class ViewModelFactoryModule {
    private ViewModelFactoryModule() {
    }

    public static Factory<ViewModelFactory> create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        // Each get() reads the map provider again and builds a new ViewModelFactory, so this
        // factory itself keeps nothing between calls.
        return () -> new ViewModelFactory(creatorsProvider.get());
    }
}
