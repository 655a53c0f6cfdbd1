/*
 * Connects SeriesDetailsActivity's layout to its fields and handlers. The constructor looks up ten
 * display views by id and stores them on target, then binds the favourite button and the seasons
 * and episodes lists. Each of those three gets a listener that calls back into target. The three
 * listener-bearing views are also kept in fields of this binding, so unbind() can detach their
 * listeners after nulling target's fields. Only item clicks are wired on the two lists, no long
 * presses, so unbind() clears one listener per list.
 */
package com.britetro.asmriptv.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britetro.tsmriptz.R;

/**
 * Binder that wires the series screen's views, its favourite button and its two lists, and clears
 * them again on unbind.
 */
public class SeriesDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run; a further unbind() then throws.
     */
    private SeriesDetailsActivity target;

    /**
     * Held so unbind() can remove the debounced click listener from the favourite button.
     */
    private View viewFavBtn;

    private View viewSeasons;

    private View viewEpisodes;

    public SeriesDetailsActivity_ViewBinding(final SeriesDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted description if the view is absent or not of the given
        // class, so a layout change shows up here at bind time.
        target.mMovieName = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
        target.mMovieRating = Utils.findRequiredViewAsType(source, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        target.mMovieYear = Utils.findRequiredViewAsType(source, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        target.mMovieGenre = Utils.findRequiredViewAsType(source, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        target.mMovieDirector = Utils.findRequiredViewAsType(source, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        target.mMovieCast = Utils.findRequiredViewAsType(source, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        target.mMoviePlot = Utils.findRequiredViewAsType(source, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        // The progressBar id is bound as a ConstraintLayout; the cast fails if the layout declares
        // that view as another type.
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
        View view = Utils.findRequiredView(source, R.id.md_fav_btn, "field 'favBtn' and method 'onFavBtnClicked'");
        target.favBtn = Utils.castView(view, R.id.md_fav_btn, "field 'favBtn'", Button.class);
        viewFavBtn = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the previous one, so a quick double tap reaches onFavBtnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFavBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_seasons, "field 'seasonsListView' and method 'onSeasonItemClick'");
        target.seasonsListView = Utils.castView(view, R.id.lv_seasons, "field 'seasonsListView'", ListView.class);
        viewSeasons = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // Only the parent list and position reach the handler; the row view and id are
                // dropped.
                target.onSeasonItemClick(parent, position);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_episodes, "field 'episodesListView' and method 'onEpisodeItemClick'");
        target.episodesListView = Utils.castView(view, R.id.lv_episodes, "field 'episodesListView'", ListView.class);
        viewEpisodes = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                target.onEpisodeItemClick(parent, position);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the field can be cleared while the old target's fields are
        // still reachable.
        SeriesDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMovieName = null;
        target.mMovieImage = null;
        target.mMovieRating = null;
        target.mMovieBackground = null;
        target.mMovieYear = null;
        target.mMovieGenre = null;
        target.mMovieDirector = null;
        target.mMovieCast = null;
        target.mMoviePlot = null;
        target.loadingBar = null;
        target.favBtn = null;
        target.seasonsListView = null;
        target.episodesListView = null;

        // Listeners are removed after the fields are nulled; the anonymous listeners capture
        // target, so while attached to views still in the layout they would keep calling the
        // released activity.
        viewFavBtn.setOnClickListener(null);
        viewFavBtn = null;
        ((AdapterView<?>) viewSeasons).setOnItemClickListener(null);
        viewSeasons = null;
        ((AdapterView<?>) viewEpisodes).setOnItemClickListener(null);
        viewEpisodes = null;
    }
}
