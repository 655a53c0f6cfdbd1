/*
 * Exposes five LiveData lists of ChannelCategory for a UI to observe, each filled by a load method
 * that subscribes to a repository Single. Each load runs its query on the io scheduler and
 * delivers on the main thread. Every subscription goes into one CompositeDisposable that onCleared
 * disposes, so results are dropped once the view model is cleared. A failed load goes to onError,
 * and calling a load again starts a new query whose result replaces the earlier one.
 */
package com.britetro.asmriptv.database.series;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.asmriptv.model.ChannelCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SeriesViewModel extends ViewModel {
    private final SeriesRepository repository;
    /**
     * All five LiveData are created once in the constructor and never replaced, so observers
     * attached before a load receive its result.
     */
    private MutableLiveData<List<ChannelCategory>> allSeries;
    private MutableLiveData<List<ChannelCategory>> categorySeries;
    private MutableLiveData<List<ChannelCategory>> latestSeries;
    private MutableLiveData<List<ChannelCategory>> favorites;
    private MutableLiveData<List<ChannelCategory>> searchResults;
    private final CompositeDisposable disposables;

    public SeriesViewModel(CategoryDao dao) {
        this.repository = new SeriesRepository(dao);
        this.disposables = new CompositeDisposable();
        this.latestSeries = new MutableLiveData<>();
        this.allSeries = new MutableLiveData<>();
        this.searchResults = new MutableLiveData<>();
        this.categorySeries = new MutableLiveData<>();
        this.favorites=new MutableLiveData<>();
    }

    private void setLatest(List<ChannelCategory> channels) {
        // postValue schedules the update on the main thread; several posts made before it runs
        // collapse into the last one.
        latestSeries.postValue(channels);
    }

    private void setSearchResults(List<ChannelCategory> results) {
        // Unlike the other setters this uses setValue, which must run on the main thread; the
        // observeOn(mainThread) in search ensures that.
        searchResults.setValue(results);
    }

    private void setCategory(List<ChannelCategory> channels) {
        categorySeries.postValue(channels);
    }

    private void setAll(List<ChannelCategory> channels) {
        allSeries.postValue(channels);
    }
    private void  setFavorites(List<ChannelCategory> favorites){
        this.favorites.postValue(favorites);
    }

    private void onError(Throwable throwable) {
        // A failed load leaves the matching LiveData at its previous value, and nothing is emitted
        // to observers.
        String error = throwable.getMessage();

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops delivery of results still in flight, so no setter runs after the view
        // model is cleared.
        disposables.dispose();
    }

    /* Get LiveData for observing */
    public LiveData<List<ChannelCategory>> getCategory() {
        return categorySeries;
    }

    public LiveData<List<ChannelCategory>> getAll() {
        return allSeries;
    }
    public LiveData<List<ChannelCategory>> getFavorites() {
        return favorites;
    }


    public LiveData<List<ChannelCategory>> getLatest() {
        return latestSeries;
    }

    public LiveData<List<ChannelCategory>> getSearchResults() {
        return searchResults;
    }

    /* Public actions */
    public void insertAll(List<ChannelCategory> list) {
        // Runs on the caller's thread with no scheduler, unlike the load methods, so the database
        // work happens wherever this is called from.
        repository.insertAll(list);
    }

    /* Load all series */
    public void loadAll() {
        // The query runs on the io scheduler and the setter on the main thread. Calling loadAll
        // again starts another query whose result overwrites the last.
        Disposable disposable = repository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::setAll,
                        this::onError
                );
        disposables.add(disposable);
    }

    /* Load by category */
    public void loadByCategory(String category) {
        // With SeriesDaoImpl, a null category matches no rows and posts an empty list.
        Disposable disposable = repository.getByCategory(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::setCategory,
                        this::onError
                );
        disposables.add(disposable);
    }

    public void loadFavorites() {
        Disposable disposable = repository.getFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::setFavorites,
                        this::onError
                );
        disposables.add(disposable);
    }


    /* Load latest series */
    public void loadLatest() {
        Disposable disposable = repository.getLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::setLatest,
                        this::onError
                );
        disposables.add(disposable);
    }

    /* Search series */
    public void search(String query) {
        // Each call starts its own query, and all stay subscribed until cleared. With overlapping
        // searches, whichever finishes last sets searchResults, which need not be the latest
        // query.
        Disposable disposable = repository.search(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::setSearchResults,
                        this::onError
                );
        disposables.add(disposable);
    }
}
