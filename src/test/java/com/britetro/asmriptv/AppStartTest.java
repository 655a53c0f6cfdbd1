/*
 * Smoke test that the application and each main screen come up against the local panel server and
 * seeded database. It checks that the injector and settings exist and waits for the streams
 * screen's two lists to fill. It then opens the movie and series details screens with an id extra,
 * switches to a television configuration for the live channel screen, and opens the video screen
 * with a name and link.
 */
package com.britetro.asmriptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.asmriptv.activities.ExternalActivity;
import com.britetro.asmriptv.activities.MovieDetailsActivity;
import com.britetro.asmriptv.activities.SeriesDetailsActivity;
import com.britetro.asmriptv.activities.StreamsActivity;
import com.britetro.asmriptv.activities.VodActivity;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.tsmriptz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends ScreenTestBase {

    @Test
    public void theAppBuildsItsComponentAndEachScreenOpensInjected() {
        QuickPlayerApp app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        // A non-null injector shows the application built its dependency component, and a set
        // preferences field shows PreferenceUtils.init already ran.
        assertNotNull(app.androidInjector());
        assertNotNull(PreferenceUtils.preferences);

        StreamsActivity streams = Robolectric.setupActivity(StreamsActivity.class);
        RecyclerView movies = streams.findViewById(R.id.rv_movies);
        RecyclerView catchUp = streams.findViewById(R.id.movies_list_recycler);
        // Both adapters fill asynchronously from the panel and database, so settle pumps the main
        // looper until each has at least one item, or fails after ten seconds.
        Panel.settle(() -> movies.getAdapter().getItemCount() > 0 && catchUp.getAdapter().getItemCount() > 0);

        MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class,
                new Intent().putExtra("id", "201")).setup().get();
        assertEquals("Add to favourites", ((Button) movie.findViewById(R.id.md_fav_btn)).getText().toString());

        SeriesDetailsActivity series = Robolectric.buildActivity(SeriesDetailsActivity.class,
                new Intent().putExtra("id", "301")).setup().get();
        assertEquals("Add to favourites", ((Button) series.findViewById(R.id.md_fav_btn)).getText().toString());

        // The leading plus appends the television qualifier instead of replacing the
        // configuration. The live channel screen lists no categories off a television, and every
        // screen built after this line also runs as a television.
        RuntimeEnvironment.setQualifiers("+television");
        ExternalActivity live = Robolectric.setupActivity(ExternalActivity.class);
        ListView categories = live.findViewById(R.id.menu_root);
        Panel.settle(() -> categories.getAdapter().getCount() > 0);

        VodActivity player = Robolectric.buildActivity(VodActivity.class,
                new Intent().putExtra("name", "Harbour Lights").putExtra("link", "http://example.invalid/1.mp4")).setup().get();
        assertEquals("Harbour Lights", ((TextView) player.findViewById(R.id.vod_name)).getText().toString());
        assertTrue(player.findViewById(R.id.vod_video).isShown());
    }
}
