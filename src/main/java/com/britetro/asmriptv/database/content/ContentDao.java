/*
 * Declares channel-item queries returning Single results plus write operations, and builds
 * replaceAll from them by calling clear and then insertAll, so the store ends up holding exactly
 * the given list. This method opens no transaction itself.
 */
package com.britetro.asmriptv.database.content;

import com.britetro.asmriptv.model.ChannelItem;

import io.reactivex.Single;

import java.util.List;

public abstract class ContentDao {

    abstract Single<List<ChannelItem>> observeAll();

    abstract Single<List<ChannelItem>> observeByGroup(String groupId);

    abstract Single<List<ChannelItem>> observeByCategory(String categoryId);

    abstract Single<List<ChannelItem>> observeFavorites();

    abstract void insertAll(List<ChannelItem> itemChannels);


    abstract void clear();

    abstract void insert(ChannelItem channel);

    void replaceAll(List<ChannelItem> channelItems) {
        clear();
        insertAll(channelItems);
    }
}
