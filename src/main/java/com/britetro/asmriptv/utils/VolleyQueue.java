/*
 * Lazily created, process-wide Volley queue with a disk cache in a "volley" folder under the app
 * cache and a HttpURLConnection network stack. Callers reach it through getInstance and hand it
 * requests.
 */
package com.britetro.asmriptv.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley request queue.
 */
public final class VolleyQueue {
    private static VolleyQueue instance;
    private final RequestQueue requestQueue;

    private VolleyQueue(Context context) {
        // The application context is used, so the singleton keeps no activity alive.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized VolleyQueue getInstance(Context context) {
        // The class lock keeps two first callers from building two queues; later context arguments
        // are ignored.
        if (instance == null) {
            instance = new VolleyQueue(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
