/*
 * Base ListView adapter whose rows are single TextViews from item_text; subclasses only say,
 * through textOf, what each item reads.
 */
package com.britetro.asmriptv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.tsmriptz.R;

import java.util.List;

/**
 * A list whose rows are one line of text each.
 */
abstract class TextListAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Package-private so subclasses can swap in a new list before notifying.
     */
    List<T> items;

    TextListAdapter(Context context, List<T> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    abstract String textOf(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when offered; item_text must have a TextView as its root, or
        // this cast throws.
        TextView row = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.item_text, parent, false));
        row.setText(textOf(items.get(position)));
        return row;
    }
}
