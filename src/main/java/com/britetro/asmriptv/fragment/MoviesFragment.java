package com.britetro.asmriptv.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.p;
import androidx.lifecycle.x;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.britetro.asmriptv.activities.MovieDetailsActivity;
import com.britetro.asmriptv.adapter.MovieAdapter;
import com.britetro.asmriptv.viewmodel.ViewModelFactory;
import com.britetro.asmriptv.model.Category;
import com.britetro.asmriptv.model.VodItem;
import com.britetro.asmriptv.database.dao.VodCategoryViewModel;
import com.britetro.asmriptv.database.vodcategory.VodCategoryListViewModel;
import com.britetro.asmriptv.utils.GridLayoutManager;
import com.britetro.asmriptv.utils.PlatformUtils;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.tsmriptz.R;

import java.util.List;

import javax.inject.Inject;

public class MoviesFragment extends BaseFragment implements MovieAdapter.OnItemClickListener {


    @BindView(R.id.rv_movies)
     RecyclerView mMoviesRV;
    @BindView(R.id.pac_content)
     RadioGroup radioGroup;
    @BindView(R.id.search_view)
    SearchView searchView;

    @Inject
    ViewModelFactory viewModelFactory;

    private VodCategoryViewModel movieViewModel;
    private VodCategoryListViewModel categoryViewModel;

    private MovieAdapter movieAdapter;
    private String selectedCategoryId;


    /**
     * Restyles the search field and makes submitting a non-empty query show matching movies, while
     * an empty query reloads the selected category.
     */
    private void setupSearchView() {

        EditText searchText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(I().getColor(R.color.colorPrimary));
        searchText.setHintTextColor(I().getColor(R.color.grey_light));
        searchText.setOnClickListener(this::showKeyboard);

        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchButton = searchView .findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search_white_24dp);

        searchView.setIconified(false);
        searchView.clearFocus();

        searchView.setOnQueryTextListener(new SearchView.l() {
            @Override
            public boolean a(String query) {

                if (!query.isEmpty()) {

                    movieViewModel.searchMovies(query);
                    // A new observer is attached on every submit and none is removed, so repeated
                    // searches stack observers on the same result.
                    movieViewModel.getSearchResults().f(m(), new p<List<VodItem>>() {
                        @Override
                        public void onChanged(List<VodItem> channels) {
                            movieAdapter.setItems(channels);
                        }
                    });
                } else {
                    // selectedCategoryId is set only once a category has been checked; before that
                    // a null value fails inside loadMovies.
                    loadMovies(selectedCategoryId);
                }

                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean b(String newText) {
                return false;
            }
        });
    }

    private void loadMovies(String categoryId) {

        // "-1" selects all movies
        if (categoryId.equals("-1")) {
            try {

                movieViewModel.loadAllMovies();
                // Each call adds another observer tied to this fragment's lifecycle; earlier ones
                // stay until the fragment is destroyed.
                movieViewModel.getAllMovies().f(this, new p<List<VodItem>>() {
                    @Override
                    public void onChanged(List<VodItem> channels) {
                        movieAdapter.setItems(channels);
                        // Jumps back to the top so a new list does not open at the previous scroll
                        // offset.
                        mMoviesRV.smoothScrollToPosition(0);

                    }
                });
            } catch (Exception ignored) {
            }
        } else {
            movieViewModel.loadMoviesByCategory(categoryId);

            movieViewModel.getCategoryMovies().f(this, new p<List<VodItem>>() {
                @Override
                public void onChanged(List<VodItem> channels) {
                    movieAdapter.setItems(channels);
                    mMoviesRV.smoothScrollToPosition(0);

                }
            });
        }
    }

    private void loadCategories() {
        categoryViewModel.load();
        categoryViewModel.getCategories().f(this, new p<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {

                if (categories != null) {
                    showCategories(categories);
                }
            }
        });
    }

    /**
     * Adds one button per category, using the list index as the view id so a checked id maps
     * straight back to categories.get(id).
     */
    private void showCategories(final List<Category> categories) {

        for (int i = 0; i < categories.size(); i++) {
            // Inflated with attachToRoot false, so the LayoutParams built below are the ones used
            // when the button is added.
            RadioButton rdbtn = (RadioButton) LayoutInflater.from(m()).inflate(R.layout.package_item,radioGroup,false);
            rdbtn.setText(categories.get(i).getName());
            rdbtn.setId(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.WRAP_CONTENT);
            // A 3dp margin on left, top and right, converted to pixels for the current screen
            // density.
            layoutParams.setMargins(PreferenceUtils.dpToPx(m(),3),PreferenceUtils.dpToPx(m(),3),PreferenceUtils.dpToPx(m(),3),0);
            radioGroup.addView(rdbtn,layoutParams);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Relies on the button id being the list index; a checked id outside the list
                // throws.
                Category category = categories.get(checkedId);

                selectedCategoryId = category.getId();
                loadMovies(selectedCategoryId);

            }
        });

        if (categories.size()> 0 ){
            // Checks id 1, the second category, not the first; with only one category, get(1) in
            // the listener throws.
            radioGroup.check(1);
            radioGroup.requestFocus();
        }
    }

    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) m().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(v, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmen_movies;
    }

    @Override
    public void J0(View view, Bundle savedInstanceState) {
        super.J0(view, savedInstanceState);

        movieViewModel = x.a(this, viewModelFactory).a(VodCategoryViewModel.class);
        categoryViewModel = x.a(this, viewModelFactory).a(VodCategoryListViewModel.class);

        setupRecyclerView();
        setupSearchView();
        loadCategories();



    }

    @Override
    public void k0(Bundle savedInstanceState) {
        super.k0(savedInstanceState);
        // Injects the fields marked @Inject, such as viewModelFactory, before the view is created
        // and used.
        f.a.f.a.b(this);
    }

    public void setupRecyclerView() {

        int noOfGrid = PlatformUtils.getGridSpanCount(m());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(m(), noOfGrid, GridLayoutManager.VERTICAL, false);
        mMoviesRV.setLayoutManager(gridLayoutManager);
        mMoviesRV.setHasFixedSize(true);

        movieAdapter = new MovieAdapter(m(), this);
        mMoviesRV.setAdapter(movieAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {

        VodItem selectedMovie = movieAdapter.getItem(position);

        Intent intent = new Intent(m(), MovieDetailsActivity.class);
        // The movie id is passed as a string extra named "id".
        intent.putExtra("id", selectedMovie.getId().toString());

        // Shared-element transitions on the poster exist only from Lollipop on; older versions
        // start the activity plainly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(m(), view.findViewById(R.id.iv_poster
            ), O(R.string.transition_poster));
            Bundle b = options.toBundle();
            z1(intent, b);
        } else
            y1(intent);
    }


}
