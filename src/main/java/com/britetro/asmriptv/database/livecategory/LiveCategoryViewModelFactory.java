package com.britetro.asmriptv.database.livecategory;

import h.a.a;

public final class LiveCategoryViewModelFactory implements f.b.c_2<LiveCategoryViewModel> {
  private final a<LiveCategoryDao> provider;

  public LiveCategoryViewModelFactory(a<LiveCategoryDao> provider) {
    this.provider = provider;
  }

  @Override
  public LiveCategoryViewModel get() {
    // Each get builds a new view model with a DAO fetched from the provider at that moment.
    return newInstance(provider);
  }

  public static LiveCategoryViewModelFactory create(a<LiveCategoryDao> provider) {
    return new LiveCategoryViewModelFactory(provider);
  }

  public static LiveCategoryViewModel newInstance(a<LiveCategoryDao> provider) {
    return new LiveCategoryViewModel(provider.get());
  }
}
