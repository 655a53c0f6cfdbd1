package com.britetro.asmriptv.database.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o;
import androidx.lifecycle.v;

import g.a.a0.b;

import com.britetro.asmriptv.model.ChannelState;

import java.util.List;

/**
 * Holds the per-origin item settings; subscriptions are collected so they end when the view model
 * is cleared.
 */
public class ItemSettingsViewModel extends v {

    private ItemSettingsRepository repository;
    private g.a.a0.a disposables;
    private o<List<ChannelState>> itemsLiveData;

    public ItemSettingsViewModel(ItemSettingsDaoBase dao) {
        repository = new ItemSettingsRepository(dao);
        disposables = new g.a.a0.a();
        itemsLiveData = new o<>();

    }

    @Override
    protected void d() {
        super.d();
        // Disposing here stops pending queries from posting into LiveData after the owner is gone.
        disposables.d();
    }

    /**
     * Blocking query on the caller's thread, unlike loadItems.
     */
    public int countFavorites(String entityId, int originId) {
        return repository.countFavorites(entityId, originId);
    }

    /**
     * Each call adds a new subscription; results are queried on the io scheduler and delivered on
     * the main thread before reaching LiveData.
     */
    public void loadItems(int originId) {
        final b disposable = repository.observeByOrigin(originId)
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(this::publishItems, this::logError);

        disposables.c(disposable);
    }

    public LiveData<List<ChannelState>> getItems() {
        return itemsLiveData;
    }


    /**
     * Writes synchronously on the calling thread; callers must keep it off the main thread.
     */
    public void save(ChannelState settings) {
        repository.upsert(settings);
    }

    public void saveAll(List<ChannelState> itemList) {
        repository.upsertAll(itemList);
    }


    private void publishItems(List<ChannelState> itemChannels) {
        itemsLiveData.l(itemChannels);
    }

    private void logError(Throwable throwable) {
        // Errors are swallowed: the message is read but not logged, and LiveData keeps its last
        // value.
        throwable.getMessage();
    }
}
