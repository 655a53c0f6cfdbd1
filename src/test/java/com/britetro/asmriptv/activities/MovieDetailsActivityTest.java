/*
 * Robolectric tests that drive the movie details screen against the Panel server and check what it
 * shows, what it stores and what it starts. open() builds the screen with an "id" extra and waits
 * for the info request to end. tap() clicks and then idles the main looper. favouriteMovies()
 * reads the favourites back through a separate database handle, so a toggle is checked in storage
 * as well as on the button. Which player the play button starts depends on the "movies_player"
 * preference and on the packages Players.install has registered.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.britetro.asmriptv.Panel;
import com.britetro.asmriptv.ScreenTestBase;
import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.dao.VodRepository;
import com.britetro.asmriptv.model.VodItem;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.tsmriptz.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MovieDetailsActivityTest extends ScreenTestBase {

    /**
     * The wait ends on either outcome. A hidden loading bar means the info arrived, and a toast
     * means it failed. The refused-id test therefore also returns here, even though its loading
     * bar stays visible.
     */
    private static MovieDetailsActivity open(String id) {
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        Panel.settle(() -> screen.loadingBar.getVisibility() == View.GONE || ShadowToast.getLatestToast() != null);
        return screen;
    }

    /** A tap, then the pause after it in which the button takes taps again. */
    private static void tap(View view) {
        view.performClick();
        // Idling the Robolectric main looper runs whatever the click posted, including the pause
        // named above, before the caller asserts or taps again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MovieDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens its own handle each call and blocks on getFavorites(). It keeps only the ids and
     * closes the handle, so every call sees what the screen has written so far.
     */
    private static List<Integer> favouriteMovies() {
        AppDatabase db = Panel.database(RuntimeEnvironment.getApplication());
        List<Integer> ids = new ArrayList<>();
        for (VodItem movie : new VodRepository(db.liveStreamDao()).getFavorites().blockingGet()) {
            ids.add(movie.getId());
        }
        db.close();
        return ids;
    }

    /**
     * The expected server link has the form server_url + "/movie/" + user + "/" + password + "/" +
     * file, for example ending in "/201.mp4".
     */
    private static String link(String file) {
        return PreferenceUtils.getString("server_url") + "/movie/" + Panel.USER + "/" + Panel.PASSWORD + "/" + file;
    }

    @Test
    public void showsTheMovieTogglesTheFavouriteAndPlaysIt() {
        MovieDetailsActivity screen = open("201");
        assertEquals("Harbour Lights", text(screen, R.id.md_movie_name));
        assertEquals("12+", text(screen, R.id.md_movie_age));
        assertEquals("2019", text(screen, R.id.md_movie_year));
        assertEquals("Action", text(screen, R.id.md_movie_genre));
        assertEquals("Lotte Brandvik", text(screen, R.id.md_movie_director));
        assertEquals("Mara Quill, Owen Seabright", text(screen, R.id.md_movie_cast));
        assertTrue(text(screen, R.id.md_movie_plot).startsWith("A harbour pilot"));
        assertEquals(3.8f, ((RatingBar) screen.findViewById(R.id.md_movie_rating)).getRating(), 0.01f);

        Button favourite = screen.findViewById(R.id.md_fav_btn);
        assertEquals("Add to favourites", favourite.getText().toString());
        tap(favourite);
        assertEquals("Remove from favourites", favourite.getText().toString());
        // After the first tap exactly one favourite is stored, and it has id 201.
        assertEquals(List.of(201), favouriteMovies());
        // A second screen opened for the same id already reads "Remove", which shows the state is
        // loaded from storage rather than kept on the first screen.
        assertEquals("Remove from favourites", text(open("201"), R.id.md_fav_btn));
        tap(favourite);
        assertEquals("Add to favourites", favourite.getText().toString());
        assertEquals(List.of(), favouriteMovies());

        // With no player preference set, play starts VodActivity. The type "movie", the title, an
        // empty image and the server link are passed as extras.
        tap(screen.findViewById(R.id.md_play_btn));
        Intent played = shadowOf(screen).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("movie", played.getStringExtra("movie"));
        assertEquals("Harbour Lights", played.getStringExtra("name"));
        assertEquals("", played.getStringExtra("image"));
        assertEquals(link("201.mp4"), played.getStringExtra("link"));
    }

    @Test
    public void aRefusedOrFailedInfoRequestSaysSo() {
        // The panel refuses id 999. The screen shows the failure toast and leaves the loading bar
        // visible.
        MovieDetailsActivity screen = open("999");
        assertEquals("Failed to load the movie info", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.loadingBar.getVisibility());
        // Even with MX chosen and installed, play starts nothing, because no movie info was
        // loaded.
        PreferenceUtils.preferences.edit().putInt("movies_player", 2).commit();
        Players.install(Players.MX);
        tap(screen.findViewById(R.id.md_play_btn));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The toast is reset first so the last assertion cannot pass on the earlier toast. Once
        // the panel is stopped, the known id 201 fails with the same message.
        ShadowToast.reset();
        panel.stop();
        open("201");
        assertEquals("Failed to load the movie info", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playsInThePlayerTheSettingChooses() {
        // For movie 203 every player is expected to get the direct URL, not one built by link().
        MovieDetailsActivity screen = open("203");
        View play = screen.findViewById(R.id.md_play_btn);

        // Setting 0 plays in VodVlcActivity.
        PreferenceUtils.preferences.edit().putInt("movies_player", 0).commit();
        tap(play);
        Intent played = shadowOf(screen).getNextStartedActivity();
        assertEquals(VodVlcActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("https://media.invalid/direct/203.mp4", played.getStringExtra("link"));

        PreferenceUtils.preferences.edit().putInt("movies_player", 2).commit();
        // MX is not installed yet, so the tap offers the download dialog instead of starting
        // anything. After install, the same tap hands the link to MX.
        tap(play);
        Players.assertDownloadOffered(screen, "MX Player", Players.MX);
        Players.install(Players.MX);
        tap(play);
        Players.assertPlayedExternally(shadowOf(screen).getNextStartedActivity(), Players.MX, "https://media.invalid/direct/203.mp4");

        // Setting 3 selects VLC here, while the series screen uses 5 for VLC.
        PreferenceUtils.preferences.edit().putInt("movies_player", 3).commit();
        tap(play);
        Players.assertDownloadOffered(screen, "VLC Player", Players.VLC);
        Players.install(Players.VLC);
        tap(play);
        Players.assertPlayedExternally(shadowOf(screen).getNextStartedActivity(), Players.VLC, "https://media.invalid/direct/203.mp4");
    }
}
