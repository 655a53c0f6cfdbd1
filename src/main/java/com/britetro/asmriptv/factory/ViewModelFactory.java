/*
 * Serves ViewModelProvider requests by looking up the requested class in a fixed map and asking
 * its provider for an instance.
 */
package com.britetro.asmriptv.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates each view model from the component's provider for its class.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Lookup is by exact class key, so a subclass or any class missing from the map finds no
        // provider.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // Fails at once rather than return null, which the NonNull contract forbids.
            throw new IllegalArgumentException("Unknown view model " + modelClass);
        }
        // The unchecked cast holds only while the map pairs each class with a provider of that
        // same class.
        return (T) creator.get();
    }
}
