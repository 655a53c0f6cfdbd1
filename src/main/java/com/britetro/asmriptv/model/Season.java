/*
 * Mutable holder for one season, filled through setters; each field, the episode list included,
 * stays null until set.
 */
package com.britetro.asmriptv.model;

import java.util.List;

/**
 * One season of a series, with its episodes.
 */
public class Season {
    private String seasonNumber;
    private String name;
    private List<Episode> episodes;

    /**
     * Kept as text, not parsed into a number.
     */
    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null until setEpisodes has run.
     */
    public List<Episode> getEpisodes() {
        return episodes;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getEpisodes.
     */
    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }
}
