/*
 * Tests ItemSettingsViewModel on a fresh in-memory database. save() inserts a ChannelState or
 * updates the row with the same id and origin. saveAll() keeps a favourite flag already stored.
 * loadItems() returns only rows of one origin. From the assertions, the ChannelState arguments are
 * id, order, favourite, locked and origin.
 */
package com.britetro.asmriptv.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.britetro.asmriptv.database.settings.ItemSettingsViewModel;
import com.britetro.asmriptv.model.ChannelState;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ItemSettingsDataLayerTest extends DatabaseTestBase {
    private ItemSettingsViewModel settings;

    @Before
    public void createViewModel() {
        settings = new ItemSettingsViewModel(db.itemSettingsDao());
    }

    @Test
    public void saveInsertsThenUpdatesTheFavouriteToo() {
        // This saves id "42" with order 0, favourite, not locked, origin 3.
        settings.save(new ChannelState("42", 0, true, false, 3));
        assertEquals(1, settings.countFavorites("42", 3));
        // The same id under origin 4 counts 0, so counts are keyed by origin as well.
        assertEquals(0, settings.countFavorites("42", 4));

        ChannelState cleared = new ChannelState("42", 5, true, true, 3);
        cleared.setFavorite(false);
        // The second save updates the row. One item remains, with order 5, locked, and the
        // favourite cleared.
        settings.save(cleared);
        assertEquals(0, settings.countFavorites("42", 3));

        settings.loadItems(3);
        List<ChannelState> items = value(settings.getItems());
        assertEquals(1, items.size());
        assertEquals(5, items.get(0).getItemOrder());
        assertTrue(items.get(0).isLocked());
    }

    @Test
    public void saveAllKeepsAStoredFavouriteFlag() {
        settings.save(new ChannelState("7", 0, true, false, 2));
        // "7" arrives with favourite false, yet the stored favourite survives. Its order and lock
        // are still updated.
        settings.saveAll(Arrays.asList(new ChannelState("7", 3, false, true, 2),
                new ChannelState("8", 4, false, false, 2)));
        assertEquals(1, settings.countFavorites("7", 2));

        settings.loadItems(2);
        List<ChannelState> items = value(settings.getItems());
        assertEquals(2, items.size());
        assertEquals(3, items.get(0).getItemOrder());
        assertTrue(items.get(0).isLocked());
    }

    @Test
    public void loadItemsKeepsToTheOrigin() {
        settings.save(new ChannelState("1", 0, true, false, 1));
        // The same id under origin 2 is a separate row, and loadItems(1) leaves it out.
        settings.save(new ChannelState("1", 0, true, false, 2));
        settings.loadItems(1);
        List<ChannelState> items = value(settings.getItems());
        assertEquals(1, items.size());
        assertEquals(1, items.get(0).getOrigin());
    }
}
