/*
 * Holds category state for the UI. fetchCategories runs the DAO query on an I/O scheduler and
 * posts the list into the LiveData that getCategories exposes. replaceCategories and
 * updateCategory write through the repository on the calling thread. Subscriptions collect in a
 * CompositeDisposable that onCleared disposes.
 */
package com.britetro.asmriptv.database.livecategory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.asmriptv.model.LiveCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveCategoryViewModel extends ViewModel {
    private final LiveCategoryRepository repository;

    /**
     * Stays empty until a fetchCategories result arrives; each later fetch replaces the value.
     */
    private MutableLiveData<List<LiveCategory>> categories;
    private CompositeDisposable disposables;

    public LiveCategoryViewModel(LiveCategoryDao dao) {
        repository = new LiveCategoryRepository(dao);
        disposables = new CompositeDisposable();
        categories = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any query still running so no result is posted after the ViewModel is cleared.
        disposables.dispose();
    }

    public void replaceCategories(List<LiveCategory> categories) {
        // Runs synchronously here; with LiveCategoryDaoImpl this must be called off the main
        // thread.
        repository.replaceAll(categories);
    }

    public LiveData<List<LiveCategory>> getCategories() {
        return categories;
    }

    public void fetchCategories() {
        // Each call starts a new query and adds another subscription, so repeated calls post the
        // list again.
        Disposable disposable = repository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::publishCategories, this::logError);
        // Kept in the composite so it can be disposed in onCleared().
        disposables.add(disposable);
    }

    private void publishCategories(List<LiveCategory> categories) {
        this.categories.postValue(categories);
    }

    private void logError(Throwable error) {
        error.getMessage();
    }

    /**
     * Follows the same threading rule as replaceCategories.
     */
    public void updateCategory(LiveCategory category) {
        repository.update(category);
    }
}
