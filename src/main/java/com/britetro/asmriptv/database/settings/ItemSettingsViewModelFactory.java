package com.britetro.asmriptv.database.settings;

import h.a.a;

/**
 * Dagger factory that pulls a DAO from the provider each time, so every get() builds a fresh view
 * model.
 */
public final class ItemSettingsViewModelFactory implements f.b.c_2<ItemSettingsViewModel> {
  private final a<ItemSettingsDaoBase> providerProvider;

  public ItemSettingsViewModelFactory(a<ItemSettingsDaoBase> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ItemSettingsViewModel get() {
    return newInstance(providerProvider);
  }

  public static ItemSettingsViewModelFactory create(a<ItemSettingsDaoBase> providerProvider) {
    return new ItemSettingsViewModelFactory(providerProvider);
  }

  public static ItemSettingsViewModel newInstance(
      a<ItemSettingsDaoBase> providerProvider) {
    // The provider is queried at construction, not held, so the view model keeps the DAO it got
    // here.
    return new ItemSettingsViewModel(providerProvider.get());
  }
}
