/*
 * Exposes series categories to the UI as LiveData. load runs the DAO query on an IO thread and
 * posts the list from the main thread, while replaceAll writes through synchronously. Every load
 * subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package com.britetro.asmriptv.database.seriescategory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.asmriptv.model.ChannelGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SeriesCategoryViewModel extends ViewModel {

    private final SeriesCategoryRepository repository;
    /**
     * Holds no value until the first load succeeds; each later successful load replaces it.
     */
    private MutableLiveData<List<ChannelGroup>> seriesCategories;

    private CompositeDisposable disposables;

    public SeriesCategoryViewModel(SeriesCategoryDao dao) {
        this.repository = new SeriesCategoryRepository(dao);
        this.disposables = new CompositeDisposable();
        this.seriesCategories = new MutableLiveData<List<ChannelGroup>>();
    }

    private void onLoaded(List<ChannelGroup> seriesCategories) {
        this.seriesCategories.postValue(seriesCategories);
    }

    private void onError(Throwable e) {
        e.getMessage();
    }

    // Called when the view model is cleared
    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any query still running, so onLoaded is not called after the view model is
        // cleared.
        disposables.dispose();
    }

    public LiveData<List<ChannelGroup>> getSeriesCategories() {
        return seriesCategories;
    }

    /**
     * Runs synchronously; the DAO's clear step rejects the main thread, so callers must call this
     * from a background thread.
     */
    public void replaceAll(List<ChannelGroup> categories){
        repository.replaceAll(categories);
    }

    /**
     * Each call starts a fresh query and adds its subscription, so calling it again reloads and
     * posts a new list.
     */
    public void load() {
        Disposable subscription = repository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, this::onError);
        disposables.add(subscription);
    }
}
