/*
 * Robolectric tests of the live channel screen in a television configuration, each against a
 * freshly started panel server and seeded database. They check the category and channel lists,
 * which external player is launched and with what URL, and remote keys. They also cover the
 * channel and category popups, passwords and locks, and that saved settings come back after
 * reopening. Helpers open the screen and wait for its lists, send keys and long presses, and fill
 * password dialogs. Others pop launched intents and read stored item settings through a second
 * database handle.
 */
package com.britetro.asmriptv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.britetro.asmriptv.Panel;
import com.britetro.asmriptv.ScreenTestBase;
import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.settings.ItemSettingsViewModel;
import com.britetro.asmriptv.model.ChannelItem;
import com.britetro.asmriptv.model.ChannelState;
import com.britetro.asmriptv.model.LiveCategory;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.tsmriptz.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Class-wide, because off a television the screen lists no categories.
 */
@Config(qualifiers = "television")
public class ExternalActivityTest extends ScreenTestBase {
    /**
     * Launched activities are recorded on this application's shadow, which played reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ExternalActivity screen;
    private ListView channels;
    private ListView categories;

    @Test
    public void opensPlaysTheFirstListAndPlaysAChosenChannelThroughMxPlayer() {
        // Opening plays the first channel of the first list at once. The first started intent
        // therefore targets the installed player package as HLS with stream 101. Position 1 of
        // Sports then plays 104.
        Players.install(Players.MX);
        open();
        assertEquals(Arrays.asList("Favourites", "News", "Sports"), categoryNames());
        assertEquals(Arrays.asList("World News", "Summit Sports"), channelNames());
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(Players.MX, first.getPackage());
        assertEquals("application/x-mpegURL", first.getType());
        assertEquals(stream(101), first.getDataString());

        showCategory(2, "Goal Line TV", "Summit Sports", "Trackside Live");
        channels.performItemClick(null, 1, 1);
        assertEquals(stream(104), played());
    }

    /**
     * Without a leading plus, the method qualifier replaces the class's television qualifier, so
     * this test runs off a television.
     */
    @Test
    @Config(qualifiers = "land")
    public void offATelevisionTheScreenOpensWithNoCategories() {
        screen = Robolectric.buildActivity(ExternalActivity.class).setup().get();
        assertEquals(0, ((ListView) screen.findViewById(R.id.menu_root)).getAdapter().getCount());
    }

    @Test
    public void otherPlayerValuesUseVlcAndAMissingPlayerOffersTheStore() {
        // commit writes synchronously before the screen reads the player choice. The value 1
        // selects a player that is not installed yet, so opening offers a download instead of
        // playing.
        PreferenceUtils.preferences.edit().putInt("live_player", 1).commit();
        open();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("VLC Player is not installed. Download it to play this stream?",
                ((TextView) offer.findViewById(R.id.dialog_text)).getText().toString());
        // played returns null because no activity was started before the offer was answered.
        assertNull(played());
        offer.findViewById(R.id.yes_button).performClick();
        assertEquals("market://details?id=" + Players.VLC, played());
        offer.findViewById(R.id.cancel_button).performClick();
        assertFalse(offer.isShowing());

        Players.install(Players.VLC);
        // Once the player is installed, a channel click launches an explicit component in its
        // package with the same stream URL.
        channels.performItemClick(null, 0, 0);
        Intent vlc = shadowOf(app).getNextStartedActivity();
        assertEquals("org.videolan.vlc.gui.video.VideoPlayerActivity", vlc.getComponent().getClassName());
        assertEquals(stream(101), vlc.getDataString());
    }

    @Test
    public void remoteKeysWrapCommitDigitsAfterTheTimerAndOpenTheMenu() {
        Players.install(Players.MX);
        open();
        played();
        showCategory(1, "Capital Business", "Harbour Weather", "World News");
        // News lists Capital Business 102, Harbour Weather 103 and World News 101, and the
        // expected streams trace from position 0. The first DOWN wraps to World News 101 and the
        // second steps to Harbour Weather 103. The first UP returns to World News 101 and the
        // second wraps to Capital Business 102. So down moves back and up moves forward, both
        // wrapping.
        int[] keys = {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP};
        int[] expected = {101, 103, 101, 102};
        for (int i = 0; i < keys.length; i++) {
            // Each navigation key is consumed, since dispatchKeyEvent returns true, and plays at
            // once.
            assertTrue(key(keys[i]));
            assertEquals(stream(expected[i]), played());
        }

        TextView number = screen.findViewById(R.id.channels_button);
        // A digit shows the typed number and starts a timer. Nothing plays after three seconds,
        // but by five seconds number 2 has played stream 103 and the number view is gone.
        key(KeyEvent.KEYCODE_2);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("2", number.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(played());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(stream(103), played());
        assertEquals(View.GONE, number.getVisibility());

        // A number with no channel shows "No exist data" and plays nothing after the timer. A new
        // digit afterwards starts over normally.
        key(KeyEvent.KEYCODE_4);
        assertEquals("No exist data", number.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(played());
        key(KeyEvent.KEYCODE_2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(stream(103), played());

        // The centre key opens the menu layout, and back from there finishes the activity.
        assertTrue(key(KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_layout).getVisibility());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void channelPopupSavesFavouriteAndLockAndBothSurviveReopening() {
        // With a password already stored, the lock button locks at once instead of asking to
        // create one.
        PreferenceUtils.putString("user_password", "secret");
        Players.install(Players.MX);
        open();
        played();
        showCategory(1, "Capital Business", "Harbour Weather", "World News");
        // Long-pressing position 0 of News, Capital Business with stream 102, opens the channel
        // popup. Choosing favourite saves and closes it, so a second long press is needed to reach
        // the lock button.
        longPress(channels, 0);
        assertTrue(screen.channelFavoriteButton.isAttachedToWindow());
        assertEquals("Add to favourites", screen.channelFavoriteButton.getText().toString());
        screen.channelFavoriteButton.performClick();
        assertFalse(screen.channelFavoriteButton.isAttachedToWindow());
        longPress(channels, 0);
        assertEquals("Lock", screen.channelLockButton.getText().toString());
        screen.channelLockButton.performClick();

        // Origin 1 holds channel settings keyed by stream id; both flags land on one row, whose
        // order is 1.
        ChannelState state = saved(1, "102");
        assertTrue(state.isFavorite());
        assertTrue(state.isLocked());
        assertEquals(1, state.getItemOrder());

        // A new activity reads the stored settings: Capital Business now ends the Favourites list,
        // and clicking it asks for the password before playing.
        open();
        assertEquals(Arrays.asList("World News", "Summit Sports", "Capital Business"), channelNames());
        played();
        showCategory(1, "Capital Business", "Harbour Weather", "World News");
        channels.performItemClick(null, 0, 0);
        assertNull(played());
        enterPassword("secret");
        assertEquals(stream(102), played());
    }

    @Test
    public void locksAskForThePasswordAndRefuseAWrongOne() {
        PreferenceUtils.putString("user_password", "secret");
        Players.install(Players.MX);
        open();
        played();
        showCategory(2, "Goal Line TV", "Summit Sports", "Trackside Live");
        // An empty entry and one that differs only in case are both refused with a toast, and
        // nothing plays. The toast record is reset each round so the assertion sees this attempt's
        // toast.
        for (String wrong : new String[] {"", "secreT"}) {
            ShadowToast.reset();
            // Goal Line TV, stream 105, starts locked from the seeded data, so each click opens
            // the password dialog.
            channels.performItemClick(null, 0, 0);
            enterPassword(wrong);
            assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
            assertNull(played());
        }
        channels.performItemClick(null, 0, 0);
        enterPassword("secret");
        assertEquals(stream(105), played());
        longPress(channels, 0);
        assertEquals("Unlock", screen.channelLockButton.getText().toString());
        // Unlocking asks for the password; afterwards a click plays without asking.
        screen.channelLockButton.performClick();
        enterPassword("secret");
        assertFalse(saved(1, "105").isLocked());
        channels.performItemClick(null, 0, 0);
        assertEquals(stream(105), played());

        // The category popup on News uses origin 2, keyed by category id "1". Locking saves at
        // once, and opening News then needs the password. A wrong one leaves the Sports channels
        // shown.
        longPress(categories, 1);
        assertEquals("Lock", screen.categoryLockButton.getText().toString());
        screen.categoryLockButton.performClick();
        assertTrue(saved(2, "1").isLocked());
        categories.performItemClick(null, 1, 1);
        ShadowToast.reset();
        enterPassword("wrong");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals("Goal Line TV", channelNames().get(0));
        categories.performItemClick(null, 1, 1);
        enterPassword("secret");
        // With the right password News loads asynchronously, so the test settles on its first
        // channel.
        Panel.settle(() -> channelNames().get(0).equals("Capital Business"));

        longPress(categories, 1);
        assertEquals("Unlock", screen.categoryLockButton.getText().toString());
        screen.categoryLockButton.performClick();
        enterPassword("secret");
        assertFalse(saved(2, "1").isLocked());
        // After unlocking and reopening, showCategory reaching the News channels with no password
        // entered shows the unlock was stored.
        open();
        played();
        showCategory(1, "Capital Business", "Harbour Weather", "World News");
    }

    @Test
    public void categoryMovesSaveTheOrderOfEveryCategoryAndLockTheMovedOne() {
        PreferenceUtils.putString("user_password", "secret");
        Players.install(Players.MX);
        open();
        // Each up click moves Sports one place: Favourites, News, Sports becomes Favourites,
        // Sports, News. Further ups at the top change nothing, so two more give Sports,
        // Favourites, News, and one down moves it back.
        longPress(categories, 2);
        screen.categoryUpButton.performClick();
        assertEquals(Arrays.asList("Favourites", "Sports", "News"), categoryNames());
        screen.categoryUpButton.performClick();
        screen.categoryUpButton.performClick();
        assertEquals(Arrays.asList("Sports", "Favourites", "News"), categoryNames());
        screen.categoryDownButton.performClick();
        assertEquals(Arrays.asList("Favourites", "Sports", "News"), categoryNames());
        // Every category's order is saved, not just the moved one's, counting from 0 at the top.
        assertEquals(0, saved(2, "-1").getItemOrder());
        assertEquals(1, saved(2, "2").getItemOrder());
        assertEquals(2, saved(2, "1").getItemOrder());
        // The popup still refers to the moved category, so lock applies to Sports "2" and not News
        // "1".
        screen.categoryLockButton.performClick();
        assertTrue(saved(2, "2").isLocked());
        assertFalse(saved(2, "1").isLocked());

        open();
        assertEquals(Arrays.asList("Favourites", "Sports", "News"), categoryNames());
    }

    @Test
    public void withNoPasswordALockAsksToCreateOneAndRefusesBadEntries() {
        Players.install(Players.MX);
        open();
        longPress(channels, 0);
        screen.channelLockButton.performClick();
        // Each row holds password and confirmation. The toasts show the checks in order: empty
        // field, fewer than 5 characters, mismatch, then save. Only the fourth row stores 12345,
        // and the dialog is closed after it.
        String[][] entries = {{"", "12345"}, {"1234", "1234"}, {"12345", "12346"}, {"12345", "12345"}};
        String[] toasts = {"Password fields must not be empty", "Password must have at least 5 characters",
                "Passwords must be the same", "Password saved"};
        Dialog create = ShadowDialog.getLatestDialog();
        for (int i = 0; i < entries.length; i++) {
            ((EditText) create.findViewById(R.id.password)).setText(entries[i][0]);
            ((EditText) create.findViewById(R.id.confirm_password)).setText(entries[i][1]);
            create.findViewById(R.id.save_password).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(i == 3 ? "12345" : "", PreferenceUtils.getString("user_password"));
        }
        assertFalse(create.isShowing());
    }

    /**
     * Builds a fresh activity on each call, so calling it again checks what survived in the
     * database, then waits until the channel list has rows.
     */
    private void open() {
        screen = Robolectric.buildActivity(ExternalActivity.class).setup().get();
        channels = screen.findViewById(R.id.list_panel);
        categories = screen.findViewById(R.id.menu_root);
        Panel.settle(() -> channels.getAdapter().getCount() > 0);
    }

    /**
     * The settle waits for the exact names in order, so it fails if the category instead asks for
     * a password.
     */
    private void showCategory(int position, String... names) {
        categories.performItemClick(null, position, position);
        Panel.settle(() -> channelNames().equals(Arrays.asList(names)));
    }

    /**
     * Only a key-down event is sent; the return value tells whether the screen consumed it.
     */
    private boolean key(int code) {
        return screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    /**
     * Calls the listener directly with no row view, then idles the looper so the popup shows
     * before the test reads its buttons.
     */
    private static void longPress(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills the most recent dialog, so it must follow the action that opened the password dialog.
     */
    private static void enterPassword(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(text);
        dialog.findViewById(R.id.enter_password).performClick();
    }

    /**
     * Each call removes one started intent. Tests call it once after opening to drop the
     * auto-played channel; null means nothing new was launched.
     */
    private String played() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    /**
     * Matches ApiParams.getStreamUrl for live streams with Panel's user and password, e.g. id 101
     * gives server_url/live/viewer/tvpass1/101.ts. The literal must change if Panel's credentials
     * do.
     */
    private static String stream(int id) {
        return PreferenceUtils.getString("server_url") + "/live/viewer/tvpass1/" + id + ".ts";
    }

    private List<String> channelNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < channels.getAdapter().getCount(); i++) {
            names.add(((ChannelItem) channels.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            names.add(((LiveCategory) categories.getAdapter().getItem(i)).getCategoryName());
        }
        return names;
    }

    /** The item setting stored for the entity and origin, read through a fresh view model. */
    private ChannelState saved(int origin, String entityId) {
        // These tests use origin 1 for channels and 2 for categories. The view model loads
        // asynchronously, so settle waits for a non-null list before the handle is closed and the
        // list scanned.
        AppDatabase db = Panel.database(app);
        ItemSettingsViewModel settings = new ItemSettingsViewModel(db.itemSettingsDao());
        settings.loadItems(origin);
        Panel.settle(() -> settings.getItems().getValue() != null);
        db.close();
        for (ChannelState state : settings.getItems().getValue()) {
            if (state.getEntityId().equals(entityId)) {
                return state;
            }
        }
        throw new AssertionError("nothing saved for " + entityId);
    }
}
