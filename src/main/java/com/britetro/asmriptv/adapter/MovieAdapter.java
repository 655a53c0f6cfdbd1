/*
 * Grid adapter for movies: rows use item_movie, with the poster from getStreamIcon() loaded into
 * iv_poster and getName() shown in movie_name.
 */
package com.britetro.asmriptv.adapter;

import android.content.Context;

import com.britetro.asmriptv.model.VodItem;
import com.britetro.tsmriptz.R;

/**
 * The movie grid: poster and name.
 */
public class MovieAdapter extends GridAdapter<VodItem> {

    /**
     * Adds nothing to ClickListener; it gives callers outside the package a public listener type
     * to implement.
     */
    public interface OnItemClickListener extends ClickListener {
    }

    public MovieAdapter(Context context, OnItemClickListener listener) {
        super(context, listener, R.layout.item_movie, R.id.iv_poster, R.id.movie_name);
    }

    @Override
    String nameOf(VodItem movie) {
        return movie.getName();
    }

    @Override
    String imageOf(VodItem movie) {
        return movie.getStreamIcon();
    }
}
