package com.britetro.asmriptv.model;

/**
 * A movie, a row of vod_table. The getters carry the short names that VodDaoImpl calls; getId()
 * answers the stream id, by which the panel and the favourites know a movie.
 */
public class VodItem {
    private int id;
    private Integer num;
    private String name;
    private String streamType;
    private Integer streamId;
    private String streamIcon;
    private String rating;
    private String rating5based;
    private String added;
    private String categoryId;
    private String containerExtension;
    private String customSid;
    private String directSource;
    private boolean favorite;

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

    public Integer getId() {
        return streamId;
    }

    /** added */
    public String a() {
        return added;
    }

    /** categoryId */
    public String b() {
        return categoryId;
    }

    /** containerExtension */
    public String c() {
        return containerExtension;
    }

    /** customSid */
    public String d() {
        return customSid;
    }

    /** directSource */
    public String e() {
        return directSource;
    }

    /** id, the row's key */
    public int f() {
        return id;
    }

    /** name */
    public String g() {
        return name;
    }

    /** num */
    public Integer h() {
        return num;
    }

    /** rating */
    public String i() {
        return rating;
    }

    /** rating5based */
    public String j() {
        return rating5based;
    }

    /** streamIcon */
    public String k() {
        return streamIcon;
    }

    /** streamId */
    public Integer l() {
        return streamId;
    }

    /** streamType */
    public String m() {
        return streamType;
    }

    /** favorite */
    public boolean n() {
        return favorite;
    }
}
