package com.britetro.asmriptv.database.dao;

import com.britetro.asmriptv.model.VodItem;

import g.a.u;

import java.util.List;

public abstract class LiveStreamDao {

    abstract void insert(List<VodItem> vodItems);

    abstract u<List<VodItem>> getAllStreams();

    abstract u<List<VodItem>> getStreamsByCategory(String category_id);

    abstract u<List<VodItem>> searchStreams(String query);

    abstract u<List<VodItem>> getFavoriteStreams();

    abstract u<List<VodItem>> getStreamsByOrder();

    abstract u<VodItem> getFirstStream();

    abstract void deleteAll();

    /**
     * Clears all streams before inserting the new list; neither step here runs in a transaction,
     * and an empty list leaves the table empty.
     */
    void replaceAll(List<VodItem> vodItems) {
        deleteAll();
        insert(vodItems);
    }
}
