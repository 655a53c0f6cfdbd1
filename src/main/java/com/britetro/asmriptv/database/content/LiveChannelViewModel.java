package com.britetro.asmriptv.database.content;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o;
import androidx.lifecycle.v;

import com.britetro.asmriptv.model.ChannelItem;

import g.a.a0.a;
import g.a.a0.b;

import java.util.List;

/**
 * Holds one observable list per query and keeps every subscription in disposables, so all of them
 * are cancelled when the model is cleared.
 */
public class LiveChannelViewModel extends v {

    private final LiveChannelRepository repository;
    private a disposables;

    private o<List<ChannelItem>> archiveChannels;
    private o<List<ChannelItem>> favoriteChannels;
    private o<List<ChannelItem>> searchResults;
    private o<List<ChannelItem>> categoryChannels;

    public LiveChannelViewModel(ContentDao dao) {
        repository = new LiveChannelRepository(dao);
        disposables = new a();

        archiveChannels = new o<>();
        categoryChannels = new o<>();
        searchResults = new o<>();
        favoriteChannels = new o<>();
    }

    /**
     * Cancels pending queries, so no result is posted after the model is cleared.
     */
    @Override
    protected void d() {
        super.d();
        disposables.d();
    }

    /**
     * Runs the DAO's transactional replaceAll on the calling thread, with no scheduler.
     */
    public void saveChannels(List<ChannelItem> channels) {
        repository.upsertChannels(channels);
    }

    public LiveData<List<ChannelItem>> getCategoryChannels() {
        return categoryChannels;
    }

    public LiveData<List<ChannelItem>> getSearchResults() {
        return searchResults;
    }

    public LiveData<List<ChannelItem>> getFavoriteChannels() {
        return favoriteChannels;
    }

    public LiveData<List<ChannelItem>> getArchiveChannels() {
        return archiveChannels;
    }

    /**
     * Each call adds a new subscription and leaves earlier ones running, so results may arrive out
     * of order and the last one to finish wins.
     */
    public void loadCategoryChannels(String mac) {
        // The query runs on the g.a.h0.a.b() scheduler and its result is delivered on the
        // g.a.z.b.a.a() scheduler.
        b disposable = repository.getChannelsByCategory(mac)
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(this::postCategoryChannels, this::handleError);

        disposables.c(disposable);
    }

    public void searchChannels(String query) {
        b disposable = repository.searchChannelsByName(query)
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(this::postSearchResults, this::handleError);

        disposables.c(disposable);
    }

    public void loadFavoriteChannels() {
        b disposable = repository.getFavoriteChannels()
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(this::postFavoriteChannels, this::handleError);

        disposables.c(disposable);
    }

    public void loadArchiveChannels() {
        b disposable = repository.getArchiveChannels()
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(this::postArchiveChannels, this::handleError);

        disposables.c(disposable);
    }

    private void postCategoryChannels(List<ChannelItem> channels) {
        // Two setters are used in this class: the category and archive lists go through j, the
        // search and favorite lists through l.
        categoryChannels.j(channels);
    }

    private void postSearchResults(List<ChannelItem> channels) {
        searchResults.l(channels);
    }

    private void postFavoriteChannels(List<ChannelItem> channels) {
        favoriteChannels.l(channels);
    }

    private void postArchiveChannels(List<ChannelItem> channels) {
        archiveChannels.j(channels);
    }

    // Errors are read but otherwise ignored.
    private void handleError(Throwable throwable) {
        throwable.getMessage();
    }

    /**
     * Goes through the DAO's insert, which updates by id and does not add a missing row.
     */
    public void saveChannel(ChannelItem channelItem) {
        repository.insertChannel(channelItem);
    }
}
