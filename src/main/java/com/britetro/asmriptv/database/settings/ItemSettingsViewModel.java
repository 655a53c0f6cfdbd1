/*
 * Holds the settings UI state. loadItems queries the repository on the io scheduler and publishes
 * each result into a LiveData on the main thread, while countFavorites, save and saveAll call the
 * repository synchronously on the caller's thread. Subscriptions are collected in a
 * CompositeDisposable, which is disposed in onCleared.
 */
package com.britetro.asmriptv.database.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.asmriptv.model.ChannelState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ItemSettingsViewModel extends ViewModel {

    private ItemSettingsRepository repository;
    private CompositeDisposable disposables;
    private MutableLiveData<List<ChannelState>> itemsLiveData;

    public ItemSettingsViewModel(ItemSettingsDaoBase dao) {
        repository = new ItemSettingsRepository(dao);
        disposables = new CompositeDisposable();
        itemsLiveData = new MutableLiveData<>();

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the subscriptions stops pending loads from publishing into the LiveData after
        // the ViewModel is cleared.
        disposables.dispose();
    }

    /**
     * This runs the query on the calling thread. With ItemSettingsDaoImpl it throws on the main
     * thread unless the database allows main-thread queries.
     */
    public int countFavorites(String entityId, int originId) {
        return repository.countFavorites(entityId, originId);
    }

    /**
     * Each call adds a new subscription, so a result from an earlier call can still arrive and
     * overwrite the LiveData value.
     */
    public void loadItems(int originId) {
        final Disposable disposable = repository.observeByOrigin(originId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::publishItems, this::logError);

        disposables.add(disposable);
    }

    public LiveData<List<ChannelState>> getItems() {
        return itemsLiveData;
    }


    public void save(ChannelState settings) {
        repository.upsert(settings);
    }

    public void saveAll(List<ChannelState> itemList) {
        repository.upsertAll(itemList);
    }


    private void publishItems(List<ChannelState> itemChannels) {
        itemsLiveData.setValue(itemChannels);
    }

    private void logError(Throwable throwable) {
        throwable.getMessage();
    }
}
