/*
 * Declares the data-access operations for stored VodItem streams, each read returning an RxJava
 * Single; subclasses supply the queries, and replaceAll combines two of them.
 */
package com.britetro.asmriptv.database.dao;

import com.britetro.asmriptv.model.VodItem;

import io.reactivex.Single;

import java.util.List;

public abstract class LiveStreamDao {

    abstract void insert(List<VodItem> vodItems);

    abstract Single<List<VodItem>> getAllStreams();

    abstract Single<List<VodItem>> getStreamsByCategory(String category_id);

    abstract Single<List<VodItem>> searchStreams(String query);

    abstract Single<List<VodItem>> getFavoriteStreams();

    abstract Single<List<VodItem>> getStreamsByOrder();

    abstract Single<VodItem> getFirstStream();

    abstract void deleteAll();

    /**
     * Deletes before inserting so earlier rows do not remain alongside the new list.
     */
    void replaceAll(List<VodItem> vodItems) {
        deleteAll();
        insert(vodItems);
    }
}
