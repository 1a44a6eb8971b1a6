package com.app.demirel.api.requests.payload;

import java.util.List;

/**
 * A user's stories. In the reels tray, items is null when the tray comes without its items; the
 * reel is then fetched by user id.
 */
public class InstagramStoryTray {
    public InstagramUser user;
    /**
     * Null means the items were not sent, which is not the same as having no stories.
     */
    public List<InstagramFeedItem> items;

    public InstagramUser getUser() {
        return user;
    }

    public List<InstagramFeedItem> getItems() {
        return items;
    }
}
