package com.britetro.asmriptv.database.seriescategory;

import h.a.a;

public final class SeriesCategoryViewModel_Factory implements f.b.c_2<SeriesCategoryViewModel> {
    private final a<SeriesCategoryDao> providerProvider;

    public SeriesCategoryViewModel_Factory(a<SeriesCategoryDao> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static SeriesCategoryViewModel_Factory create(a<SeriesCategoryDao> providerProvider) {
        return new SeriesCategoryViewModel_Factory(providerProvider);
    }

    /**
     * Takes the provider itself and fetches the DAO on each call, so each view model gets whatever
     * the provider returns at that moment.
     */
    public static SeriesCategoryViewModel newInstance(a<SeriesCategoryDao> provider) {
        return new SeriesCategoryViewModel(provider.get());
    }

    @Override
    public SeriesCategoryViewModel get() {
        return newInstance(providerProvider);
    }
}
