/*
 * Exposes VOD item lists and one selected item to the UI as LiveData. Each load method runs a
 * VodRepository query on the io scheduler and delivers the result on the main thread into its own
 * MutableLiveData. Every subscription goes into one CompositeDisposable, which onCleared disposes,
 * so pending queries stop delivering once the ViewModel is gone. Saving calls the repository
 * directly, with no scheduler applied.
 */
package com.britetro.asmriptv.database.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.asmriptv.model.VodItem;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VodCategoryViewModel extends ViewModel {
    private final VodRepository repository;
    /**
     * Collects every load subscription so that onCleared can cancel them all at once.
     */
    private CompositeDisposable disposables;
    private MutableLiveData<List<VodItem>> vodCategories;
    private MutableLiveData<List<VodItem>> filteredVodCategories;
    private MutableLiveData<List<VodItem>> streams;
    private MutableLiveData<List<VodItem>> categories;
    private MutableLiveData<VodItem> selectedItem;

    public VodCategoryViewModel(LiveStreamDao dao) {
        this.repository = new VodRepository(dao);
        disposables = new CompositeDisposable();
        vodCategories = new MutableLiveData<>();
        filteredVodCategories = new MutableLiveData<>();
        new MutableLiveData<>();
        categories = new MutableLiveData<>();
        selectedItem = new MutableLiveData<>();
        streams = new MutableLiveData<>();
    }

    private void postVodCategories(List<VodItem> posts) {
        vodCategories.postValue(posts);
    }

    /**
     * Uses setValue rather than postValue, which requires the main thread;
     * loadFilteredVodCategories observes on the main thread, so the value is set synchronously
     * there.
     */
    private void postFilteredVodCategories(List<VodItem> posts) {
        filteredVodCategories.setValue(posts);
    }

    private void postCategories(List<VodItem> posts) {
        categories.postValue(posts);
    }

    /**
     * Reads the failure message into a local only; nothing is posted, so observers keep whatever
     * value the LiveData held before the failed load.
     */
    private void onError(Throwable throwable) {
        String error = throwable.getMessage();
    }

    private void postStreams(List<VodItem> items) {
        streams.postValue(items);
    }

    private void postSelectedItem(VodItem item) {
        selectedItem.postValue(item);
    }

    @Override
    protected void onCleared() {
        // Disposing here cancels queries still in flight, so no result is posted into LiveData
        // after the ViewModel is cleared.
        super.onCleared();
        disposables.dispose();
    }

    public LiveData<List<VodItem>> getCategories() {
        return categories;
    }

    public LiveData<List<VodItem>> getStreams() {
        return streams;
    }

    public LiveData<VodItem> getSelectedItem() {
        return selectedItem;
    }

    public LiveData<List<VodItem>> getVodCategories() {
        return vodCategories;
    }

    public LiveData<List<VodItem>> getFilteredVodCategories() {
        return filteredVodCategories;
    }

    /**
     * Runs the repository write on the caller's thread, unlike the load methods.
     */
    public void saveVodCategories(List<VodItem> list) {
        repository.save(list);
    }

    /**
     * An id of "0" selects the repository's uncategorized query, and any other id is passed to
     * getByCategory; both deliver to categories. The id must be non-null because equals is called
     * on it.
     */
    public void loadCategories(String id) {
        Single<List<VodItem>> single;
        Consumer<List<VodItem>> onSuccess;
        Consumer<Throwable> onError;
        if (id.equals("0")) {
            single = repository.getUncategorized()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            onSuccess = this::postCategories;
            onError = this::onError;
        } else {
            single = repository.getByCategory(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            onSuccess = this::postCategories;
            onError = this::onError;
        }

        // Each call starts a new subscription without cancelling earlier ones, so if two loads
        // overlap, observers end up holding whichever result arrives last.
        Disposable disposable = single
                .subscribe(onSuccess, onError);

        disposables.add(disposable);
    }

    /**
     * Delivers the repository's getFavorites result to streams.
     */
    public void loadStreams() {
        Disposable disposable = repository.getFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postStreams, this::onError);

        disposables.add(disposable);
    }

    /**
     * Delivers the single item from the repository's getLatest to selectedItem.
     */
    public void loadSelectedItem() {
        Disposable disposable = repository.getLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postSelectedItem, this::onError);

        disposables.add(disposable);
    }

    public void loadVodCategories() {
        Disposable disposable = repository.getRecent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postVodCategories, this::onError);

        disposables.add(disposable);
    }

    /**
     * Every query string starts its own search, and earlier searches are not cancelled, so results
     * are set in the order the searches complete.
     */
    public void loadFilteredVodCategories(String query) {
        Disposable disposable = repository.searchByName(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postFilteredVodCategories, this::onError);

        disposables.add(disposable);
    }
}
