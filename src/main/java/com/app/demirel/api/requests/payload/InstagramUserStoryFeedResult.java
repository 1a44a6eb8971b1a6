package com.app.demirel.api.requests.payload;

/**
 * One user's current stories; reel is null when the user has none.
 */
public class InstagramUserStoryFeedResult extends InstagramResult {
    public InstagramStoryTray reel;

    public InstagramStoryTray getReel() {
        return reel;
    }
}
