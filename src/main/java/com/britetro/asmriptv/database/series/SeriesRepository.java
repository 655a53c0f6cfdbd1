/*
 * Forwards each call to one CategoryDao method and returns its Single unchanged, leaving threading
 * and subscription to the caller.
 */
package com.britetro.asmriptv.database.series;

import com.britetro.asmriptv.model.ChannelCategory;

import io.reactivex.Single;

import java.util.List;

public class SeriesRepository {
    private final CategoryDao dao;

    public SeriesRepository(CategoryDao dao) {
        this.dao = dao;
    }

    public Single<List<ChannelCategory>> getAll() {
        return dao.getAll();
    }

    public Single<List<ChannelCategory>> getByCategory(String category) {
        return dao.getByType(category);
    }

    public Single<List<ChannelCategory>> search(String query) {
        return dao.getByName(query);
    }

    /**
     * With SeriesDaoImpl, getAllCategories returns series marked as favorites, and
     * getCategoriesWithContent returns the ten newest.
     */
    public Single<List<ChannelCategory>> getFavorites() {
        return dao.getAllCategories();
    }

    public Single<List<ChannelCategory>> getLatest() {
        return dao.getCategoriesWithContent();
    }

    public void insertAll(List<ChannelCategory> list) {
        dao.insertAll(list);
    }
}
