package com.britetro.asmriptv.database.series;

import f.b.c_2;

import h.a.a;

/**
 * Dagger-style factory; every get builds a new view model from the current DAO.
 */
public final class SeriesViewModelFactory implements c_2<SeriesViewModel> {
  private final a<CategoryDao> daoProvider;

  public SeriesViewModelFactory(a<CategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SeriesViewModel get() {
    return newInstance(daoProvider);
  }

  public static SeriesViewModelFactory create(a<CategoryDao> daoProvider) {
    return new SeriesViewModelFactory(daoProvider);
  }

  public static SeriesViewModel newInstance(a<CategoryDao> dao) {
    // The provider is resolved on each call, so the view model gets whatever DAO the provider
    // currently returns.
    return new SeriesViewModel(dao.get());
  }
}
