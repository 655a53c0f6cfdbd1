/*
 * Builds LiveCategoryViewModel instances for Dagger. get asks the LiveCategoryDao provider for a
 * DAO and constructs a fresh ViewModel with it, so each get call yields a new instance rather than
 * a shared one.
 */
package com.britetro.asmriptv.database.livecategory;

import javax.inject.Provider;

public final class LiveCategoryViewModelFactory implements dagger.internal.Factory<LiveCategoryViewModel> {
  private final Provider<LiveCategoryDao> provider;

  public LiveCategoryViewModelFactory(Provider<LiveCategoryDao> provider) {
    this.provider = provider;
  }

  @Override
  public LiveCategoryViewModel get() {
    return newInstance(provider);
  }

  public static LiveCategoryViewModelFactory create(Provider<LiveCategoryDao> provider) {
    return new LiveCategoryViewModelFactory(provider);
  }

  public static LiveCategoryViewModel newInstance(Provider<LiveCategoryDao> provider) {
    return new LiveCategoryViewModel(provider.get());
  }
}
