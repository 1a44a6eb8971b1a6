package com.app.demirel.api.requests.payload;

import java.util.List;

/**
 * The story trays of the accounts the logged-in user follows.
 */
public class InstagramReelsTrayResult extends InstagramResult {
    /**
     * Trays can arrive with items null; those reels are then fetched by user id.
     */
    public List<InstagramStoryTray> tray;

    public List<InstagramStoryTray> getTray() {
        return tray;
    }
}
