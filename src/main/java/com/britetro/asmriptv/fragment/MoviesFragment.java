/*
 * Shows a movie grid that can be narrowed by category or by search. onCreate injects the
 * view-model factory, then onViewCreated gets two fragment-scoped view models, sets up the grid
 * and search field, and loads the categories. Each category becomes a radio button whose id is its
 * list index; checking one records its categoryId and loads its movies, and the first is checked
 * automatically. A non-empty search shows filtered results, an empty one reloads the current
 * category, and tapping a movie opens its detail screen with a poster transition.
 */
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.britetro.asmriptv.activities.MovieDetailsActivity;
import com.britetro.asmriptv.adapter.MovieAdapter;
import com.britetro.asmriptv.factory.ViewModelFactory;
import com.britetro.asmriptv.model.Category;
import com.britetro.asmriptv.model.VodItem;
import com.britetro.asmriptv.database.dao.VodCategoryViewModel;
import com.britetro.asmriptv.database.vodcategory.VodCategoryListViewModel;
import com.britetro.asmriptv.utils.GridLayoutManager;
import com.britetro.asmriptv.utils.PlatformUtils;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.tsmriptz.R;

import java.util.List;

import dagger.android.support.AndroidSupportInjection;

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
    /**
     * Set whenever a category radio button is checked; an empty search submit reloads the movies
     * of this category.
     */
    private String selectedCategoryId;


    private void setupSearchView() {

        // Reaches into the SearchView for its inner text field to recolor the text and hint and to
        // raise the keyboard when tapped.
        EditText searchText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchText.setHintTextColor(getResources().getColor(R.color.grey_light));
        searchText.setOnClickListener(this::showKeyboard);

        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchButton = searchView .findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search_white_24dp);

        // Expanding the field and then clearing focus shows the search box open without taking
        // focus when the screen appears.
        searchView.setIconified(false);
        searchView.clearFocus();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty submit restores the selected category's list instead of searching.
                if (!query.isEmpty()) {

                    // The filtered load starts first; the observer set up below then swaps the
                    // grid's items for each filtered list it receives.
                    movieViewModel.loadFilteredVodCategories(query);
                    // The previous submit's observer is removed, so only one follows the result, and
                    // it lives only as long as this fragment's view.
                    movieViewModel.getFilteredVodCategories().removeObservers(getViewLifecycleOwner());
                    movieViewModel.getFilteredVodCategories().observe(getViewLifecycleOwner(), new Observer<List<VodItem>>() {
                        @Override
                        public void onChanged(List<VodItem> channels) {
                            movieAdapter.setItems(channels);
                        }
                    });
                } else {
                    loadMovies(selectedCategoryId);
                }

                // Returning false leaves the SearchView to run its own default submit handling as
                // well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void loadMovies(String categoryId) {

        // "-1" selects all movies
        if (categoryId.equals("-1")) {
            try {

                movieViewModel.loadVodCategories();
                // Each call adds another observer tied to this fragment's view; earlier ones stay
                // until the view is destroyed.
                movieViewModel.getVodCategories().observe(getViewLifecycleOwner(), new Observer<List<VodItem>>() {
                    @Override
                    public void onChanged(List<VodItem> channels) {
                        movieAdapter.setItems(channels);
                        // Each delivered list resets the grid to its first item.
                        mMoviesRV.smoothScrollToPosition(0);

                    }
                });
            } catch (Exception ignored) {
            }
        } else {
            // Any other id loads just that category, delivered through a different LiveData than
            // the "-1" case.
            movieViewModel.loadCategories(categoryId);

            // As in the "-1" branch, each call adds one more observer for the life of the view.
            movieViewModel.getCategories().observe(getViewLifecycleOwner(), new Observer<List<VodItem>>() {
                @Override
                public void onChanged(List<VodItem> channels) {
                    movieAdapter.setItems(channels);
                    mMoviesRV.smoothScrollToPosition(0);

                }
            });
        }
    }

    private void loadCategories() {
        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(getViewLifecycleOwner(), new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {

                // A null list is skipped, so no buttons are built until real data arrives.
                if (categories != null) {
                    showCategories(categories);
                }
            }
        });
    }

    private void showCategories(final List<Category> categories) {

        for (int i = 0; i < categories.size(); i++) {
            // Inflated without attaching so it can be added below with explicit layout params.
            RadioButton rdbtn = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.package_item,radioGroup,false);
            rdbtn.setText(categories.get(i).getCategoryName());
            // The list index becomes the view id, so the listener can map checkedId straight back:
            // the third button has id 2 and selects categories.get(2).
            rdbtn.setId(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.WRAP_CONTENT);
            // 3dp margins on left, top and right, converted to pixels, with no bottom margin.
            layoutParams.setMargins(PreferenceUtils.dpToPx(getActivity(),3),PreferenceUtils.dpToPx(getActivity(),3),PreferenceUtils.dpToPx(getActivity(),3),0);
            radioGroup.addView(rdbtn,layoutParams);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Category category = categories.get(checkedId);

                selectedCategoryId = category.getCategoryId();
                loadMovies(selectedCategoryId);

            }
        });

        if (categories.size()> 0 ){
            // Checks id 0, the first category.
            radioGroup.check(0);
            // Gives the radio group focus once a category is checked.
            radioGroup.requestFocus();
        }
    }

    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips showing the keyboard when no input method service is available.
        if (imm != null) imm.showSoftInput(v, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmen_movies;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to this fragment and built by the injected factory, which
        // onCreate must have filled in first.
        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodCategoryViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodCategoryListViewModel.class);

        setupRecyclerView();
        setupSearchView();
        loadCategories();



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here fills viewModelFactory before onViewCreated uses it.
        AndroidSupportInjection.inject(this);
    }

    public void setupRecyclerView() {

        // The column count comes from PlatformUtils for the current activity; the grid scrolls
        // vertically.
        int noOfGrid = PlatformUtils.getGridSpanCount(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), noOfGrid, GridLayoutManager.VERTICAL, false);
        mMoviesRV.setLayoutManager(gridLayoutManager);
        mMoviesRV.setHasFixedSize(true);

        movieAdapter = new MovieAdapter(getActivity(), this);
        mMoviesRV.setAdapter(movieAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {

        // position indexes the adapter's current list, which the last category or search result
        // set.
        VodItem selectedMovie = movieAdapter.getItem(position);

        Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);
        // The detail screen receives the movie id as a string under the "id" extra.
        intent.putExtra("id", selectedMovie.getId().toString());

        // Shared-element transitions need API 21 or later; the poster view is shared under the
        // transition_poster name, while older versions start plainly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.iv_poster
            ), getString(R.string.transition_poster));
            Bundle b = options.toBundle();
            startActivity(intent, b);
        } else
            startActivity(intent);
    }


}
