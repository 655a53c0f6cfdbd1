/*
 * Tests SeriesViewModel and SeriesCategoryViewModel on an in-memory database, with three shows
 * saved before each test. The tests check the full listing, the per-category listing and the
 * search. They also check that insertAll replaces the table, that the latest list keeps ten shows,
 * that favourites come from item settings rows with origin 4, and which series categories are
 * kept.
 */
package com.britetro.asmriptv.database;

import static org.junit.Assert.assertEquals;

import com.britetro.asmriptv.database.series.SeriesViewModel;
import com.britetro.asmriptv.database.seriescategory.SeriesCategoryViewModel;
import com.britetro.asmriptv.database.settings.ItemSettingsViewModel;
import com.britetro.asmriptv.model.ChannelCategory;
import com.britetro.asmriptv.model.ChannelGroup;
import com.britetro.asmriptv.model.ChannelState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class SeriesDataLayerTest extends DatabaseTestBase {
    private SeriesViewModel series;

    /**
     * The seriesId fills both id fields and the cover name. lastModified is stored as a string and
     * decides the order of the full and latest lists.
     */
    static ChannelCategory show(int seriesId, String name, String categoryId, int lastModified) {
        return new ChannelCategory(0, seriesId, name, seriesId, "cover" + seriesId, "plot", "cast",
                "director", "genre", "2019-01-01", String.valueOf(lastModified), "8", 4.0, null, "45",
                categoryId);
    }

    private static List<String> names(List<ChannelCategory> items) {
        List<String> names = new ArrayList<>();
        for (ChannelCategory item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Before
    public void saveSeries() {
        series = new SeriesViewModel(db.categoryDao());
        series.insertAll(Arrays.asList(show(1, "Old Show", "5", 100), show(2, "New Show", "5", 300),
                show(3, "Other Thing", "6", 200)));
    }

    @Test
    public void allSeriesByCategoryAndSearch() {
        series.loadAll();
        series.loadByCategory("6");
        series.search("show");
        // The full list is newest first by lastModified: 300, 200, 100. The search returns Old
        // Show and New Show, and Other Thing does not contain "show".
        assertEquals(Arrays.asList("New Show", "Other Thing", "Old Show"), names(value(series.getAll())));
        assertEquals(Arrays.asList("Other Thing"), names(value(series.getCategory())));
        assertEquals(Arrays.asList("Old Show", "New Show"), names(value(series.getSearchResults())));
    }

    @Test
    public void insertAllReplacesTheTableAndLatestKeepsTen() {
        List<ChannelCategory> many = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            many.add(show(i, "S" + i, "5", 1000 + i));
        }
        // All 11 shows remain after this insert and none of the three earlier ones, so the table
        // is replaced.
        series.insertAll(many);
        series.loadAll();
        series.loadLatest();
        assertEquals(11, value(series.getAll()).size());
        List<String> latest = names(value(series.getLatest()));
        assertEquals(10, latest.size());
        // The eleven shows carry lastModified 1001 to 1011. The latest list keeps ten, with S11
        // (1011) first.
        assertEquals("S11", latest.get(0));
    }

    @Test
    public void favouritesComeFromTheItemSettings() {
        // A favourite item setting for id "2" with origin 4 makes New Show, series 2, the only
        // favourite.
        new ItemSettingsViewModel(db.itemSettingsDao()).save(new ChannelState("2", 0, true, true, 4));
        series.loadFavorites();
        assertEquals(Arrays.asList("New Show"), names(value(series.getFavorites())));
    }

    @Test
    public void seriesCategoriesKeepNonEmptyOnesAndFavourites() {
        SeriesCategoryViewModel categories = new SeriesCategoryViewModel(db.seriesCategoryDao());
        // The second replaceAll removes "9". Then "7", which has no series, is dropped, while "-1"
        // is kept and the order given is preserved.
        categories.replaceAll(Arrays.asList(new ChannelGroup(0, "9", "Gone", null)));
        categories.replaceAll(Arrays.asList(new ChannelGroup(0, "-1", "Favorites", null),
                new ChannelGroup(0, "5", "Drama", null), new ChannelGroup(0, "7", "Empty", null),
                new ChannelGroup(0, "6", "Docs", null)));
        categories.load();
        List<String> ids = new ArrayList<>();
        for (ChannelGroup group : value(categories.getSeriesCategories())) {
            ids.add(group.getCategoryId());
        }
        assertEquals(Arrays.asList("-1", "5", "6"), ids);
    }
}
