/*
 * Pass-through between VodCategoryListViewModel and VodCategoryDao: save replaces every stored
 * category with the given list, and getAll returns the DAO's Single unchanged.
 */
package com.britetro.asmriptv.database.vodcategory;

import com.britetro.asmriptv.model.Category;

import io.reactivex.Single;

import java.util.List;

public class VodCategoryRepository {
    private final VodCategoryDao dao;


    public VodCategoryRepository(VodCategoryDao dao) {
        this.dao = dao;
    }

    public void save(List<Category> list) { dao.replaceAll(list);}

    public Single<List<Category>> getAll() { return dao.getAll();}
}
