/*
 * On start, initialises PreferenceUtils, then builds the Dagger component and lets it inject this
 * instance, so activities can fetch their injector from androidInjector() afterwards.
 */
package com.britetro.asmriptv;

import android.app.Activity;
import android.app.Application;

import com.britetro.asmriptv.di.DaggerAppComponent;
import com.britetro.asmriptv.di.module.AppModule;
import com.britetro.asmriptv.utils.PreferenceUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Sets up the settings and the component when the app starts; activities find their injectors
 * here.
 */
public class QuickPlayerApp extends Application implements HasAndroidInjector {
    /**
     * Null until the component's inject(this) call in onCreate sets it.
     */
    DispatchingAndroidInjector<Activity> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtils.init(this);
        DaggerAppComponent.builder()
                .application(this)
                .networkModule(new AppModule())
                .build()
                .inject(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        // Raw, unchecked cast from the Activity-typed dispatcher to the Object-typed injector that
        // the interface returns.
        return (AndroidInjector) androidInjector;
    }
}
