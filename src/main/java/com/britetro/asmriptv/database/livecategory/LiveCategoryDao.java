/*
 * Declares storage operations for LiveCategory rows, with reads returned as a Single;
 * LiveCategoryDaoImpl implements them.
 */
package com.britetro.asmriptv.database.livecategory;

import com.britetro.asmriptv.model.LiveCategory;

import io.reactivex.Single;

import java.util.List;

public abstract class LiveCategoryDao {
    abstract void insert(List<LiveCategory> liveCategories);

    abstract void update(LiveCategory liveCategory);

    abstract Single<List<LiveCategory>> getAll();

    abstract void deleteAll();

    /**
     * Order matters: deleting after inserting would empty the table.
     */
    void replaceAll(List<LiveCategory> liveCategories) {
        deleteAll();
        insert(liveCategories);
    }
}
