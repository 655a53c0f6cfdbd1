/*
 * Data holder that Gson fills from the panel's movie-details JSON. The top-level object splits
 * into an "info" object with descriptive text and a "movie_data" object with the stream's id,
 * name, container extension and direct source. Gson sets the private fields reflectively, so there
 * are no setters, and any key absent from the JSON leaves its field null.
 */
package com.britetro.asmriptv.response;

import com.google.gson.annotations.SerializedName;

/**
 * The panel's answer to get_vod_info: the movie's description and its stream.
 */
public class MovieInfoResponse {
    /**
     * Either section stays null when the panel omits it, so callers need a null check before using
     * its getters.
     */
    @SerializedName("info")
    private Info info;
    @SerializedName("movie_data")
    private MovieData movieData;

    public Info getInfo() {
        return info;
    }

    public MovieData getMovieData() {
        return movieData;
    }

    public static class Info {
        @SerializedName("movie_image")
        private String movieImage;
        private String age;
        private String cast;
        private String director;
        private String genre;
        private String plot;
        /**
         * The panel's key is all lowercase, unlike the Java field.
         */
        @SerializedName("releasedate")
        private String releaseDate;
        private String rating;

        public String getMovieImage() {
            return movieImage;
        }

        public String getAge() {
            return age;
        }

        public String getCast() {
            return cast;
        }

        public String getDirector() {
            return director;
        }

        public String getGenre() {
            return genre;
        }

        public String getPlot() {
            return plot;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getRating() {
            return rating;
        }
    }

    public static class MovieData {
        /**
         * Integer rather than int, so a missing stream id reads as null instead of 0.
         */
        @SerializedName("stream_id")
        private Integer streamId;
        private String name;
        @SerializedName("container_extension")
        private String containerExtension;
        @SerializedName("direct_source")
        private String directSource;

        public Integer getStreamId() {
            return streamId;
        }

        public String getName() {
            return name;
        }

        public String getContainerExtension() {
            return containerExtension;
        }

        public String getDirectSource() {
            return directSource;
        }
    }
}
