/*
 * Assigns MoviesFragment's three view fields from the inflated layout and clears them again on
 * unbind. findRequiredViewAsType throws if an id is missing or the view has another type, so the
 * layout must keep these ids and classes.
 */
package com.britetro.asmriptv.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.tsmriptz.R;

public class MoviesFragment_ViewBinding implements Unbinder {
    private MoviesFragment target;

    public MoviesFragment_ViewBinding(MoviesFragment target, View source) {
        this.target = target;

        target.mMoviesRV = Utils.findRequiredViewAsType(source, R.id.rv_movies, "field 'mMoviesRV'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pac_content, "field 'radioGroup'", RadioGroup.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);

    }

    @Override
    public void unbind() {
        MoviesFragment target = this.target;
        // unbind works once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so the binding no longer refers to
        // the fragment.
        this.target = null;

        target.mMoviesRV = null;
        target.radioGroup = null;
        target.searchView = null;

    }
}
