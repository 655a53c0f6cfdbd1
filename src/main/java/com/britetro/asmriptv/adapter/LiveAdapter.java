package com.britetro.asmriptv.adapter;

import android.content.Context;

import com.britetro.asmriptv.model.ChannelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The live screen's channel rows: number, name, and marks for favourite and locked channels.
 */
public class LiveAdapter extends TextListAdapter<ChannelItem> {

    public LiveAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    public void setChannels(List<ChannelItem> channels) {
        // The list is held as given, not copied; getChannel and the rows read it directly.
        items = channels;
        notifyDataSetChanged();
    }

    /** The channel at the position, or null when the position is outside the list. */
    public ChannelItem getChannel(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    String textOf(ChannelItem channel) {
        // Example: num 7, name "News", favourite and locked gives "7  News  ★  [locked]".
        return channel.getNum() + "  " + channel.getName()
                + (channel.isFavorite() ? "  \u2605" : "") + (channel.isLocked() ? "  [locked]" : "");
    }
}
