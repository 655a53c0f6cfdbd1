/*
 * Dagger factory for VodCategoryListViewModel. Its provider supplies a VodCategoryDao, not a
 * repository. newInstance calls get() on that provider each time, and the ViewModel wraps the DAO
 * in its own VodCategoryRepository, so every get() returns a new ViewModel.
 */
package com.britetro.asmriptv.database.vodcategory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodCategoryListViewModel_Factory implements Factory<VodCategoryListViewModel> {
  private final Provider<VodCategoryDao> repositoryProvider;

  public VodCategoryListViewModel_Factory(Provider<VodCategoryDao> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VodCategoryListViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static VodCategoryListViewModel_Factory create(Provider<VodCategoryDao> repositoryProvider) {
    return new VodCategoryListViewModel_Factory(repositoryProvider);
  }

  public static VodCategoryListViewModel newInstance(Provider<VodCategoryDao> repositoryProvider) {
    return new VodCategoryListViewModel(repositoryProvider.get());
  }
}
