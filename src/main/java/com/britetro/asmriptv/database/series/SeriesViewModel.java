package com.britetro.asmriptv.database.series;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o;
import androidx.lifecycle.v;

import com.britetro.asmriptv.model.ChannelCategory;

import g.a.a0.a;
import g.a.a0.b;

import java.util.List;

/**
 * Each load keeps its own holder, so results from one query never overwrite another's.
 */
public class SeriesViewModel extends v {
    private final SeriesRepository repository;
    private o<List<ChannelCategory>> allSeries;
    private o<List<ChannelCategory>> categorySeries;
    private o<List<ChannelCategory>> latestSeries;
    private o<List<ChannelCategory>> favorites;
    private o<List<ChannelCategory>> searchResults;
    /**
     * Holds every subscription so it can be disposed when the view model is cleared.
     */
    private final a disposables;

    public SeriesViewModel(CategoryDao dao) {
        this.repository = new SeriesRepository(dao);
        this.disposables = new a();
        this.latestSeries = new o<>();
        this.allSeries = new o<>();
        this.searchResults = new o<>();
        this.categorySeries = new o<>();
        this.favorites=new o<>();
    }

    private void setLatest(List<ChannelCategory> channels) {
        // Delivery is asynchronous; observers see the value on a later main-thread pass.
        latestSeries.j(channels);
    }

    private void setSearchResults(List<ChannelCategory> results) {
        // Unlike the other setters, this uses l, not j.
        searchResults.l(results);
    }

    private void setCategory(List<ChannelCategory> channels) {
        categorySeries.j(channels);
    }

    private void setAll(List<ChannelCategory> channels) {
        allSeries.j(channels);
    }
    private void  setFavorites(List<ChannelCategory> favorites){
        this.favorites.j(favorites);
    }

    /**
     * The message is read but not used, so a failed load leaves the previous value in place.
     */
    private void onError(Throwable throwable) {
        String error = throwable.getMessage();

    }

    @Override
    protected void d() {
        super.d();
        // Disposes pending queries so no results reach the holders after clearing.
        disposables.d();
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
        // Runs synchronously on the caller's thread, so it must not be called from the main
        // thread.
        repository.insertAll(list);
    }

    /* Load all series */
    public void loadAll() {
        // Queries run on the io scheduler, and results are observed on the Android main thread.
        b disposable = repository.getAll()
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(
                        this::setAll,
                        this::onError
                );
        // Each call adds a new subscription, and earlier ones are not cancelled, so overlapping
        // loads may arrive in any order.
        disposables.c(disposable);
    }

    /* Load by category */
    public void loadByCategory(String category) {
        b disposable = repository.getByCategory(category)
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(
                        this::setCategory,
                        this::onError
                );
        disposables.c(disposable);
    }

    public void loadFavorites() {
        b disposable = repository.getFavorites()
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(
                        this::setFavorites,
                        this::onError
                );
        disposables.c(disposable);
    }


    /* Load latest series */
    public void loadLatest() {
        b disposable = repository.getLatest()
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(
                        this::setLatest,
                        this::onError
                );
        disposables.c(disposable);
    }

    /* Search series */
    public void search(String query) {
        b disposable = repository.search(query)
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(
                        this::setSearchResults,
                        this::onError
                );
        disposables.c(disposable);
    }
}
