/*
 * Robolectric tests for the series details screen. They cover its info fields, the seasons and
 * episodes lists, which player an episode tap starts, the favourite toggle, and requests that
 * should change nothing. open() waits until the episodes list has an adapter, so it suits only
 * series that load. The refused cases build the screen directly instead. Episode taps go through
 * playEpisode(), which returns the started intent, or null when a download dialog was shown
 * instead. The player depends on the "series_player" preference and on the packages
 * Players.install has registered.
 */
package com.britetro.asmriptv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import com.britetro.asmriptv.Panel;
import com.britetro.asmriptv.ScreenTestBase;
import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.series.SeriesViewModel;
import com.britetro.asmriptv.model.ChannelCategory;
import com.britetro.asmriptv.model.Episode;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.asmriptv.utils.VolleyQueue;
import com.britetro.tsmriptz.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class SeriesDetailsActivityTest extends ScreenTestBase {

    private static SeriesDetailsActivity open(String id) {
        SeriesDetailsActivity screen = Robolectric.buildActivity(SeriesDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // For a series that fails, this condition would never hold. That is why the refusal test
        // avoids open().
        Panel.settle(() -> screen.episodesListView.getAdapter() != null);
        return screen;
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((Episode) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    private static String link(String file) {
        return PreferenceUtils.getString("server_url") + "/series/" + Panel.USER + "/" + Panel.PASSWORD + "/" + file;
    }

    /**
     * The position doubles as the row id, and no row view is passed.
     */
    private static Intent playEpisode(SeriesDetailsActivity screen, int position) {
        screen.episodesListView.performItemClick(null, position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * loadFavorites() fills LiveData asynchronously, so the value is awaited until it is non-null
     * before the names are read. The handle is closed afterwards.
     */
    private static List<String> favouriteSeries() {
        AppDatabase db = Panel.database(RuntimeEnvironment.getApplication());
        SeriesViewModel series = new SeriesViewModel(db.categoryDao());
        series.loadFavorites();
        Panel.settle(() -> series.getFavorites().getValue() != null);
        List<String> names = new ArrayList<>();
        for (ChannelCategory show : series.getFavorites().getValue()) {
            names.add(show.getName());
        }
        db.close();
        return names;
    }

    @Test
    public void showsTheSeriesItsSeasonsAndPlaysAnEpisode() {
        SeriesDetailsActivity screen = open("301");
        assertEquals("Tidewater", screen.mMovieName.getText().toString());
        assertEquals("Ada Marlowe, Tomas Venn", screen.mMovieCast.getText().toString());
        assertEquals("Iris Calder", screen.mMovieDirector.getText().toString());
        assertEquals("Drama", screen.mMovieGenre.getText().toString());
        assertEquals("2015", screen.mMovieYear.getText().toString());
        assertTrue(screen.mMoviePlot.getText().toString().startsWith("A fishing town"));
        assertEquals(4.0f, ((RatingBar) screen.findViewById(R.id.md_movie_rating)).getRating(), 0.01f);
        assertEquals(2, screen.seasonsListView.getAdapter().getCount());
        assertEquals("Season 1", ((TextView) screen.seasonsListView.getAdapter().getView(0, null, screen.seasonsListView)).getText().toString());
        // Episode titles carry their number after the name, for example "Pilot 1".
        assertEquals(List.of("Pilot 1", "Low Tide 2", "The Keeper's Log 3"), titles(screen.episodesListView));

        Intent played = playEpisode(screen, 0);
        assertEquals(VodActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("series", played.getStringExtra("movie"));
        // The name extra joins the series name and the episode title with three spaces.
        assertEquals("Tidewater   Pilot 1", played.getStringExtra("name"));
        // The link uses the episode id and its container extension, for example 4001 with mkv.
        assertEquals(link("4001.mkv"), played.getStringExtra("link"));

        Button favourite = screen.findViewById(R.id.md_fav_btn);
        favourite.performClick();
        // Only the first tap idles the looper. The second tap's text is checked straight after the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Remove from favourites", favourite.getText().toString());
        assertEquals(List.of("Tidewater"), favouriteSeries());
        favourite.performClick();
        assertEquals("Add to favourites", favourite.getText().toString());
        assertEquals(List.of(), favouriteSeries());
    }

    @Test
    public void aTappedSeasonShowsItsEpisodes() {
        SeriesDetailsActivity screen = open("301");
        // Tapping season index 1 replaces the list with that season's two episodes.
        screen.seasonsListView.performItemClick(null, 1, 1);
        assertEquals(List.of("Undertow 1", "Spring Tide 2"), titles(screen.episodesListView));
        assertEquals(link("4005.mp4"), playEpisode(screen, 1).getStringExtra("link"));
    }

    @Test
    public void playsEpisodesInThePlayerTheSettingChooses() {
        SeriesDetailsActivity screen = open("302");
        PreferenceUtils.preferences.edit().putInt("series_player", 0).commit();
        // Setting 0 starts VodVlcActivity.
        assertEquals(VodVlcActivity.class.getName(), playEpisode(screen, 0).getComponent().getClassName());

        PreferenceUtils.preferences.edit().putInt("series_player", 2).commit();
        // MX is missing, so nothing starts and the download dialog is checked instead.
        assertNull(playEpisode(screen, 0));
        Players.assertDownloadOffered(screen, "MX Player", Players.MX);
        Players.install(Players.MX);
        // Position 1 of series 302 is episode 4007.mkv.
        Players.assertPlayedExternally(playEpisode(screen, 1), Players.MX, link("4007.mkv"));

        // For series, setting 5 selects VLC. Position 0 is episode 4006.mp4.
        PreferenceUtils.preferences.edit().putInt("series_player", 5).commit();
        assertNull(playEpisode(screen, 0));
        Players.assertDownloadOffered(screen, "VLC Player", Players.VLC);
        Players.install(Players.VLC);
        Players.assertPlayedExternally(playEpisode(screen, 0), Players.VLC, link("4006.mp4"));
    }

    @Test
    public void infoArrivingAfterTheScreenIsLeftIsDropped() {
        // The request queue is read from the VolleyQueue singleton's private field so that a
        // listener can see when the info request finishes.
        RequestQueue queue = ReflectionHelpers.getField(VolleyQueue.getInstance(RuntimeEnvironment.getApplication()), "requestQueue");
        // A one-element array lets the lambda set the flag.
        boolean[] finished = {false};
        RequestQueue.RequestEventListener listener = (request, event) -> finished[0] |= event == RequestQueue.RequestEvent.REQUEST_FINISHED;
        queue.addRequestEventListener(listener);
        // The screen is only created and then destroyed before the response arrives. After the
        // request finishes, the name must still be empty.
        ActivityController<SeriesDetailsActivity> left = Robolectric.buildActivity(SeriesDetailsActivity.class,
                new Intent().putExtra("id", "301")).create();
        left.destroy();
        Panel.settle(() -> finished[0]);
        queue.removeRequestEventListener(listener);
        assertEquals("", left.get().mMovieName.getText().toString());
    }

    @Test
    public void aSeriesThePanelRefusesLeavesTheListsEmpty() {
        // Id 303 is unknown. Series 301 is then requested with a wrong password, and the password
        // is restored right after.
        SeriesDetailsActivity unknown = Robolectric.buildActivity(SeriesDetailsActivity.class,
                new Intent().putExtra("id", "303")).setup().get();
        PreferenceUtils.putString("password", "wrong");
        SeriesDetailsActivity refused = Robolectric.buildActivity(SeriesDetailsActivity.class,
                new Intent().putExtra("id", "301")).setup().get();
        PreferenceUtils.putString("password", Panel.PASSWORD);
        // Waiting for series 302 to load gives the two earlier requests time to be answered before
        // their lists are checked.
        open("302");
        assertNull(unknown.seasonsListView.getAdapter());
        assertNull(refused.seasonsListView.getAdapter());
        assertEquals("", refused.mMovieName.getText().toString());
    }
}
