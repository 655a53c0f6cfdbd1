/*
 * Shows one movie's details and plays it. onCreate injects dependencies, binds views and reads the
 * "id" extra. initFromIntent then starts an asynchronous Retrofit request and sets the favorite
 * button label from the local favorites store. When the response arrives, bindMovieInfo fills the
 * views and stores the name, poster and stream link. playStream later hands these to an in-app
 * player activity or to MX Player or VLC, chosen by the "movies_player" preference, and
 * onFavBtnClicked toggles the stored favorite state keyed by the movie id with type 3.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.asmriptv.database.settings.ItemSettingsViewModel;
import com.britetro.asmriptv.factory.ViewModelFactory;
import com.britetro.asmriptv.model.ChannelState;
import com.britetro.asmriptv.remote.ApiService;
import com.britetro.asmriptv.remote.RetroConfection;
import com.britetro.asmriptv.response.MovieInfoResponse;
import com.britetro.asmriptv.utils.ApiParams;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.tsmriptz.R;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieDetailsActivity extends BaseActivity {


    @BindView(R.id.md_movie_name)
    TextView mMovieName;
    @BindView(R.id.iv_poster)
    ImageView mMovieImage;
    @BindView(R.id.md_movie_rating)
    RatingBar mMovieRating;
    @BindView(R.id.background_image)
    ImageView mMovieBackground;
    @BindView(R.id.md_movie_age)
    TextView mMovieAge;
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
    /**
     * Stays visible until bindMovieInfo hides it, so it remains on screen when the request fails
     * or returns no body.
     */
    @BindView(R.id.progressBar)
    ConstraintLayout loadingBar;
    @BindView(R.id.md_fav_btn)
    Button favBtn;

    /**
     * streamLink, posterUrl and movieName stay null until the info request succeeds, and a play tap
     * before then does nothing.
     */
    String movieId, posterUrl, streamLink, movieName;
    @Inject
    ViewModelFactory viewModelFactory;
    private ItemSettingsViewModel favoritesViewModel;
    /**
     * Built in onCreate from RetroConfection's client before initFromIntent runs, because
     * loadMovieInfo needs it.
     */
    private ApiService apiService;


    /**
     * Offers to open the store page for a missing external player; the dialog closes once the
     * store is launched or Cancel is tapped.
     */
    private void showDownloadDialog(String playerName, final String packageName) {
        final String appPackageName = packageName;
        String outerPlayerName = playerName;
        String msg = getString(R.string.download_msg,outerPlayerName);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Inflated with no parent because the dialog takes the view as its content through
        // setView.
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
                    // The market: scheme is tried first; when no app can handle it,
                    // ActivityNotFoundException sends the same package id to the web store page
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                // Closes the dialog after either launch attempt, so it is gone when the user comes
                // back.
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

    private void loadMovieInfo(String vodId) {
        String url = ApiParams.getVodInfoUrl(vodId);
        Call<MovieInfoResponse> callAsync = apiService.getVodInfo(url);
        // enqueue runs the call off the main thread, and Retrofit on Android posts these callbacks
        // to the main thread, so the views can be updated directly.
        callAsync.enqueue(new Callback<MovieInfoResponse>() {
            @Override
            public void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response) {
                // The reply can arrive after the user has left the screen; returning here keeps
                // bindMovieInfo away from a destroyed activity.
                if (isDestroyed()) return;
                if(response.body() != null) {
                    bindMovieInfo(response.body());
                }else{
                    // A response without a body, as Retrofit gives for an HTTP error status,
                    // leaves the loading bar up and streamLink null, so the play button stays
                    // inert.
                    Toast.makeText(MovieDetailsActivity.this, getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MovieInfoResponse> call, Throwable t) {
                // Network and conversion failures end the same way as an empty body.
                Toast.makeText(MovieDetailsActivity.this, getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without an "id" extra no request is sent and the favorite button keeps the text from the
        // layout.
        if (extras != null && extras.containsKey("id")) {
            movieId = extras.getString("id");
            loadMovieInfo(movieId);
            // countFavorites returns its count synchronously, so the label is set while the info
            // request is still in flight.
            if(isFavorite(movieId)){
                favBtn.setText(getResources().getString(R.string.remove_fav));
            }else{
                favBtn.setText(getResources().getString(R.string.add_fav));
            }
        }
    }

    private boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Any returned PackageInfo means the package is installed; NameNotFoundException is
            // the only way this reports false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Type 3 keys movie favorites in the same store that series use with type 4; only a row stored
     * as a favorite counts.
     */
    private boolean isFavorite(String id) {
        long c = favoritesViewModel.countFavorites(id,3);
        return c != 0;
    }

    private void playWithMxPlayer(Uri uri){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/x-mpegURL");
        // setPackage restricts the intent to this one MX Player package, so no chooser of other
        // players appears.
        intent.setPackage("com.mxtech.videoplayer.ad");
        startActivity(intent);
    }

    private void playWithVlc(Uri uri){
        Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
        vlcIntent.setPackage("org.videolan.vlc");
        // setDataAndTypeAndNormalize lowercases the URI scheme and the MIME type; setComponent
        // then pins the intent to VLC's video player activity.
        vlcIntent.setDataAndTypeAndNormalize(uri, "video/*");
        ComponentName comp = new ComponentName("org.videolan.vlc",
                "org.videolan.vlc.gui.video.VideoPlayerActivity");
        vlcIntent.setComponent(comp);
        startActivity(vlcIntent);
    }

    private void bindMovieInfo(MovieInfoResponse movieInfo) {
        // Hidden first, so the bar is already gone even if a later line in this method throws.
        loadingBar.setVisibility(View.GONE);
        // movieName, posterUrl and streamLink are kept in fields because playStream reads them
        // after this callback has finished.
        movieName = movieInfo.getMovieData().getName();
        mMovieName.setText(movieName);
        mMovieAge.setText(movieInfo.getInfo().getAge());
        mMovieCast.setText(movieInfo.getInfo().getCast());
        mMovieDirector.setText(movieInfo.getInfo().getDirector());
        mMovieGenre.setText(movieInfo.getInfo().getGenre());
        mMoviePlot.setText(movieInfo.getInfo().getPlot());
        String year = movieInfo.getInfo().getReleaseDate();
        if(year!=null){
            try{
                if(!year.isEmpty()){
                    // Keeps the first four characters, e.g. "2019-05-01" becomes "2019"; a shorter
                    // string throws inside substring, and the year view keeps its previous text.
                    mMovieYear.setText(year.substring(0,4));
                }
            }catch (Exception ignored){

            }

        }
        posterUrl = movieInfo.getInfo().getMovieImage();
        streamLink = movieInfo.getMovieData().getDirectSource();
        // An empty direct source makes the link from the stream id and container extension, e.g.
        // id 42 with "mkv" gives "42.mkv" for ApiParams to turn into a "movie" stream URL.
        if(streamLink.equals("")){
            streamLink = ApiParams.getStreamUrl("movie", movieInfo.getMovieData().getStreamId() + "."+ movieInfo.getMovieData().getContainerExtension());
        }
        RequestOptions options = new RequestOptions().centerCrop();

        Glide.with(this).load(posterUrl).apply(options).into(mMovieImage);



        try {
            float rateFloat = Float.parseFloat(movieInfo.getInfo().getRating());
            // The parsed rating is halved before it reaches the RatingBar, so "8.4" shows as 4.2;
            // a null or non-numeric value throws and resets the bar to 0.
            mMovieRating.setRating(rateFloat/2);
        }catch (Exception ignored){
            mMovieRating.setRating(0f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_movie_details);
        // Injection comes before the ViewModel lookup below, which needs viewModelFactory.
        AndroidInjection.inject(this);
        // bind view
        ButterKnife.bind(this);
        favoritesViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingsViewModel.class);
        apiService = RetroConfection.getClient().create(ApiService.class);
        // Runs last because it uses the bound favorite button, the view model and apiService.
        initFromIntent();
    }

    @OnClick(R.id.md_fav_btn)
    public void onFavBtnClicked() {
        // One state with type 3 is built: saved as built it marks the movie, and saved after
        // setFavorite(false) it unmarks it; the label is then flipped to match.
        ChannelState channelState = new ChannelState(movieId,0,true,true,3);
        if(isFavorite(movieId)){
            channelState.setFavorite(false);
            favoritesViewModel.save(channelState);
            favBtn.setText(getResources().getString(R.string.add_fav));
        }else{
            favoritesViewModel.save(channelState);
            favBtn.setText(getResources().getString(R.string.remove_fav));
        }
    }


    @OnClick(R.id.md_play_btn)
    public void playStream() {
        if (streamLink == null) return;

        // 0: VodVlcActivity, 1: VodActivity, 2: MX Player, otherwise the VLC app
        int selectedPlayer = PreferenceUtils.preferences.getInt("movies_player", 1);
        // Options 1 and 0 send the same extras to different in-app player activities; "movie"
        // carries the value "movie" here and "series" on the series screen.
        if(selectedPlayer == 1) {
            Intent movieIntent = new Intent(MovieDetailsActivity.this, VodActivity.class);
            movieIntent.putExtra("movie", "movie");
            movieIntent.putExtra("name", movieName);
            movieIntent.putExtra("image", posterUrl);
            movieIntent.putExtra("link", streamLink);
            startActivity(movieIntent);
        }else if(selectedPlayer == 0){
            Intent movieIntent = new Intent(MovieDetailsActivity.this, VodVlcActivity.class);
            movieIntent.putExtra("movie", "movie");
            movieIntent.putExtra("name", movieName);
            movieIntent.putExtra("image", posterUrl);
            movieIntent.putExtra("link", streamLink);
            startActivity(movieIntent);

        }else if (selectedPlayer == 2) {
            String packageName = "com.mxtech.videoplayer.ad";
            // An external player is launched only if its package is installed; otherwise the user
            // is offered that package's store page.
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
}
