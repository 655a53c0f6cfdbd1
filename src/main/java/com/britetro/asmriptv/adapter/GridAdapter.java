/*
 * Base RecyclerView adapter for image-and-name grids. Subclasses fix the row layout and the ids of
 * its image and name views. Through nameOf and imageOf they also say which text and image each
 * item shows. This class inflates the rows, binds them with Glide and reports taps to the
 * ClickListener.
 */
package com.britetro.asmriptv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of items shown as an image and a name; a tap goes to the listener with the position.
 */
abstract class GridAdapter<T> extends RecyclerView.Adapter<GridAdapter.Holder> {

    interface ClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final ClickListener listener;
    private final int layoutId;
    private final int imageId;
    private final int nameId;
    /**
     * Starts empty, so the grid shows no rows until setItems is called.
     */
    private List<T> items = new ArrayList<>();

    GridAdapter(Context context, ClickListener listener, int layoutId, int imageId, int nameId) {
        this.context = context;
        this.listener = listener;
        this.layoutId = layoutId;
        this.imageId = imageId;
        this.nameId = nameId;
    }

    abstract String nameOf(T item);

    abstract String imageOf(T item);

    public void setItems(List<T> items) {
        // Kept as passed, not copied; every row is redrawn because no finer change is reported.
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new Holder(view, view.findViewById(imageId), view.findViewById(nameId));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = items.get(position);
        holder.name.setText(nameOf(item));
        Glide.with(context).load(imageOf(item)).into(holder.image);
        // The position is read when the tap happens, not captured at bind time, so it stays right
        // after rows shift; it can be RecyclerView.NO_POSITION while a change is pending.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view, ImageView image, TextView name) {
            super(view);
            this.image = image;
            this.name = name;
        }
    }
}
