/*
 * Checks the catch-up channel grid of StreamsActivity and which player a tap starts under the
 * integer preference ondemand_player. Setting 0 starts VodVlcActivity and 1 starts VodActivity.
 * Setting 2 starts MX Player after offering its download, and 3 starts the VLC app. open stores
 * the setting and starts the activity; tap clicks a channel and records the clock span around the
 * click. assertCatchUp then rebuilds the expected link from that span. The channels keep the order
 * World News, Summit Sports, Harbour Weather, whose stream ids the taps show to be 101, 104 and
 * 103.
 */
package com.britetro.asmriptv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.asmriptv.Panel;
import com.britetro.asmriptv.ScreenTestBase;
import com.britetro.asmriptv.activities.Players;
import com.britetro.asmriptv.activities.StreamsActivity;
import com.britetro.asmriptv.activities.VodActivity;
import com.britetro.asmriptv.activities.VodVlcActivity;
import com.britetro.asmriptv.adapter.OnDemandAdapter;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.tsmriptz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class OnDemandFragmentTest extends ScreenTestBase {
    private StreamsActivity activity;
    /**
     * These are clock readings just before and just after the click; the app computes its link at
     * a moment between them.
     */
    private long tappedFrom;
    private long tappedUntil;

    @Test
    public void listsTheCatchUpChannelsInThreeRowsAndPlaysTheTappedOne() {
        RecyclerView grid = open(1);
        OnDemandAdapter adapter = (OnDemandAdapter) grid.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals(Arrays.asList("World News", "Summit Sports", "Harbour Weather"), Arrays.asList(
                adapter.getItem(0).getName(), adapter.getItem(1).getName(), adapter.getItem(2).getName()));
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // A horizontal grid with span count 3 lays the channels out in three rows.
        assertEquals(3, layout.getSpanCount());
        assertEquals(RecyclerView.HORIZONTAL, layout.getOrientation());

        Intent started = tap(grid, 1);
        assertEquals(VodActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("onDemand", started.getStringExtra("movie"));
        assertEquals("Summit Sports", started.getStringExtra("name"));
        // The image extra is an empty string rather than missing.
        assertEquals("", started.getStringExtra("image"));
        assertCatchUp(104, started.getStringExtra("link"));
    }

    @Test
    public void playerZeroPlaysInTheVlcScreen() {
        Intent started = tap(open(0), 2);
        assertEquals(VodVlcActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("onDemand", started.getStringExtra("movie"));
        assertEquals("Harbour Weather", started.getStringExtra("name"));
        assertCatchUp(103, started.getStringExtra("link"));
    }

    @Test
    public void mxPlayerOffersTheDownloadUntilInstalledThenPlays() {
        RecyclerView grid = open(2);
        // With MX Player not installed, the tap starts no activity and offers the download
        // instead.
        assertNull(tap(grid, 0));
        Players.assertDownloadOffered(activity, "MX Player", Players.MX);

        // Once MX Player is installed, the same tap hands the link to it as an HLS view intent
        // addressed by package.
        Players.install(Players.MX);
        Intent started = tap(grid, 0);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Players.MX, started.getPackage());
        assertEquals("application/x-mpegURL", started.getType());
        assertCatchUp(101, started.getDataString());
    }

    @Test
    public void anyOtherPlayerSettingPlaysInVlc() {
        Players.install(Players.VLC);
        Intent started = tap(open(3), 0);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // VLC is addressed by its explicit player activity rather than by package alone, and with
        // the generic video type.
        assertEquals(Players.VLC, started.getComponent().getPackageName());
        assertEquals(Players.VLC + ".gui.video.VideoPlayerActivity", started.getComponent().getClassName());
        assertEquals("video/*", started.getType());
        assertCatchUp(101, started.getDataString());
    }

    private RecyclerView open(int player) {
        // commit, unlike apply, has written the value by the time it returns, and only then is the
        // activity started.
        PreferenceUtils.preferences.edit().putInt("ondemand_player", player).commit();
        activity = Robolectric.setupActivity(StreamsActivity.class);
        RecyclerView grid = activity.findViewById(R.id.movies_list_recycler);
        // The test waits for position 2's holder as well as the count, so every channel can be
        // clicked.
        Panel.settle(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(2) != null);
        return grid;
    }

    /** Taps the channel and returns the activity it started, if any. */
    private Intent tap(RecyclerView grid, int position) {
        // Reading the clock on both sides of the click brackets the moment the link was built.
        tappedFrom = System.currentTimeMillis();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        tappedUntil = System.currentTimeMillis();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The link is the channel's 23 hours (1380 minutes) from 23 hours before the tap, in GMT+1. */
    private void assertCatchUp(int streamId, String link) {
        // For example, a tap at 14:30 in GMT+1 gives a start of 15:30 on the previous day, which
        // HH-mm formats as 15-30.
        SimpleDateFormat start = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        start.setTimeZone(TimeZone.getTimeZone("GMT+01:00"));
        String prefix = PreferenceUtils.getString("server_url") + "/timeshift/viewer/tvpass1/1380/";
        String late = prefix + start.format(new Date(tappedUntil - TimeUnit.HOURS.toMillis(23))) + "/" + streamId + ".m3u8";
        String early = prefix + start.format(new Date(tappedFrom - TimeUnit.HOURS.toMillis(23))) + "/" + streamId + ".m3u8";
        // If the minute changes during the click, the link may match the start from either bound.
        // The test fails only when it matches neither, and then reports against the later one.
        if (!link.equals(early)) {
            assertEquals(late, link);
        }
    }
}
