package com.britetro.asmriptv.utils;

/**
 * Builds the panel's URLs from the settings "server_url", "username" and "password".
 */
public final class ApiParams {
    private ApiParams() {
    }

    private static String server() {
        return PreferenceUtils.getString("server_url");
    }

    private static String api(String action) {
        return server() + "/player_api.php?username=" + PreferenceUtils.getString("username")
                + "&password=" + PreferenceUtils.getString("password") + "&action=" + action;
    }

    public static String getVodInfoUrl(String vodId) {
        return api("get_vod_info") + "&vod_id=" + vodId;
    }

    public static String getSeriesInfoUrl(String seriesId) {
        return api("get_series_info") + "&series_id=" + seriesId;
    }

    /** A stream of a type ("live", "movie", "series") by its file name, e.g. "101.ts". */
    public static String getStreamUrl(String type, String file) {
        // For example, "live" and "101.ts" give server + "/live/u/p/101.ts".
        return server() + "/" + type + "/" + PreferenceUtils.getString("username") + "/"
                + PreferenceUtils.getString("password") + "/" + file;
    }

    /** A channel's recording of the given minutes from the start time (yyyy-MM-dd:HH-mm). */
    public static String getCatchupUrl(String streamId, String start, String minutes, String format) {
        // The minutes come before the start time, and the file comes last, e.g.
        // ".../timeshift/u/p/60/<start>/7.ts".
        return server() + "/timeshift/" + PreferenceUtils.getString("username") + "/"
                + PreferenceUtils.getString("password") + "/" + minutes + "/" + start + "/"
                + streamId + "." + format;
    }
}
