package com.britetro.asmriptv.model;

/**
 * A live channel category, a row of liveCat_table.
 */
public class LiveCategory {
    private int id;
    private String categoryId;
    private String categoryName;
    private Integer parentId;
    private boolean locked;
    private int orderId;

    public LiveCategory(int id, String categoryId, String categoryName, Integer parentId, boolean locked, int orderId) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.locked = locked;
        this.orderId = orderId;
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

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
