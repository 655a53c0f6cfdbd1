package com.britetro.asmriptv.database.content;

import f.b.c_2;

import h.a.a;

/**
 * Provider-style factory: every get creates a new view model, taking a ContentDao from the
 * provider at that moment.
 */
public final class LiveChannelViewModelFactory implements c_2<LiveChannelViewModel> {
  private final a<ContentDao> daoProvider;

  public LiveChannelViewModelFactory(a<ContentDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LiveChannelViewModel get() {
    return newInstance(daoProvider);
  }

  public static LiveChannelViewModelFactory create(a<ContentDao> daoProvider
      ) {
    return new LiveChannelViewModelFactory(daoProvider);
  }

  public static LiveChannelViewModel newInstance(a<ContentDao> daoProvider
      ) {
    // Each new instance gets a fresh DAO lookup from the provider.
    return new LiveChannelViewModel(daoProvider.get());
  }
}
