/*
 * Passes ChannelState settings calls straight through to the DAO it is given, adding no caching,
 * threading or transformation. The reactive read stays a Single, and the counts and upserts stay
 * synchronous on the caller's thread.
 */
package com.britetro.asmriptv.database.settings;

import com.britetro.asmriptv.model.ChannelState;

import io.reactivex.Single;

import java.util.List;

public class ItemSettingsRepository {

    private final ItemSettingsDaoBase dao;

    public ItemSettingsRepository(ItemSettingsDaoBase dao) {
        this.dao = dao;
    }

    public Single<List<ChannelState>> observeByOrigin(int origin) {
        return dao.observeByOrigin(origin);
    }


    public int countFavorites(String entityId, int originId) {
        return dao.countFavorites(entityId, originId);
    }

    public void upsert(ChannelState settings) {
        dao.upsert(settings);
    }

    public void upsertAll(List<ChannelState> itemList) {
        dao.upsertAll(itemList);
    }
}
