package com.britetro.asmriptv.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of the app's screens: hands its fragments the injector that the component set.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {
    /**
     * Null until the component injects this activity. androidInjector() returns whatever the field
     * holds at call time.
     */
    DispatchingAndroidInjector<Fragment> androidInjector;

    @Override
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        // The raw cast widens the fragment-only injector to the Object type the interface
        // requires.
        return (AndroidInjector) androidInjector;
    }
}
