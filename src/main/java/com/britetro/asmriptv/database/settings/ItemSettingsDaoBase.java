/*
 * Declares the settings queries for ChannelState rows keyed by entity id and origin, and builds
 * upserts on top of them. Each item is counted by that key, then updated in place when a row
 * exists or inserted otherwise. ItemSettingsDaoImpl wraps both upserts in a transaction so that
 * the count and the write see one state.
 */
package com.britetro.asmriptv.database.settings;

import com.britetro.asmriptv.model.ChannelState;

import io.reactivex.Single;

import java.util.List;

public abstract class ItemSettingsDaoBase {
    abstract Single<List<ChannelState>> observeByOrigin(int originId);

    abstract int countByEntityAndOrigin(String entityId, int originId);

    abstract int countFavorites(String entityId, int originId);

    abstract void updateSettings(int itemOrder, boolean isFavorite, boolean isLocked, String entityId, int originId);

    abstract void updateLock(int itemOrder, boolean isLocked, String entityId, int originId);

    abstract void insert(ChannelState settings);


    // Existing rows only get their order and lock state updated; the favorite flag is left as stored.
    void upsertAll(List<ChannelState> itemList) {
        for (ChannelState state : itemList) {
            int itemCount = countByEntityAndOrigin(state.getEntityId(), state.getOrigin());
            if (itemCount > 0) {
                updateLock(state.getItemOrder(), state.isLocked(), state.getEntityId(), state.getOrigin());
            } else {
                insert(state);
            }
        }
    }

    /**
     * Unlike upsertAll, a matched row also has its favorite flag overwritten with the given
     * state's value.
     */
    void upsert(ChannelState state) {
        int itemCount = countByEntityAndOrigin(state.getEntityId(), state.getOrigin());
        if (itemCount > 0) {
            updateSettings(state.getItemOrder(), state.isFavorite(), state.isLocked(), state.getEntityId(), state.getOrigin());
        } else {
            insert(state);
        }
    }
}
