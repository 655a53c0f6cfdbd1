/*
 * Abstract DAO for VOD categories; a subclass supplies the read, clear and insert queries.
 */
package com.britetro.asmriptv.database.vodcategory;

import com.britetro.asmriptv.model.Category;

import io.reactivex.Single;

import java.util.List;

public abstract class VodCategoryDao {

    abstract Single<List<Category>> getAll();


    abstract void clearTable();

    /**
     * Clears first so the given list replaces every stored category.
     */
    void replaceAll(List<Category> categories) {
        clearTable();
        insertAll(categories);
    }

    abstract void insertAll(List<Category> categories);
}
