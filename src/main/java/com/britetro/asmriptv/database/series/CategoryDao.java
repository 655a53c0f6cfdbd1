/*
 * Abstract DAO for ChannelCategory rows whose queries a subclass supplies, each read returned as
 * an RxJava Single.
 */
package com.britetro.asmriptv.database.series;

import com.britetro.asmriptv.model.ChannelCategory;

import io.reactivex.Single;

import java.util.List;

public abstract class CategoryDao {

    abstract Single<List<ChannelCategory>> getByType(String seriesType);

    abstract Single<List<ChannelCategory>> getByName(String query);

    abstract Single<List<ChannelCategory>> getAll();

    abstract Single<List<ChannelCategory>> getCategoriesWithContent();

    abstract Single<List<ChannelCategory>> getAllCategories();

    abstract void clearTable();


    /**
     * Empties the table before inserting, so the given list becomes the table's full contents;
     * this method does not wrap the two steps in a single transaction.
     */
    void insertAll(List<ChannelCategory> list) {
        clearTable();
        insert(list);
    }

    abstract void insert(List<ChannelCategory> list);

}
