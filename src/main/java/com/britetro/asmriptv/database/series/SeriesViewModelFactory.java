/*
 * Dagger factory that builds a fresh SeriesViewModel on each get, fetching a CategoryDao from the
 * provider at that moment.
 */
package com.britetro.asmriptv.database.series;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesViewModelFactory implements Factory<SeriesViewModel> {
  private final Provider<CategoryDao> daoProvider;

  public SeriesViewModelFactory(Provider<CategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SeriesViewModel get() {
    return newInstance(daoProvider);
  }

  public static SeriesViewModelFactory create(Provider<CategoryDao> daoProvider) {
    return new SeriesViewModelFactory(daoProvider);
  }

  /**
   * dao.get() is called here at creation time, so nothing is cached between view models.
   */
  public static SeriesViewModel newInstance(Provider<CategoryDao> dao) {
    return new SeriesViewModel(dao.get());
  }
}
