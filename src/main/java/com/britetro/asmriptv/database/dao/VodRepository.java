package com.britetro.asmriptv.database.dao;

import com.britetro.asmriptv.model.VodItem;

import g.a.u;

import java.util.List;

/**
 * Thin wrapper over the DAO. Each method maps directly to one DAO call and adds no caching.
 */
public class VodRepository {

    private final LiveStreamDao dao;

    public VodRepository(LiveStreamDao dao) {
        this.dao = dao;
    }

    public u<List<VodItem>> getByCategory(String id) {
        return dao.getStreamsByCategory(id);
    }

    public u<List<VodItem>> searchByName(String name) {
        return dao.searchStreams(name);
    }

    public u<List<VodItem>> getUncategorized() {
        return dao.getAllStreams();
    }

    /**
     * Favorites come from item_settings_table, not from the item's own favorite flag.
     */
    public u<List<VodItem>> getFavorites() {
        return dao.getStreamsByOrder();
    }

    public u<VodItem> getLatest() {
        return dao.getFirstStream();
    }

    public u<List<VodItem>> getRecent() {
        return dao.getFavoriteStreams();
    }

    /**
     * Runs synchronously on the calling thread, wrapped in the DAO's transaction.
     */
    public void save(List<VodItem> items) {
        dao.replaceAll(items);
    }
}
