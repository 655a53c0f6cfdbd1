/*
 * Helper shared by the screen tests and Launch. start runs the panel server on a free port and
 * writes its address and the fixed credentials into the app's settings. seed reads the same JSON
 * file and writes its live, movie and series catalogue into the app's database through the app's
 * view models. Callers run start, then seed, before opening any screen, because screens read these
 * settings to build URLs. database and settle let a test inspect saved rows and wait for
 * asynchronous loading.
 */
package com.britetro.asmriptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.content.LiveChannelViewModel;
import com.britetro.asmriptv.database.dao.VodCategoryViewModel;
import com.britetro.asmriptv.database.livecategory.LiveCategoryViewModel;
import com.britetro.asmriptv.database.series.SeriesViewModel;
import com.britetro.asmriptv.database.seriescategory.SeriesCategoryViewModel;
import com.britetro.asmriptv.database.vodcategory.VodCategoryListViewModel;
import com.britetro.asmriptv.di.module.AppDatabaseFactory;
import com.britetro.asmriptv.di.module.AppModule;
import com.britetro.asmriptv.model.Category;
import com.britetro.asmriptv.model.ChannelCategory;
import com.britetro.asmriptv.model.ChannelGroup;
import com.britetro.asmriptv.model.ChannelItem;
import com.britetro.asmriptv.model.LiveCategory;
import com.britetro.asmriptv.model.VodItem;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import panel.PanelServer;

/**
 * The panel stand-in for tests and the start: serves its data file on a free localhost port,
 * points the app's settings at it, and seeds the app's database from the same file through the
 * app's own save methods.
 */
public final class Panel {
    /**
     * A relative path, resolved against the JVM's working directory, so runs must start from the
     * folder that holds stubs.
     */
    public static final Path DATA = Paths.get("stubs/panel/panel-data.json");
    public static final String USER = "viewer";
    public static final String PASSWORD = "tvpass1";

    private Panel() {
    }

    /** Starts the stand-in and points the server, user and password settings at it. */
    public static PanelServer start() {
        PanelServer server = new PanelServer(DATA, USER, PASSWORD);
        // Port 0 lets the server pick a free port and return its number, so no fixed port can
        // already be in use.
        int port = server.start(0);
        // These three settings feed ApiParams and the Retrofit base URL, so live streams come out
        // as server_url/live/viewer/tvpass1/<id>.ts.
        PreferenceUtils.putString("server_url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port);
        PreferenceUtils.putString("username", USER);
        PreferenceUtils.putString("password", PASSWORD);
        return server;
    }

    /** Saves the data file's catalogue into the app's database, with the app's special categories. */
    public static void seed(Application application) {
        JsonObject data = data();
        AppDatabase db = database(application);
        List<LiveCategory> liveCategories = new ArrayList<>();
        // Special categories are added ahead of the data file's: "-1" Favourites for live, and
        // "-1" Newest and "0" Other for movies.
        liveCategories.add(new LiveCategory(0, "-1", "Favourites", null, false, 0));
        List<ChannelItem> channels = new ArrayList<>();
        List<Category> vodCategories = new ArrayList<>();
        vodCategories.add(new Category(0, "-1", "Newest", null));
        vodCategories.add(new Category(0, "0", "Other", null));
        List<VodItem> movies = new ArrayList<>();
        List<ChannelGroup> seriesCategories = new ArrayList<>();
        List<ChannelCategory> series = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("live_categories")) {
            JsonObject o = e.getAsJsonObject();
            // The last argument is the list size before adding, so orders count from 0: Favourites
            // 0, the first data category 1, the second 2.
            liveCategories.add(new LiveCategory(0, text(o, "category_id"), text(o, "category_name"), null, false, liveCategories.size()));
        }
        for (JsonElement e : data.getAsJsonArray("live_streams")) {
            JsonObject o = e.getAsJsonObject();
            // favorite and locked are read as JSON booleans, so each channel's starting favourite
            // and lock flags come from the data file.
            channels.add(new ChannelItem(0, number(o, "num"), text(o, "name"), text(o, "stream_type"),
                    number(o, "stream_id"), text(o, "stream_icon"), text(o, "epg_channel_id"), text(o, "added"),
                    text(o, "category_id"), text(o, "custom_sid"), number(o, "tv_archive"), text(o, "direct_source"),
                    number(o, "tv_archive_duration"), o.get("favorite").getAsBoolean(), o.get("locked").getAsBoolean()));
        }
        for (JsonElement e : data.getAsJsonArray("vod_categories")) {
            JsonObject o = e.getAsJsonObject();
            vodCategories.add(new Category(0, text(o, "category_id"), text(o, "category_name"), null));
        }
        for (JsonElement e : data.getAsJsonArray("vod_streams")) {
            JsonObject o = e.getAsJsonObject();
            movies.add(new VodItem(0, number(o, "num"), text(o, "name"), text(o, "stream_type"), number(o, "stream_id"),
                    text(o, "stream_icon"), text(o, "rating"), text(o, "rating_5based"), text(o, "added"),
                    text(o, "category_id"), text(o, "container_extension"), text(o, "custom_sid"),
                    text(o, "direct_source"), false));
        }
        for (JsonElement e : data.getAsJsonArray("series_categories")) {
            JsonObject o = e.getAsJsonObject();
            seriesCategories.add(new ChannelGroup(0, text(o, "category_id"), text(o, "category_name"), null));
        }
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject o = e.getAsJsonObject();
            // The series key "releaseDate" is camelCase, unlike "releasedate" in the movie info
            // response, and rating_5based is read as a double.
            series.add(new ChannelCategory(0, number(o, "num"), text(o, "name"), number(o, "series_id"),
                    text(o, "cover"), text(o, "plot"), text(o, "cast"), text(o, "director"), text(o, "genre"),
                    text(o, "releaseDate"), text(o, "last_modified"), text(o, "rating"),
                    o.get("rating_5based").getAsDouble(), text(o, "youtube_trailer"), text(o, "episode_run_time"),
                    text(o, "category_id")));
        }
        // Rows go through the app's own view models and DAOs rather than raw inserts, so they get
        // whatever processing the app's saves apply.
        new LiveCategoryViewModel(db.liveCategoryDao()).replaceCategories(liveCategories);
        new LiveChannelViewModel(db.contentDao()).saveChannels(channels);
        new VodCategoryListViewModel(db.vodCategoryDao()).saveCategories(vodCategories);
        new VodCategoryViewModel(db.liveStreamDao()).saveVodCategories(movies);
        new SeriesCategoryViewModel(db.seriesCategoryDao()).replaceAll(seriesCategories);
        new SeriesViewModel(db.categoryDao()).insertAll(series);
        db.close();
    }

    /** A second handle on the app's database file, to check what the screens saved. */
    public static AppDatabase database(Application application) {
        // Each call builds a new database object through the app's factory and module, with the
        // application as context. The caller owns it and must close it, as seed and the screen
        // tests do.
        return AppDatabaseFactory.create(new AppModule(), () -> application).get();
    }

    /** Runs the main looper until the condition holds, while the panel answers on other threads. */
    public static void settle(BooleanSupplier condition) {
        // Ten seconds from the first call; with 20 ms sleeps that allows at most about 500 checks,
        // fewer if idling takes time.
        long end = System.currentTimeMillis() + 10_000;
        // A do-while idles and checks the condition at least once, even when it already holds.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption restores the flag and returns without failing, so the caller goes
                // on as if the screen had settled.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // Reaching the deadline fails the calling test.
        throw new AssertionError("the screen did not settle");
    }

    private static JsonObject data() {
        try {
            // The file is read in full and parsed on every call, so seed uses its current
            // contents.
            return new Gson().fromJson(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            // The IOException is wrapped as unchecked, so seed needs no throws clause and a
            // missing file fails the test.
            throw new UncheckedIOException(e);
        }
    }

    private static String text(JsonObject o, String key) {
        // For a missing key get returns null, and this throws NullPointerException; a JSON number
        // comes back as its text.
        return o.get(key).getAsString();
    }

    private static Integer number(JsonObject o, String key) {
        // getAsInt accepts numbers and numeric strings; anything else throws
        // NumberFormatException.
        return o.get(key).getAsInt();
    }
}
