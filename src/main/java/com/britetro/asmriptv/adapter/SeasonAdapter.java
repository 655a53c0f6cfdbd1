/*
 * Row adapter for a series' seasons: TextListAdapter draws each row, and textOf supplies the
 * season's name as its only text.
 */
package com.britetro.asmriptv.adapter;

import android.content.Context;

import com.britetro.asmriptv.model.Season;

import java.util.List;

/**
 * A series' seasons by name.
 */
public class SeasonAdapter extends TextListAdapter<Season> {

    public SeasonAdapter(Context context, List<Season> seasons) {
        super(context, seasons);
    }

    @Override
    String textOf(Season season) {
        return season.getName();
    }
}
