/*
 * Holds one movie row; every field is fixed at construction, since the class has no setters.
 */
package com.britetro.asmriptv.model;

/**
 * A movie, a row of vod_table. getId() answers the stream id, by which the panel and the favourites
 * know a movie; getRowId() answers the row's key.
 */
public class VodItem {
    /**
     * Row key, returned only by getRowId.
     */
    private int id;
    private Integer num;
    private String name;
    private String streamType;
    /**
     * Boxed, so a missing id stays null; getId returns this field, not the row key.
     */
    private Integer streamId;
    private String streamIcon;
    private String rating;
    /**
     * Text here, unlike ChannelCategory's Double of the same name, so it needs parsing before any
     * arithmetic.
     */
    private String rating5based;
    private String added;
    /**
     * Text, of the same type as Category's categoryId.
     */
    private String categoryId;
    private String containerExtension;
    private String customSid;
    private String directSource;
    /**
     * Unlike ChannelItem there is no setter, so a changed favourite state needs a new VodItem.
     */
    private boolean favorite;

    /**
     * Stores every argument as given, nulls included; for example a row with id 7 and streamId
     * 1200 answers getId() 1200 and getRowId() 7.
     */
    public VodItem(int id, Integer num, String name, String streamType, Integer streamId, String streamIcon, String rating, String rating5based, String added, String categoryId, String containerExtension, String customSid, String directSource, boolean favorite) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.rating5based = rating5based;
        this.added = added;
        this.categoryId = categoryId;
        this.containerExtension = containerExtension;
        this.customSid = customSid;
        this.directSource = directSource;
        this.favorite = favorite;
    }

    /**
     * May return null, because streamId is boxed; unboxing the result into an int would throw.
     */
    public Integer getId() {
        return streamId;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getCustomSid() {
        return customSid;
    }

    public String getDirectSource() {
        return directSource;
    }

    /**
     * Returns the row key as a primitive, so it is never null.
     */
    public int getRowId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNum() {
        return num;
    }

    public String getRating() {
        return rating;
    }

    public String getRating5based() {
        return rating5based;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    /**
     * Returns the same value as getId.
     */
    public Integer getStreamId() {
        return streamId;
    }

    public String getStreamType() {
        return streamType;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
