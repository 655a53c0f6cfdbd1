/*
 * Drives the movies screen of StreamsActivity under Robolectric: a radio group of categories above
 * a grid of movies identified by stream id. openTheMovies waits until both the buttons and the
 * first category's movies are present. Each test then checks categories, taps a movie or searches.
 * It compares the grid with assertShows, which waits through Panel.settle before asserting. Newest
 * lists all six movies, 201 to 206, and Other, Action and Comedy split them between them.
 */
package com.britetro.asmriptv.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.asmriptv.Panel;
import com.britetro.asmriptv.ScreenTestBase;
import com.britetro.asmriptv.activities.MovieDetailsActivity;
import com.britetro.asmriptv.activities.StreamsActivity;
import com.britetro.asmriptv.adapter.MovieAdapter;
import com.britetro.tsmriptz.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoviesFragmentTest extends ScreenTestBase {
    private StreamsActivity activity;
    private RadioGroup categories;
    private RecyclerView grid;

    @Before
    public void openTheMovies() {
        activity = Robolectric.setupActivity(StreamsActivity.class);
        categories = activity.findViewById(R.id.pac_content);
        grid = activity.findViewById(R.id.rv_movies);
        // The buttons and the first category's movies arrive asynchronously; a user picks after both.
        Panel.settle(() -> categories.getChildCount() > 0 && grid.getAdapter().getItemCount() > 0);
    }

    @Test
    public void listsTheCategoriesShowsTheFirstAndOpensTheTappedMovie() {
        assertShows(206, 202, 205, 203, 201, 204);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < categories.getChildCount(); i++) {
            names.add(((RadioButton) categories.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Newest", "Other", "Action", "Comedy"), names);
        // getCheckedRadioButtonId gives 0, so the button with id 0 is checked, and the grid
        // already shows the Newest list.
        assertEquals(0, categories.getCheckedRadioButtonId());

        // View holders exist only once the grid has laid out, so the test waits for position 2
        // before clicking it; in the Newest order that position is movie 205.
        Panel.settle(() -> grid.findViewHolderForAdapterPosition(2) != null);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The details screen receives the tapped movie's stream id as a string extra, here 205.
        assertEquals("205", started.getStringExtra("id"));
    }

    @Test
    public void checkingACategoryShowsItsMovies() {
        assertShows(206, 202, 205, 203, 201, 204);
        // Other holds only 206, Action 202, 205 and 201, and Comedy 203 and 204. Each click must
        // replace the previous category's list.
        categories.getChildAt(1).performClick();
        assertShows(206);
        categories.getChildAt(2).performClick();
        assertShows(202, 205, 201);
        categories.getChildAt(3).performClick();
        assertShows(203, 204);
    }

    @Test
    public void aSearchShowsTheMatchingMoviesAndAnEmptySubmitTheCategoryAgain() {
        categories.getChildAt(3).performClick();
        assertShows(203, 204);
        SearchView search = activity.findViewById(R.id.search_view);
        // The mixed-case query matches movie 205, which belongs to Action while Comedy is checked.
        // So search ignores case and is not limited to the checked category.
        search.setQuery("fERRY", true);
        assertShows(205);

        // SearchView itself never submits empty text, so the empty submit goes to its listener.
        SearchView.OnQueryTextListener listener = ReflectionHelpers.getField(search, "mOnQueryChangeListener");
        listener.onQueryTextSubmit("");
        // An empty submit brings back the still-checked Comedy list, not Newest.
        assertShows(203, 204);
    }

    /** Waits for the grid to show the movies (by stream id, in order), then asserts it. */
    private void assertShows(Integer... streamIds) {
        List<Integer> expected = Arrays.asList(streamIds);
        try {
            Panel.settle(() -> shown().equals(expected));
        } catch (AssertionError ignored) {
            // reported below with the list actually shown
        }
        assertEquals(expected, shown());
    }

    private List<Integer> shown() {
        // Reads the adapter's items rather than the views, so rows scrolled out of sight still
        // count.
        MovieAdapter adapter = (MovieAdapter) grid.getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(adapter.getItem(i).getId());
        }
        return ids;
    }
}
