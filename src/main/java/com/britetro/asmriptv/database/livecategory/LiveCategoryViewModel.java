package com.britetro.asmriptv.database.livecategory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o;
import androidx.lifecycle.v;

import com.britetro.asmriptv.model.LiveCategory;

import g.a.a0.a;
import g.a.a0.b;

import java.util.List;

public class LiveCategoryViewModel extends v {
    private final LiveCategoryRepository repository;

    private o<List<LiveCategory>> categories;
    private a disposables;

    public LiveCategoryViewModel(LiveCategoryDao dao) {
        repository = new LiveCategoryRepository(dao);
        disposables = new a();
        categories = new o<>();
    }

    @Override
    protected void d() {
        super.d();
        // Disposing here stops pending queries from posting results after the view model is
        // cleared.
        disposables.d();
    }

    /**
     * Runs on the calling thread; the write is not moved to a background scheduler.
     */
    public void replaceCategories(List<LiveCategory> categories) {
        repository.replaceAll(categories);
    }

    public LiveData<List<LiveCategory>> getCategories() {
        return categories;
    }

    public void fetchCategories() {
        // The query runs on a background scheduler and its result is delivered on the main thread,
        // where the LiveData is set.
        b disposable = repository.getAll()
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(this::publishCategories, this::logError);
        // Kept in the composite so it can be disposed in d().
        disposables.c(disposable);
    }

    private void publishCategories(List<LiveCategory> categories) {
        this.categories.j(categories);
    }

    private void logError(Throwable error) {
        error.getMessage();
    }

    public void updateCategory(LiveCategory categories) {
        repository.update(categories);
    }
}
