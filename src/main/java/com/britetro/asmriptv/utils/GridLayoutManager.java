/*
 * Thin subclass of RecyclerView's grid layout manager whose constructor passes span count,
 * orientation and reverse flag to the parent unchanged.
 */
package com.britetro.asmriptv.utils;

import android.content.Context;

/**
 * The grids' layout manager.
 */
public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
