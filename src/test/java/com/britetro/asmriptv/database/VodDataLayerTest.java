/*
 * Tests the movie data layer against the test database from DatabaseTestBase, reading each
 * resulting LiveData through value(). Every test starts with two saved categories and four movies,
 * then drives the view models or VodRepository. Saving a movie list replaces the stored movies
 * rather than adding to them: after an empty save the latest-movie query finds no row. So each
 * test that saves again works only with the rows it last saved.
 */
package com.britetro.asmriptv.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;

import com.britetro.asmriptv.database.dao.VodCategoryViewModel;
import com.britetro.asmriptv.database.dao.VodRepository;
import com.britetro.asmriptv.database.settings.ItemSettingsViewModel;
import com.britetro.asmriptv.database.vodcategory.VodCategoryListViewModel;
import com.britetro.asmriptv.model.Category;
import com.britetro.asmriptv.model.ChannelState;
import com.britetro.asmriptv.model.VodItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class VodDataLayerTest extends DatabaseTestBase {
    private VodCategoryViewModel movies;

    /**
     * Only streamId, name, categoryId and added vary between test movies. The added number is
     * stored as its decimal string, so movie(1, ..., 300) carries "300", and streamId also names
     * the poster, as in poster1.
     */
    static VodItem movie(int streamId, String name, String categoryId, int added) {
        return new VodItem(0, streamId, name, "movie", streamId, "poster" + streamId, "7.5", "3.8",
                String.valueOf(added), categoryId, "mp4", null, null, false);
    }

    private static List<String> names(List<VodItem> items) {
        List<String> names = new ArrayList<>();
        for (VodItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Before
    public void saveMovies() {
        // The fourth movie's category 99 is not among the categories saved here, which is what the
        // category-zero test relies on.
        new VodCategoryListViewModel(db.vodCategoryDao()).saveCategories(Arrays.asList(
                new Category(0, "10", "Action", null), new Category(0, "20", "Drama", null)));
        movies = new VodCategoryViewModel(db.liveStreamDao());
        movies.saveVodCategories(Arrays.asList(
                movie(1, "Fast Cars", "10", 300),
                movie(2, "Slow Boats", "10", 100),
                movie(3, "Tears", "20", 200),
                movie(4, "Homeless Film", "99", 400)));
    }

    @Test
    public void moviesAreListedByCategoryNewestFirst() {
        movies.loadCategories("10");
        // Only category 10's two movies come back, with Fast Cars (added 300) ahead of Slow Boats
        // (added 100).
        assertEquals(Arrays.asList("Fast Cars", "Slow Boats"), names(value(movies.getCategories())));
    }

    @Test
    public void categoryZeroListsTheMoviesOfNoKnownCategory() {
        movies.loadCategories("0");
        // Tears is left out because its category 20 was saved; only the movie of unsaved category
        // 99 falls under 0.
        assertEquals(Arrays.asList("Homeless Film"), names(value(movies.getCategories())));
    }

    @Test
    public void searchMatchesPartOfTheNameAndStillReachesTheListObservedBeforeASave() {
        // The LiveData is taken once, before any search or save, and the same object must carry
        // both results below.
        LiveData<List<VodItem>> results = movies.getFilteredVodCategories();
        movies.loadFilteredVodCategories("boat");
        // Lower-case boat matches Boats, so the match ignores case; no other saved title contains
        // it.
        assertEquals(Arrays.asList("Slow Boats"), names(value(results)));
        // This save replaces the four movies with these two, so Slow Boats is still listed only
        // once.
        movies.saveVodCategories(Arrays.asList(movie(2, "Slow Boats", "10", 100), movie(5, "Boatyard", "20", 500)));
        movies.loadFilteredVodCategories("boat");
        assertEquals(Arrays.asList("Slow Boats", "Boatyard"), names(value(results)));
    }

    @Test
    public void favouritesComeFromTheItemSettings() {
        new ItemSettingsViewModel(db.itemSettingsDao()).save(new ChannelState("3", 0, true, true, 3));
        new ItemSettingsViewModel(db.itemSettingsDao()).save(new ChannelState("2", 0, false, true, 3));
        // Only stream 3's state has its third flag true, so only Tears is listed. Stream 2's state
        // has that flag false, and movies with no saved state are not listed at all.
        movies.loadStreams();
        assertEquals(Arrays.asList("Tears"), names(value(movies.getStreams())));
    }

    @Test
    public void newestTenAndTheLatestMovie() {
        List<VodItem> many = new ArrayList<>();
        // Twelve movies added 1001 to 1012 replace the four. The newest ten run from M12 down to
        // M3, so M1 and M2 drop out.
        for (int i = 1; i <= 12; i++) {
            many.add(movie(i, "M" + i, "10", 1000 + i));
        }
        movies.saveVodCategories(many);
        movies.loadVodCategories();
        movies.loadSelectedItem();
        List<String> newest = names(value(movies.getVodCategories()));
        assertEquals(10, newest.size());
        assertEquals("M12", newest.get(0));
        assertEquals("M3", newest.get(9));
        // The selected item is the latest movie, M12, the same one that heads the newest list.
        assertEquals("M12", value(movies.getSelectedItem()).getName());
    }

    @Test
    public void latestMovieOfAnEmptyTableIsAnError() {
        // Saving an empty list empties the table, so the latest-movie query finds no row and
        // signals EmptyResultSetException.
        movies.saveVodCategories(new ArrayList<>());
        new VodRepository(db.liveStreamDao()).getLatest().test().assertError(EmptyResultSetException.class);
        // The failed lookup leaves the view model's selected item reading as null.
        movies.loadSelectedItem();
        assertNull(value(movies.getSelectedItem()));
    }

    @Test
    public void categoryListKeepsNonEmptyOnesAndTheTwoSpecialOnes() {
        VodCategoryListViewModel categories = new VodCategoryListViewModel(db.vodCategoryDao());
        // Drama, saved in saveMovies and holding Tears, is absent from the result, so this save
        // replaces the earlier categories. Of these four, Empty (30) has no movie and is dropped.
        // Newest (-1) and Other (0) stay even though no movie carries those ids.
        categories.saveCategories(Arrays.asList(
                new Category(0, "-1", "Newest", null), new Category(0, "0", "Other", null),
                new Category(0, "10", "Action", null), new Category(0, "30", "Empty", null)));
        categories.loadCategories();
        List<String> ids = new ArrayList<>();
        for (Category category : value(categories.getCategories())) {
            ids.add(category.getCategoryId());
        }
        assertEquals(Arrays.asList("-1", "0", "10"), ids);
    }
}
