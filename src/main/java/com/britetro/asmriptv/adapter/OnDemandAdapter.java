/*
 * Grid adapter for catch-up channels: rows use item_ondemand, with getStreamIcon() loaded into
 * ondemand_icon and getName() shown in ondemand_name.
 */
package com.britetro.asmriptv.adapter;

import android.content.Context;

import com.britetro.asmriptv.model.ChannelItem;
import com.britetro.tsmriptz.R;

/**
 * The catch-up grid: each channel's icon and name.
 */
public class OnDemandAdapter extends GridAdapter<ChannelItem> {

    /**
     * Adds nothing to ClickListener; it gives callers outside the package a public listener type
     * to implement.
     */
    public interface OnItemClickListener extends ClickListener {
    }

    public OnDemandAdapter(Context context, OnItemClickListener listener) {
        super(context, listener, R.layout.item_ondemand, R.id.ondemand_icon, R.id.ondemand_name);
    }

    @Override
    String nameOf(ChannelItem channel) {
        return channel.getName();
    }

    @Override
    String imageOf(ChannelItem channel) {
        return channel.getStreamIcon();
    }
}
