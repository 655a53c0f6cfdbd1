/*
 * Mutable holder for one episode, filled field by field; each field is null until its setter runs.
 */
package com.britetro.asmriptv.model;

/**
 * One episode of a season; its stream file is "id.extension".
 */
public class Episode {
    private String episodeNumber;
    private String title;
    private String streamFile;

    /**
     * The number is kept as text, not parsed into an int.
     */
    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStreamFile() {
        return streamFile;
    }

    /**
     * Stored as given; nothing here builds or checks the id.extension form.
     */
    public void setStreamFile(String streamFile) {
        this.streamFile = streamFile;
    }
}
