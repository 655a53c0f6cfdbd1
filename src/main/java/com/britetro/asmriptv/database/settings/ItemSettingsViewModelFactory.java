/*
 * A Dagger factory that builds an ItemSettingsViewModel from a provider of the settings DAO. It
 * asks the provider for a DAO each time a ViewModel is created, not once per factory.
 */
package com.britetro.asmriptv.database.settings;

import javax.inject.Provider;

public final class ItemSettingsViewModelFactory implements dagger.internal.Factory<ItemSettingsViewModel> {
  private final Provider<ItemSettingsDaoBase> providerProvider;

  public ItemSettingsViewModelFactory(Provider<ItemSettingsDaoBase> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ItemSettingsViewModel get() {
    // The provider is passed rather than a DAO, so the lookup happens inside newInstance.
    return newInstance(providerProvider);
  }

  public static ItemSettingsViewModelFactory create(Provider<ItemSettingsDaoBase> providerProvider) {
    return new ItemSettingsViewModelFactory(providerProvider);
  }

  public static ItemSettingsViewModel newInstance(
      Provider<ItemSettingsDaoBase> providerProvider) {
    return new ItemSettingsViewModel(providerProvider.get());
  }
}
