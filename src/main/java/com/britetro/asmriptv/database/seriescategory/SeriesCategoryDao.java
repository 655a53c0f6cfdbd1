package com.britetro.asmriptv.database.seriescategory;

import com.britetro.asmriptv.model.ChannelGroup;

import io.reactivex.Single;

import java.util.List;

public abstract class SeriesCategoryDao {

    // Only categories that contain at least one series, plus the -1 entry
    abstract Single<List<ChannelGroup>> getAll();

    abstract void insert(List<ChannelGroup> categories);

    abstract void clear();

    /**
     * Clears first so the table ends up holding exactly the given list; in the Room implementation
     * both steps share one transaction.
     */
    void replaceAll(List<ChannelGroup> categories) {
        clear();
        insert(categories);
    }

}
