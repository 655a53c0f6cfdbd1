/*
 * Dagger factory that builds a VodCategoryViewModel from a LiveStreamDao provider; get and
 * newInstance call provider.get() on every use, so each call returns a new ViewModel holding
 * whatever DAO the provider returns at that moment.
 */
package com.britetro.asmriptv.database.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodCategoryViewModel_Factory implements Factory<VodCategoryViewModel> {
  private final Provider<LiveStreamDao> provider;

  public VodCategoryViewModel_Factory(Provider<LiveStreamDao> provider) {
    this.provider = provider;
  }

  @Override
  public VodCategoryViewModel get() {
    return newInstance(provider);
  }

  public static VodCategoryViewModel_Factory create(Provider<LiveStreamDao> provider) {
    return new VodCategoryViewModel_Factory(provider);
  }

  public static VodCategoryViewModel newInstance(Provider<LiveStreamDao> provider) {
    return new VodCategoryViewModel(provider.get());
  }
}
