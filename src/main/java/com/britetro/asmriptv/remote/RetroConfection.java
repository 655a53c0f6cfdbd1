package com.britetro.asmriptv.remote;

import android.os.Handler;
import android.os.Looper;

import com.britetro.asmriptv.utils.PreferenceUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the panel set in the settings; calls carry their whole URL, and their callbacks run
 * on the main thread.
 */
public final class RetroConfection {
    private RetroConfection() {
    }

    /**
     * Built anew on each call, so a changed server setting reaches the next client. Retrofit
     * requires the base URL to end in a slash.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(PreferenceUtils.getString("server_url") + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
