package com.britetro.asmriptv.database.series;

import com.britetro.asmriptv.model.ChannelCategory;

import g.a.u;

import java.util.List;

/**
 * Series category DAO; replaceAll is clear-then-insert and is only atomic if the implementation
 * adds a transaction.
 */
public abstract class CategoryDao {

    abstract u<List<ChannelCategory>> getByType(String seriesType);

    abstract u<List<ChannelCategory>> getByName(String query);

    abstract u<List<ChannelCategory>> getAll();

    abstract u<List<ChannelCategory>> getCategoriesWithContent();

    abstract u<List<ChannelCategory>> getAllCategories();

    abstract void clearTable();


    /**
     * Clear must come before insert, or the new rows would be deleted.
     */
    void insertAll(List<ChannelCategory> list) {
        clearTable();
        insert(list);
    }

    abstract void insert(List<ChannelCategory> list);

}
