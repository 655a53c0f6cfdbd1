package com.britetro.asmriptv.model;

/**
 * A series category, a row of seriesCat_table.
 */
public class ChannelGroup extends Category {

    /**
     * Adds nothing to Category; only the type tells a series category from a VOD category.
     */
    public ChannelGroup(int id, String categoryId, String categoryName, Integer parentId) {
        super(id, categoryId, categoryName, parentId);
    }
}
