package com.app.demirel.api.requests.payload;

import java.util.List;

/**
 * One page of a user's posts, newest first.
 */
public class InstagramFeedResult extends InstagramResult {
    /**
     * Null when the reply has no items field; Gson does not create empty lists.
     */
    public List<InstagramFeedItem> items;

    public List<InstagramFeedItem> getItems() {
        return items;
    }
}
