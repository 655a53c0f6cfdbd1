/*
 * Assigns OnDemandFragment's recycler field from the inflated layout and clears it on unbind.
 * findRequiredViewAsType throws if the id is missing or is not a RecyclerView.
 */
package com.britetro.asmriptv.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.tsmriptz.R;

public class OnDemandFragment_ViewBinding implements Unbinder {
    private OnDemandFragment target;

    public OnDemandFragment_ViewBinding(OnDemandFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.movies_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OnDemandFragment target = this.target;
        // unbind works once; a second call throws since the target is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
