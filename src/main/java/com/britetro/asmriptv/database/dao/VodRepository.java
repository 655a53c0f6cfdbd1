/*
 * Gives callers a small set of VOD read and save methods, each passing straight through to one
 * LiveStreamDao method with no caching or extra logic, so each method returns exactly what the DAO
 * returns.
 */
package com.britetro.asmriptv.database.dao;

import com.britetro.asmriptv.model.VodItem;

import io.reactivex.Single;

import java.util.List;

public class VodRepository {

    private final LiveStreamDao dao;

    public VodRepository(LiveStreamDao dao) {
        this.dao = dao;
    }

    public Single<List<VodItem>> getByCategory(String id) {
        return dao.getStreamsByCategory(id);
    }

    public Single<List<VodItem>> searchByName(String name) {
        return dao.searchStreams(name);
    }

    public Single<List<VodItem>> getUncategorized() {
        return dao.getAllStreams();
    }

    /**
     * Delegates to getStreamsByOrder; with VodDaoImpl that is the rows flagged as favorites in
     * item_settings_table, in ascending id order.
     */
    public Single<List<VodItem>> getFavorites() {
        return dao.getStreamsByOrder();
    }

    public Single<VodItem> getLatest() {
        return dao.getFirstStream();
    }

    public Single<List<VodItem>> getRecent() {
        return dao.getFavoriteStreams();
    }

    /**
     * Runs on the caller's thread straight away, unlike the Single-returning methods, which do
     * nothing until subscribed.
     */
    public void save(List<VodItem> items) {
        dao.replaceAll(items);
    }
}
