package com.britetro.asmriptv.remote;

import com.britetro.asmriptv.response.MovieInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The panel's calls made through Retrofit.
 */
public interface ApiService {

    /**
     * An absolute URL here replaces the client's base URL entirely.
     */
    @GET
    Call<MovieInfoResponse> getVodInfo(@Url String url);
}
