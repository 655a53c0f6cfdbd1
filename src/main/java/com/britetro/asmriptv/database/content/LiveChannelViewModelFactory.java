/*
 * Dagger factory that builds a new LiveChannelViewModel on every get(), taking one ContentDao from
 * the provider each time.
 */
package com.britetro.asmriptv.database.content;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveChannelViewModelFactory implements Factory<LiveChannelViewModel> {
  private final Provider<ContentDao> daoProvider;

  public LiveChannelViewModelFactory(Provider<ContentDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LiveChannelViewModel get() {
    return newInstance(daoProvider);
  }

  public static LiveChannelViewModelFactory create(Provider<ContentDao> daoProvider
      ) {
    return new LiveChannelViewModelFactory(daoProvider);
  }

  public static LiveChannelViewModel newInstance(Provider<ContentDao> daoProvider
      ) {
    // Calls daoProvider.get() once per ViewModel, so whether ViewModels share a DAO depends on
    // what the provider returns.
    return new LiveChannelViewModel(daoProvider.get());
  }
}
