/*
 * Passes reads and writes straight to the DAO it is given. getAll's Single queries only when
 * subscribed, and replaceAll runs on the caller's thread.
 */
package com.britetro.asmriptv.database.seriescategory;

import com.britetro.asmriptv.model.ChannelGroup;

import io.reactivex.Single;

import java.util.List;

public class SeriesCategoryRepository {

    private final SeriesCategoryDao dao;

    public SeriesCategoryRepository(SeriesCategoryDao dao) {
        this.dao = dao;
    }

    public Single<List<ChannelGroup>> getAll() {
        return dao.getAll();
    }

    public void replaceAll(List<ChannelGroup> categories) {
        dao.replaceAll(categories);
    }
}
