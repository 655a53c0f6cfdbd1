package com.britetro.asmriptv.database.content;

import com.britetro.asmriptv.model.ChannelItem;

import java.util.List;

public abstract class ContentDao {

    abstract g.a.u<List<ChannelItem>> observeAll();

    abstract g.a.u<List<ChannelItem>> observeByGroup(String groupId);

    abstract g.a.u<List<ChannelItem>> observeByCategory(String categoryId);

    abstract g.a.u<List<ChannelItem>> observeFavorites();

    abstract void insertAll(List<ChannelItem> itemChannels);


    abstract void clear();

    abstract void insert(ChannelItem channel);

    /**
     * Not transactional by itself, so a failure in insertAll leaves the table empty; the
     * implementation must wrap it if that matters.
     */
    void replaceAll(List<ChannelItem> channelItems) {
        clear();
        insertAll(channelItems);
    }
}
