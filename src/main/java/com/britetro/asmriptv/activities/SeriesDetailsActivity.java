/*
 * Shows one series' details with its seasons and episodes and plays a chosen episode. onCreate
 * injects, binds views and calls initFromIntent, which sets the favorite label from the local
 * store and sends a Volley JSON request for the series. The response handler fills the detail
 * views and builds a Season for each key of the "episodes" object. It then calls showSeasons,
 * which selects the first season and fills the shared selectedEpisodes list that the episode
 * adapter displays. Season taps refill that list, and episode taps build a "series" stream URL and
 * hand it to a player chosen by the "series_player" preference.
 */
package com.britetro.asmriptv.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.asmriptv.adapter.EpisodeAdapter;
import com.britetro.asmriptv.adapter.SeasonAdapter;
import com.britetro.asmriptv.database.settings.ItemSettingsViewModel;
import com.britetro.asmriptv.factory.ViewModelFactory;
import com.britetro.asmriptv.model.ChannelState;
import com.britetro.asmriptv.model.Episode;
import com.britetro.asmriptv.model.Season;
import com.britetro.asmriptv.utils.ApiParams;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.asmriptv.utils.VolleyQueue;
import com.britetro.tsmriptz.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailsActivity extends BaseActivity {

    @BindView(R.id.md_movie_name)
    TextView mMovieName;
    @BindView(R.id.iv_poster)
    ImageView mMovieImage;
    @BindView(R.id.md_movie_rating)
    RatingBar mMovieRating;
    @BindView(R.id.background_image)
    ImageView mMovieBackground;

    @BindView(R.id.md_movie_year)
    TextView mMovieYear;
    @BindView(R.id.md_movie_genre)
    TextView mMovieGenre;
    @BindView(R.id.md_movie_director)
    TextView mMovieDirector;
    @BindView(R.id.md_movie_cast)
    TextView mMovieCast;
    @BindView(R.id.md_movie_plot)
    TextView mMoviePlot;
    @BindView(R.id.progressBar)
    ConstraintLayout loadingBar;
    @BindView(R.id.md_fav_btn)
    Button favBtn;

    @BindView(R.id.lv_seasons)
    ListView seasonsListView;

    @BindView(R.id.lv_episodes)
    ListView episodesListView;
    /**
     * Set from the response and passed to the player as part of the name and as the image extra;
     * null until the response arrives.
     */
    String coverUrl, seriesName;
    /**
     * Rebuilt on every successful response; showSeasons and season taps index into it by list
     * position.
     */
    private ArrayList<Season> seasons;
    /**
     * Reassigned for each season while parsing, so after a load it holds the last parsed season's
     * episode list.
     */
    private List<Episode> episodes;
    @Inject
    ViewModelFactory viewModelFactory;
    private ItemSettingsViewModel favoritesViewModel;
    /**
     * Used both as the key of the info request and as the id in the favorites store.
     */
    String seriesId;
    private SeasonAdapter seasonAdapter;
    private EpisodeAdapter episodeAdapter;
    /**
     * One list instance for the screen's lifetime: the episode adapter is created over it, and
     * later season changes clear and refill it in place so that notifyDataSetChanged shows the new
     * episodes.
     */
    private List<Episode> selectedEpisodes = new ArrayList<>();
    private Season selectedSeason;

    /**
     * Offers the store page of a missing external player, trying the market: scheme and falling
     * back to the web store URL when no app handles it; either button closes the dialog.
     */
    private void showDownloadDialog(String playerName, final String packageName) {
        final String appPackageName = packageName;
        String outerPlayerName = playerName;
        String msg = getString(R.string.download_msg,outerPlayerName);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final View popupView = getLayoutInflater().inflate(R.layout.dialog_message, null);

        final Button yesPopupButton = popupView.findViewById(R.id.yes_button);
        final Button noPopupButton = popupView.findViewById(R.id.cancel_button);
        final TextView messageStr = popupView.findViewById(R.id.dialog_text);
        final TextView titleStr = popupView.findViewById(R.id.dialog_title);


        yesPopupButton.setText(getResources().getString(R.string.download));
        noPopupButton.setText(getResources().getString(R.string.cancel));
        messageStr.setText(msg);
        titleStr.setText(getResources().getString(R.string.important));

        alertDialogBuilder.setView(popupView);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        yesPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                alertDialog.dismiss();
            }
        });


        noPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


    }

    private void loadSeriesInfo(String seriesId) {
        String url = ApiParams.getSeriesInfoUrl(seriesId);
        // A GET with no request body; Volley delivers both listeners on the main thread, so the
        // views are set directly.
        Request<JSONObject> req = new JsonObjectRequest(Request.Method.GET,url,null,

                response -> {
                    // Skips all view work once the activity is destroyed, since the reply can
                    // arrive after the user has left.
                    if((response != null) && !isDestroyed()){
                        JSONObject info;
                        try {
                            // The info fields and the seasons are parsed in separate try blocks,
                            // so a missing or malformed "info" object still lets the seasons load.
                            info = response.getJSONObject("info");
                            seriesName = info.optString("name","");
                            mMovieName.setText(seriesName);
                            mMovieCast.setText(info.optString("cast",""));
                            mMovieDirector.setText(info.optString("director",""));
                            mMovieGenre.setText(info.optString("genre",""));
                            mMoviePlot.setText(info.optString("plot",""));
                            String year = info.optString("releaseDate","");
                            // Only values of four or more characters set the year, e.g.
                            // "2015-03-02" shows "2015"; shorter values leave the view unchanged.
                            if(year.length()>=4){
                                mMovieYear.setText(year.substring(0,4));
                            }
                            try {
                                // rating_5based is shown as it is, unlike the halved movie rating;
                                // an empty or non-numeric string throws and resets the bar to 0.
                                float rateFloat = Float.parseFloat(info.optString("rating_5based",""));
                                mMovieRating.setRating(rateFloat);
                            }catch (Exception e){
                                mMovieRating.setRating(0f);
                            }

                            coverUrl = info.optString("cover","");

                            RequestOptions options = new RequestOptions().centerCrop();

                            // Inside the lambda, this is still the activity, so Glide ties the
                            // load to the activity's lifecycle.
                            Glide.with(this).load(coverUrl).apply(options).into(mMovieImage);
                            JSONArray backdrops = info.optJSONArray("backdrop_path");
                            if(backdrops != null && backdrops.length()>0) {
                                // Only the first backdrop is used, and it goes into the background
                                // image.
                                String bcUrl = backdrops.getString(0);
                                Glide.with(this).load(bcUrl).apply(options).into(mMovieBackground);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            seasons = new ArrayList<>();
                            // Each key of "episodes" names one season; seasons are added in the
                            // order the JSONObject iterates its keys.
                            JSONObject seasonsList = response.getJSONObject("episodes");
                            Iterator<String> sesnID = seasonsList.keys();
                            while (sesnID.hasNext()) {
                                String seaNumber = sesnID.next();
                                episodes = new ArrayList<>();
                                JSONArray seasonEpisodes = seasonsList.getJSONArray(seaNumber);
                                Season season = new Season();
                                season.setSeasonNumber(seaNumber);
                                // The display name is built from the key, so key "2" gives "Season
                                // 2".
                                season.setName("Season "+ seaNumber);
                                for (int i=0; i<seasonEpisodes.length();i++){
                                    // optJSONObject returns null for an entry that is not an
                                    // object, and the getString calls below then throw, which ends
                                    // the whole seasons parse.
                                    JSONObject epDetails = seasonEpisodes.optJSONObject(i);
                                    Episode episode = new Episode();
                                    // Episode numbers come from the position in the array, not
                                    // from the server: the third entry gets "3", and its title
                                    // gets " 3" appended.
                                    episode.setEpisodeNumber(Integer.toString(i + 1));
                                    episode.setTitle(epDetails.getString("title") + " "+Integer.toString(i + 1));
                                    // Joins the episode id and container extension, e.g. id "901"
                                    // with "mp4" gives "901.mp4", which ApiParams.getStreamUrl
                                    // later turns into a URL.
                                    episode.setStreamFile(epDetails.getString("id") + "." + epDetails.getString("container_extension"));
                                    episodes.add(episode);
                                }
                                season.setEpisodes(episodes);
                                seasons.add(season);

                            }
                            // Any exception in this block is swallowed; with no season keys,
                            // showSeasons throws on get(0), so no episodes are shown.
                            showSeasons();
                        } catch (Exception e) {
                        }

                    }
                }, error -> {
        });
        // Starts with a 30000 ms timeout and allows one retry; Volley grows the timeout by the 1.0
        // multiplier, so the retry waits up to 60000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        VolleyQueue.getInstance(this).addToRequestQueue(req);
    }

    private void initFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without an "id" extra no request is sent, and both lists stay empty.
        if (extras != null && extras.containsKey("id")) {
            seriesId = extras.getString("id");
            loadSeriesInfo(seriesId);
            if(isFavorite(seriesId)){
                favBtn.setText(getResources().getString(R.string.remove_fav));
            }else{
                favBtn.setText(getResources().getString(R.string.add_fav));
            }
        }
    }

    private boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    private boolean isFavorite(String id) {
        // Type 4 keys series favorites; the movie screen uses type 3 in the same store.
        long c = favoritesViewModel.countFavorites(id,4);
        return c != 0;
    }

    private void playWithMxPlayer(Uri uri){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/x-mpegURL");
        intent.setPackage("com.mxtech.videoplayer.ad");
        startActivity(intent);
    }

    private void playWithVlc(Uri uri){
        Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
        vlcIntent.setPackage("org.videolan.vlc");
        vlcIntent.setDataAndTypeAndNormalize(uri, "video/*");
        ComponentName comp = new ComponentName("org.videolan.vlc",
                "org.videolan.vlc.gui.video.VideoPlayerActivity");
        vlcIntent.setComponent(comp);
        startActivity(vlcIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_details);
        AndroidInjection.inject(this);
        // bind view
        ButterKnife.bind(this);
        favoritesViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingsViewModel.class);
        initFromIntent();
    }

    @OnItemClick(R.id.lv_seasons)
    public void onSeasonItemClick(AdapterView<?> parent, int position) {
        try {
            // position indexes seasons directly, matching the SeasonAdapter built over that list;
            // any failure, such as seasons still being null, is ignored.
            selectedSeason = seasons.get(position);
            selectedEpisodes.clear();
            // Refills the shared list instead of passing the season's own list, because an
            // existing episode adapter keeps the list it was created with.
            selectedEpisodes.addAll(selectedSeason.getEpisodes());
            showEpisodes(selectedEpisodes);
        }catch (Exception ignored){

        }
    }

    @OnClick(R.id.md_fav_btn)
    public void onFavBtnClicked() {
        // Same toggle as the movie screen but with type 4: saved as built to mark the series, or
        // after setFavorite(false) to unmark it.
        ChannelState channelState = new ChannelState(seriesId,0,true,true,4);
        if(isFavorite(seriesId)){
            channelState.setFavorite(false);
            favoritesViewModel.save(channelState);
            favBtn.setText(getResources().getString(R.string.add_fav));
        }else{
            favoritesViewModel.save(channelState);
            favBtn.setText(getResources().getString(R.string.remove_fav));
        }
    }

    @OnItemClick(R.id.lv_episodes)
    public void onEpisodeItemClick(AdapterView<?> parent, int position) {

        // 0: VodVlcActivity, 1: VodActivity, 2: MX Player, otherwise the VLC app
        int selectedPlayer = PreferenceUtils.preferences.getInt("series_player", 1);
        // The episode is taken from the adapter at the tapped position, and its stream file
        // becomes a "series" stream URL.
        Episode selectedEpisode = (Episode)episodeAdapter.getItem(position);
        String streamLink = ApiParams.getStreamUrl("series", selectedEpisode.getStreamFile());
        // Only the two in-app launches are inside this try; an exception there ends the tap
        // silently, while the external-player branches below run outside it.
        try {
            if(selectedPlayer == 1) {
                Intent movieIntent = new Intent(SeriesDetailsActivity.this, VodActivity.class);
                // The player's title is the series name, three spaces, then the episode title;
                // seriesName is null if the info block failed to parse.
                movieIntent.putExtra("name", seriesName+"   "+selectedEpisode.getTitle());
                movieIntent.putExtra("movie", "series");
                movieIntent.putExtra("image", coverUrl);
                movieIntent.putExtra("link", streamLink);
                startActivity(movieIntent);
                return;
            }else if(selectedPlayer == 0){
                Intent movieIntent = new Intent(SeriesDetailsActivity.this, VodVlcActivity.class);
                movieIntent.putExtra("name", seriesName+"   "+selectedEpisode.getTitle());
                movieIntent.putExtra("movie", "series");
                movieIntent.putExtra("image", coverUrl);
                movieIntent.putExtra("link", streamLink);
                startActivity(movieIntent);
                return;
            }
        }catch (Exception ignored){
            return;
        }

        // Reached only for preference values other than 0 and 1.
        if (selectedPlayer == 2) {
            String packageName = "com.mxtech.videoplayer.ad";
            if (isPackageInstalled(this, packageName)) {
                playWithMxPlayer(Uri.parse(streamLink));
            } else {
                showDownloadDialog(getString(R.string.mx_player), packageName);
            }
        } else {
            String packageName = "org.videolan.vlc";
            if (isPackageInstalled(this,packageName)) {
                playWithVlc(Uri.parse(streamLink));
            } else {
                showDownloadDialog(getString(R.string.vlc_player),packageName);
            }
        }

    }

    public void showEpisodes(List<Episode> episodes) {
        // The adapter is created once over the list passed in; later calls only notify it, so they
        // depend on the caller having changed that same list, as selectedEpisodes is.
        if (episodeAdapter == null) {
            episodeAdapter = new EpisodeAdapter(getApplicationContext(), episodes);
            episodesListView.setAdapter(episodeAdapter);
        } else {
            episodeAdapter.notifyDataSetChanged();
        }
        // Clearing and re-requesting focus, also in touch mode, moves focus onto the episode list
        // with its first item selected.
        episodesListView.clearFocus();
        episodesListView.requestFocus();
        episodesListView.requestFocusFromTouch();
        episodesListView.setSelection(0);
    }


    public void showSeasons() {
        // The season adapter is created once over the seasons list of the first load; later loads
        // only notify it.
        if (seasonAdapter != null) {
            seasonAdapter.notifyDataSetChanged();
        } else {
            seasonAdapter = new SeasonAdapter(this, seasons);
            seasonsListView.setAdapter(seasonAdapter);
        }
        // Always selects the first season after a load; an empty seasons list throws here.
        selectedSeason = seasons.get(0);
        selectedEpisodes.clear();
        selectedEpisodes.addAll(selectedSeason.getEpisodes());
        showEpisodes(selectedEpisodes);
    }
}
