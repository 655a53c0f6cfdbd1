/*
 * Supplies SeriesCategoryViewModel instances to Dagger. get hands the stored provider to
 * newInstance, which takes one DAO from it. Every get therefore builds a new view model around
 * whatever DAO the provider returns at that moment.
 */
package com.britetro.asmriptv.database.seriescategory;

import javax.inject.Provider;

public final class SeriesCategoryViewModel_Factory implements dagger.internal.Factory<SeriesCategoryViewModel> {
    private final Provider<SeriesCategoryDao> providerProvider;

    public SeriesCategoryViewModel_Factory(Provider<SeriesCategoryDao> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static SeriesCategoryViewModel_Factory create(Provider<SeriesCategoryDao> providerProvider) {
        return new SeriesCategoryViewModel_Factory(providerProvider);
    }

    public static SeriesCategoryViewModel newInstance(Provider<SeriesCategoryDao> provider) {
        return new SeriesCategoryViewModel(provider.get());
    }

    @Override
    public SeriesCategoryViewModel get() {
        return newInstance(providerProvider);
    }
}
