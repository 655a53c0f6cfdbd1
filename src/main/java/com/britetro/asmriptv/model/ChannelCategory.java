/*
 * Holds one series row as plain values; every field is set once in the constructor and only read
 * afterwards, since the class has no setters.
 */
package com.britetro.asmriptv.model;

/**
 * A series, a row of series_table.
 */
public class ChannelCategory {
    /**
     * Row key, separate from seriesId.
     */
    private int id;
    /**
     * Boxed, so a missing value stays null instead of becoming 0; the same holds for seriesId and
     * rating5based.
     */
    private Integer num;
    private String name;
    private Integer seriesId;
    private String cover;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    /**
     * Kept as text; nothing here parses or checks these date strings.
     */
    private String releaseDate;
    private String lastModified;
    /**
     * rating is text while rating5based is a Double, so comparing the two needs parsing first.
     */
    private String rating;
    private Double rating5based;
    private String youtubeTrailer;
    private String episodeRunTime;
    /**
     * Text, of the same type as Category's categoryId.
     */
    private String categoryId;

    /**
     * Stores every argument as given, nulls included; no value is checked.
     */
    public ChannelCategory(int id, Integer num, String name, Integer seriesId, String cover, String plot, String cast, String director, String genre, String releaseDate, String lastModified, String rating, Double rating5based, String youtubeTrailer, String episodeRunTime, String categoryId) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.seriesId = seriesId;
        this.cover = cover;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.rating = rating;
        this.rating5based = rating5based;
        this.youtubeTrailer = youtubeTrailer;
        this.episodeRunTime = episodeRunTime;
        this.categoryId = categoryId;
    }

    /**
     * Each getter returns its field unchanged, with no default for null.
     */
    public int getId() {
        return id;
    }

    public Integer getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    /**
     * May return null; unboxing the result into an int would throw.
     */
    public Integer getSeriesId() {
        return seriesId;
    }

    public String getCover() {
        return cover;
    }

    public String getPlot() {
        return plot;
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

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getRating() {
        return rating;
    }

    /**
     * May return null; unboxing it into a double would throw.
     */
    public Double getRating5based() {
        return rating5based;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
