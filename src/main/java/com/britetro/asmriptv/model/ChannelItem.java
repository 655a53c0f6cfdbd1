/*
 * Holds one live channel row; every field is fixed at construction except favorite and locked,
 * which the setters change in place on this object.
 */
package com.britetro.asmriptv.model;

/**
 * A live channel, a row of live_table.
 */
public class ChannelItem {
    /**
     * Row key, separate from streamId and num.
     */
    private int id;
    private Integer num;
    private String name;
    private String streamType;
    /**
     * Boxed, so a missing id stays null instead of 0; num, tvArchive and tvArchiveDuration behave
     * the same.
     */
    private Integer streamId;
    private String streamIcon;
    /**
     * Text, kept apart from streamId; nothing here links the two.
     */
    private String epgChannelId;
    private String added;
    /**
     * Text, of the same type as Category's categoryId.
     */
    private String categoryId;
    private String customSid;
    private Integer tvArchive;
    private String directSource;
    private Integer tvArchiveDuration;
    /**
     * Only these two flags change after construction; a change lives only on this object until
     * something writes it elsewhere.
     */
    private boolean favorite;
    private boolean locked;

    /**
     * Stores every argument as given, nulls included; no value is checked.
     */
    public ChannelItem(int id, Integer num, String name, String streamType, Integer streamId, String streamIcon, String epgChannelId, String added, String categoryId, String customSid, Integer tvArchive, String directSource, Integer tvArchiveDuration, boolean favorite, boolean locked) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.epgChannelId = epgChannelId;
        this.added = added;
        this.categoryId = categoryId;
        this.customSid = customSid;
        this.tvArchive = tvArchive;
        this.directSource = directSource;
        this.tvArchiveDuration = tvArchiveDuration;
        this.favorite = favorite;
        this.locked = locked;
    }

    public int getId() {
        return id;
    }

    public Integer getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getStreamType() {
        return streamType;
    }

    /**
     * May return null; unboxing the result into an int would throw.
     */
    public Integer getStreamId() {
        return streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCustomSid() {
        return customSid;
    }

    public Integer getTvArchive() {
        return tvArchive;
    }

    public String getDirectSource() {
        return directSource;
    }

    /**
     * May return null, and so may getTvArchive; both need a null check before any arithmetic.
     */
    public Integer getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Changes only this object; nothing here saves the new value.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
