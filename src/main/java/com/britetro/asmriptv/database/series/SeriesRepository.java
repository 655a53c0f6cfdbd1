package com.britetro.asmriptv.database.series;

import com.britetro.asmriptv.model.ChannelCategory;

import g.a.u;

import java.util.List;

/**
 * Thin pass-through over the DAO; the names differ from the DAO methods it calls.
 */
public class SeriesRepository {
    private final CategoryDao dao;

    public SeriesRepository(CategoryDao dao) {
        this.dao = dao;
    }

    public u<List<ChannelCategory>> getAll() {
        return dao.getAll();
    }

    public u<List<ChannelCategory>> getByCategory(String category) {
        return dao.getByType(category);
    }

    public u<List<ChannelCategory>> search(String query) {
        return dao.getByName(query);
    }

    /**
     * Favorites come from the DAO's getAllCategories query.
     */
    public u<List<ChannelCategory>> getFavorites() {
        return dao.getAllCategories();
    }

    /**
     * Latest is the DAO's 10-row query.
     */
    public u<List<ChannelCategory>> getLatest() {
        return dao.getCategoriesWithContent();
    }

    public void insertAll(List<ChannelCategory> list) {
        dao.insertAll(list);
    }
}
