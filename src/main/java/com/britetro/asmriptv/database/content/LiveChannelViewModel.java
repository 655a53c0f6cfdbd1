/*
 * Holds four LiveData lists of channels and fills each one from a repository query. Each load
 * method subscribes on the io scheduler, adds the subscription to one CompositeDisposable, and on
 * success stores the list in the matching LiveData on the main thread. onCleared disposes every
 * subscription, so no result is delivered after the ViewModel is cleared. A failed query goes to
 * handleError and leaves the LiveData as it was. The two save methods write through the repository
 * on the calling thread.
 */
package com.britetro.asmriptv.database.content;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.asmriptv.model.ChannelItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveChannelViewModel extends ViewModel {

    private final LiveChannelRepository repository;
    /**
     * Collects every subscription started by the load methods, one per call, until onCleared.
     * After dispose, any disposable added to it is disposed at once.
     */
    private CompositeDisposable disposables;

    /**
     * Each LiveData has no value until its first successful load; observers get nothing before
     * that.
     */
    private MutableLiveData<List<ChannelItem>> archiveChannels;
    private MutableLiveData<List<ChannelItem>> favoriteChannels;
    private MutableLiveData<List<ChannelItem>> searchResults;
    private MutableLiveData<List<ChannelItem>> categoryChannels;

    public LiveChannelViewModel(ContentDao dao) {
        repository = new LiveChannelRepository(dao);
        disposables = new CompositeDisposable();

        archiveChannels = new MutableLiveData<>();
        categoryChannels = new MutableLiveData<>();
        searchResults = new MutableLiveData<>();
        favoriteChannels = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels queries still in flight, so their callbacks never update LiveData
        // after the ViewModel is cleared.
        disposables.dispose();
    }

    /**
     * Blocks the calling thread until the DAO's replaceAll finishes.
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

    public void loadCategoryChannels(String categoryId) {
        // The query runs on the Schedulers.io() scheduler and its result is delivered on the
        // AndroidSchedulers.mainThread() scheduler.
        Disposable disposable = repository.getChannelsByCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postCategoryChannels, this::handleError);

        disposables.add(disposable);
    }

    public void searchChannels(String query) {
        Disposable disposable = repository.searchChannelsByName(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postSearchResults, this::handleError);

        disposables.add(disposable);
    }

    public void loadFavoriteChannels() {
        Disposable disposable = repository.getFavoriteChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postFavoriteChannels, this::handleError);

        disposables.add(disposable);
    }

    public void loadArchiveChannels() {
        Disposable disposable = repository.getArchiveChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postArchiveChannels, this::handleError);

        disposables.add(disposable);
    }

    private void postCategoryChannels(List<ChannelItem> channels) {
        // postValue hands the list to the main thread later, so observers see it after this
        // callback returns; if several posts arrive before then, only the last is delivered.
        categoryChannels.postValue(channels);
    }

    private void postSearchResults(List<ChannelItem> channels) {
        // setValue must run on the main thread, which the observeOn in searchChannels ensures;
        // observers are notified before this returns.
        searchResults.setValue(channels);
    }

    private void postFavoriteChannels(List<ChannelItem> channels) {
        favoriteChannels.setValue(channels);
    }

    private void postArchiveChannels(List<ChannelItem> channels) {
        archiveChannels.postValue(channels);
    }

    // Errors are read but otherwise ignored.
    private void handleError(Throwable throwable) {
        throwable.getMessage();
    }

    public void saveChannel(ChannelItem channelItem) {
        // With LiveChannelDaoImpl, insert checks the thread first, so calling this from the main
        // thread throws unless main-thread queries are allowed.
        repository.insertChannel(channelItem);
    }
}
