/*
 * Launcher screen that injects itself, shows activity_streams and places the catch-up and movie
 * fragments in their two containers.
 */
package com.britetro.asmriptv.activities;

import android.os.Bundle;

import com.britetro.asmriptv.fragment.MoviesFragment;
import com.britetro.asmriptv.fragment.OnDemandFragment;
import com.britetro.tsmriptz.R;

import dagger.android.AndroidInjection;

/**
 * The launcher: the catch-up grid above the movie grid.
 */
public class StreamsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streams);
        // On recreation the fragment manager restores both fragments itself; adding them again
        // would stack a second copy in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ondemand_container, new OnDemandFragment())
                    .add(R.id.movies_container, new MoviesFragment())
                    .commit();
        }
    }
}
