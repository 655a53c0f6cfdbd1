/*
 * Passes calls from the ViewModel straight to a ContentDao, forwarding each argument unchanged. It
 * returns the DAO's Single for reads and performs the DAO's write on the calling thread.
 */
package com.britetro.asmriptv.database.content;

import com.britetro.asmriptv.model.ChannelItem;

import io.reactivex.Single;

import java.util.List;

public class LiveChannelRepository {

    private final ContentDao dao;

    public LiveChannelRepository(ContentDao dao) {
        this.dao = dao;
    }

    public Single<List<ChannelItem>> getChannelsByCategory(String categoryId) {
        return dao.observeByCategory(categoryId);
    }

    public Single<List<ChannelItem>> searchChannelsByName(String name) {
        return dao.observeByGroup(name);
    }

    public Single<List<ChannelItem>> getFavoriteChannels() {
        return dao.observeAll();
    }

    public Single<List<ChannelItem>> getArchiveChannels() {
        return dao.observeFavorites();
    }

    /**
     * Runs synchronously and blocks the caller until the DAO returns; any thread check or
     * transaction comes from the DAO.
     */
    public void upsertChannels(List<ChannelItem> channels) {
        dao.replaceAll(channels);
    }

    public void insertChannel(ChannelItem channelItem) {
        dao.insert(channelItem);
    }
}
