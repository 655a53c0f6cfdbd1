package com.britetro.asmriptv.adapter;

import android.content.Context;

import com.britetro.asmriptv.model.LiveCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The live screen's category rows, which the user can move up and down.
 */
public class LiveCatAdapter extends TextListAdapter<LiveCategory> {

    public LiveCatAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    public void setCategories(List<LiveCategory> categories) {
        // The list must be mutable, because moveUp and moveDown swap elements inside it.
        items = categories;
        notifyDataSetChanged();
    }

    public List<LiveCategory> getCategories() {
        // Returns the held list, not a copy, so the order built with moveUp and moveDown is read
        // from here.
        return items;
    }

    public LiveCategory getCategory(int position) {
        return items.get(position);
    }

    /** Swaps the category with the one above it. */
    public void moveUp(int position) {
        // Position 0 has no row above it, and the swap then throws IndexOutOfBoundsException.
        // Valid positions are 1 to size-1.
        Collections.swap(items, position, position - 1);
        notifyDataSetChanged();
    }

    /** Swaps the category with the one below it. */
    public void moveDown(int position) {
        // The last position has no row below it, and the swap then throws
        // IndexOutOfBoundsException. Valid positions are 0 to size-2.
        Collections.swap(items, position, position + 1);
        notifyDataSetChanged();
    }

    @Override
    String textOf(LiveCategory category) {
        return category.getCategoryName() + (category.isLocked() ? "  [locked]" : "");
    }
}
