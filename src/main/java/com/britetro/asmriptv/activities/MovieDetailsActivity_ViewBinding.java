/*
 * Connects MovieDetailsActivity's annotated fields and click handlers to the views under a given
 * root view, and undoes this on unbind. The constructor assigns each view field from source
 * through ButterKnife's Utils, which throws when a required id is missing or has the wrong type.
 * It keeps the two clickable views so unbind can detach their listeners, and unbind may run only
 * once because a second call throws.
 */
package com.britetro.asmriptv.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britetro.tsmriptz.R;

public class MovieDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the flag that the bindings are already cleared.
     */
    private MovieDetailsActivity target;

    private View viewFavBtn;

    private View viewPlayBtn;

    public MovieDetailsActivity_ViewBinding(final MovieDetailsActivity target, View source) {
        this.target = target;

        target.mMovieName = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
        target.mMovieRating = Utils.findRequiredViewAsType(source, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        target.mMovieAge = Utils.findRequiredViewAsType(source, R.id.md_movie_age, "field 'mMovieAge'", TextView.class);
        target.mMovieYear = Utils.findRequiredViewAsType(source, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        target.mMovieGenre = Utils.findRequiredViewAsType(source, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        target.mMovieDirector = Utils.findRequiredViewAsType(source, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        target.mMovieCast = Utils.findRequiredViewAsType(source, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        target.mMoviePlot = Utils.findRequiredViewAsType(source, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
        // The favorite button is looked up once and serves both as the favBtn field and as the
        // click target for onFavBtnClicked; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.md_fav_btn, "field 'favBtn' and method 'onFavBtnClicked'");
        target.favBtn = Utils.castView(view, R.id.md_fav_btn, "field 'favBtn'", Button.class);
        viewFavBtn = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled on the main thread, so a rapid double tap does not run the handler twice in a
        // row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFavBtnClicked();
            }
        });
        // The play button has only a handler and no field, so it is stored just so unbind can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.md_play_btn, "method 'playStream'");
        viewPlayBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.playStream();
            }
        });
    }

    @Override
    public void unbind() {
        MovieDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call fails the null check above.
        this.target = null;

        target.mMovieName = null;
        target.mMovieImage = null;
        target.mMovieRating = null;
        target.mMovieBackground = null;
        target.mMovieAge = null;
        target.mMovieYear = null;
        target.mMovieGenre = null;
        target.mMovieDirector = null;
        target.mMovieCast = null;
        target.mMoviePlot = null;
        target.loadingBar = null;
        target.favBtn = null;

        // Removing the listeners stops the views from holding the activity through the click
        // handlers.
        viewFavBtn.setOnClickListener(null);
        viewFavBtn = null;
        viewPlayBtn.setOnClickListener(null);
        viewPlayBtn = null;
    }
}
