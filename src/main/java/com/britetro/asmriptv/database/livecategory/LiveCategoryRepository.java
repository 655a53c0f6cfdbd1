/*
 * Passes LiveCategory reads and writes straight through to the DAO given at construction, adding
 * no threading or caching, so replaceAll and update run on the caller's thread.
 */
package com.britetro.asmriptv.database.livecategory;

import com.britetro.asmriptv.model.LiveCategory;

import io.reactivex.Single;

import java.util.List;

public class LiveCategoryRepository {
    private final LiveCategoryDao dao;

    public LiveCategoryRepository(LiveCategoryDao dao) {
        this.dao = dao;
    }

    public void replaceAll(List<LiveCategory> categories) {
        dao.replaceAll(categories);
    }

    public Single<List<LiveCategory>> getAll() {
        return dao.getAll();
    }

    public void update(LiveCategory category) {
        dao.update(category);
    }
}
