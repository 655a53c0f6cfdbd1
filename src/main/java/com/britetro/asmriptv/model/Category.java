package com.britetro.asmriptv.model;

/**
 * A VOD category, a row of vodCat_table; the live and series categories extend it.
 */
public class Category {
    private int id;
    private String categoryId;
    private String categoryName;
    /**
     * Boxed and may be null; comparing two parent ids needs equals(), and unboxing a null throws.
     */
    private Integer parentId;

    public Category(int id, String categoryId, String categoryName, Integer parentId) {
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
