package com.britetro.asmriptv.database.seriescategory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o;
import androidx.lifecycle.v;

import com.britetro.asmriptv.model.ChannelGroup;

import g.a.a0.a;
import g.a.a0.b;

import java.util.List;

public class SeriesCategoryViewModel extends v {

    private final SeriesCategoryRepository repository;
    private o<List<ChannelGroup>> seriesCategories;

    private a disposables;

    public SeriesCategoryViewModel(SeriesCategoryDao dao) {
        this.repository = new SeriesCategoryRepository(dao);
        this.disposables = new a();
        this.seriesCategories = new o<List<ChannelGroup>>();
    }

    /**
     * Posts the result through the observable holder that getSeriesCategories exposes.
     */
    private void onLoaded(List<ChannelGroup> seriesCategories) {
        this.seriesCategories.j(seriesCategories);
    }

    private void onError(Throwable e) {
        // Errors are swallowed, so a failed load leaves the last posted list in place.
        e.getMessage();
    }

    // Called when the view model is cleared
    @Override
    protected void d() {
        super.d();
        // Disposes pending loads so no result is delivered after the view model is gone.
        disposables.d();
    }

    public LiveData<List<ChannelGroup>> getSeriesCategories() {
        return seriesCategories;
    }

    public void replaceAll(List<ChannelGroup> categories){
        // Runs synchronously on the calling thread, so it must not be called from the main thread.
        repository.replaceAll(categories);
    }

    public void load() {
        // The query runs on a background scheduler and the result is delivered on the main thread.
        b subscription = repository.getAll()
                .i(g.a.h0.a.b())
                .f(g.a.z.b.a.a())
                .g(this::onLoaded, this::onError);
        disposables.c(subscription);
    }
}
