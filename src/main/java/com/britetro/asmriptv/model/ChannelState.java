/*
 * Holds an item's settings; entityId is text, so one column keys items of every origin.
 */
package com.britetro.asmriptv.model;

/**
 * Per-item settings (order, favourite, lock), a row of item_settings_table; origin tells the item's
 * kind: 1 channel, 2 live category, 3 movie, 4 series.
 */
public class ChannelState {
    private int id;
    private String entityId;
    private int itemOrder;
    private boolean favorite;
    private boolean locked;
    private int origin;

    /**
     * Stores every argument as given; origin is not checked against the four listed kinds.
     */
    public ChannelState(int id, String entityId, int itemOrder, boolean favorite, boolean locked, int origin) {
        this.id = id;
        this.entityId = entityId;
        this.itemOrder = itemOrder;
        this.favorite = favorite;
        this.locked = locked;
        this.origin = origin;
    }

    /**
     * Delegates with id 0; for example new ChannelState("42", 3, true, false, 1) gives id 0, order
     * 3, favourite, unlocked, origin 1, a channel.
     */
    public ChannelState(String entityId, int itemOrder, boolean favorite, boolean locked, int origin) {
        this(0, entityId, itemOrder, favorite, locked, origin);
    }

    public int getId() {
        return id;
    }

    public String getEntityId() {
        return entityId;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * favorite is the only field with a setter; order, lock and origin stay as constructed.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getOrigin() {
        return origin;
    }
}
