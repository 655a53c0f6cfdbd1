package com.britetro.asmriptv.model;

/**
 * A live channel category, a row of liveCat_table: a category that can be locked and reordered.
 */
public class LiveCategory extends Category {
    private boolean locked;
    /**
     * locked and orderId are the only mutable fields; the inherited category fields stay fixed.
     */
    private int orderId;

    public LiveCategory(int id, String categoryId, String categoryName, Integer parentId, boolean locked, int orderId) {
        super(id, categoryId, categoryName, parentId);
        this.locked = locked;
        this.orderId = orderId;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Changes only this object, not its liveCat_table row.
     */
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
