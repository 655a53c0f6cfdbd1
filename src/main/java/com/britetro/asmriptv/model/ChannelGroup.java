package com.britetro.asmriptv.model;

/**
 * A series category, a row of seriesCat_table.
 */
public class ChannelGroup {
    private int id;
    private String categoryId;
    private String categoryName;
    private Integer parentId;

    public ChannelGroup(int id, String categoryId, String categoryName, Integer parentId) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }
}
