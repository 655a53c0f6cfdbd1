/*
 * Row adapter for a season's episodes: TextListAdapter draws each row, and textOf supplies the
 * episode's title as its only text.
 */
package com.britetro.asmriptv.adapter;

import android.content.Context;

import com.britetro.asmriptv.model.Episode;

import java.util.List;

/**
 * A season's episodes by title.
 */
public class EpisodeAdapter extends TextListAdapter<Episode> {

    public EpisodeAdapter(Context context, List<Episode> episodes) {
        super(context, episodes);
    }

    @Override
    String textOf(Episode episode) {
        return episode.getTitle();
    }
}
