/*
 * Tests the live channel and live category view models on an in-memory database. Before each test
 * three channels are saved out of number order: 3 and 1 in category "1", and 2 in category "2".
 * The tests check that category listings come back in number order and that saving a list replaces
 * the whole table. They also check the case-insensitive substring search, the favourite and
 * archive filters, single-row updates by id, and which categories are listed and in what order.
 */
package com.britetro.asmriptv.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.britetro.asmriptv.database.content.LiveChannelViewModel;
import com.britetro.asmriptv.database.livecategory.LiveCategoryViewModel;
import com.britetro.asmriptv.model.ChannelItem;
import com.britetro.asmriptv.model.LiveCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class LiveDataLayerTest extends DatabaseTestBase {
    private LiveChannelViewModel channels;

    /**
     * Only the number, name, category, archive value and favourite flag differ between channels.
     * The other fields follow from num, for example 100 + num and "icon" + num.
     */
    static ChannelItem channel(int num, String name, String categoryId, int archive, boolean favorite) {
        return new ChannelItem(0, num, name, "live", 100 + num, "icon" + num, null, "1600000000",
                categoryId, null, archive, null, archive * 3, favorite, false);
    }

    private static List<String> names(List<ChannelItem> items) {
        List<String> names = new ArrayList<>();
        for (ChannelItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Before
    public void saveChannels() {
        channels = new LiveChannelViewModel(db.contentDao());
        channels.saveChannels(Arrays.asList(
                channel(3, "World News HD", "1", 1, false),
                channel(1, "Sport One", "1", 0, true),
                channel(2, "Kids", "2", 1, true)));
    }

    @Test
    public void savedChannelsAreListedByCategoryInNumberOrder() {
        channels.loadCategoryChannels("1");
        // Category "1" holds numbers 1 and 3, giving Sport One and then World News HD.
        assertEquals(Arrays.asList("Sport One", "World News HD"), names(value(channels.getCategoryChannels())));
    }

    @Test
    public void savingAgainReplacesTheWholeList() {
        // After saving a single channel, none of the three earlier ones remain.
        channels.saveChannels(Arrays.asList(channel(9, "Only", "1", 0, false)));
        channels.loadCategoryChannels("1");
        assertEquals(Arrays.asList("Only"), names(value(channels.getCategoryChannels())));
    }

    @Test
    public void searchMatchesAnyPartOfTheNameIgnoringCase() {
        // The lowercase "news" finds "World News HD".
        channels.searchChannels("news");
        assertEquals(Arrays.asList("World News HD"), names(value(channels.getSearchResults())));
    }

    @Test
    public void favouritesAndArchiveChannelsAreFilteredByTheirFlags() {
        channels.loadFavoriteChannels();
        channels.loadArchiveChannels();
        // Favourites are the two channels saved with true. The archive list holds the two saved
        // with archive 1, World News HD ahead of Kids.
        assertEquals(Arrays.asList("Sport One", "Kids"), names(value(channels.getFavoriteChannels())));
        assertEquals(Arrays.asList("World News HD", "Kids"), names(value(channels.getArchiveChannels())));
    }

    @Test
    public void savingOneChannelUpdatesTheRowWithItsId() {
        channels.loadCategoryChannels("2");
        ChannelItem kids = value(channels.getCategoryChannels()).get(0);
        kids.setLocked(true);
        kids.setFavorite(false);
        // Saving the loaded item keeps its generated id, so that row is updated rather than a new
        // one added.
        channels.saveChannel(kids);

        channels.loadCategoryChannels("2");
        ChannelItem stored = value(channels.getCategoryChannels()).get(0);
        assertEquals(kids.getId(), stored.getId());
        assertTrue(stored.isLocked());
        channels.loadFavoriteChannels();
        // With its favourite cleared, Kids leaves the favourites list.
        assertEquals(Arrays.asList("Sport One"), names(value(channels.getFavoriteChannels())));
    }

    @Test
    public void categoriesKeepThoseWithChannelsAndFavouritesInOrderAndUpdate() {
        LiveCategoryViewModel categories = new LiveCategoryViewModel(db.liveCategoryDao());
        // The last argument is the order id. Category "7" has no channels, and "-1" stands for
        // favourites.
        categories.replaceCategories(Arrays.asList(
                new LiveCategory(0, "2", "Kids", null, false, 2),
                new LiveCategory(0, "7", "Empty", null, false, 0),
                new LiveCategory(0, "1", "Sport", null, false, 3),
                new LiveCategory(0, "-1", "Favorites", null, false, 1)));
        categories.fetchCategories();
        List<LiveCategory> listed = value(categories.getCategories());
        List<String> ids = new ArrayList<>();
        for (LiveCategory category : listed) {
            ids.add(category.getCategoryId());
        }
        // Listing sorts by order id (1, 2, 3) and drops "7", which has no channels. "-1" is kept
        // even though no channel has that category.
        assertEquals(Arrays.asList("-1", "2", "1"), ids);

        LiveCategory sport = listed.get(2);
        // Order 0 moves Sport ahead of the favourites entry. The lock is stored with it.
        sport.setOrderId(0);
        sport.setLocked(true);
        categories.updateCategory(sport);
        categories.fetchCategories();
        LiveCategory first = value(categories.getCategories()).get(0);
        assertEquals("1", first.getCategoryId());
        assertTrue(first.isLocked());
    }
}
