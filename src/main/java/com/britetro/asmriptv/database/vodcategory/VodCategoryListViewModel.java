/*
 * Holds the VOD category list as LiveData for the UI. loadCategories reads all categories through
 * VodCategoryRepository on the io scheduler and posts them from the main thread. saveCategories
 * replaces the stored list. Subscriptions are kept in a CompositeDisposable that onCleared
 * disposes, so results stop arriving once the ViewModel is cleared.
 */
package com.britetro.asmriptv.database.vodcategory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.britetro.asmriptv.model.Category;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VodCategoryListViewModel extends ViewModel {
    private final VodCategoryRepository repository;
    private CompositeDisposable disposables;
    private MutableLiveData<List<Category>> categories;


    public VodCategoryListViewModel(VodCategoryDao dao) {
        this.repository = new VodCategoryRepository(dao);
        disposables = new CompositeDisposable();
        categories = new MutableLiveData<>();
    }

    private void postCategories(List<Category> posts) {
        categories.postValue(posts);
    }

    private void onError(Throwable throwable) {
        // Reads only the message; categories keeps its previous value when a load fails.
        String error = throwable.getMessage();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Runs on the caller's thread; with VodCategoryDao_Impl the clear and insert assert they are
     * not on the main thread, so calling this from the UI thread throws.
     */
    public void saveCategories(List<Category> list) { repository.save(list);}

    public LiveData<List<Category>> getCategories() {
        return categories;
    }

    public void loadCategories() {
        Disposable disposable = repository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postCategories, this::onError);

        disposables.add(disposable);

    }

}
