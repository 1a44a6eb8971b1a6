package com.app.demirel.api.requests.payload;

import java.util.List;

/**
 * The users who liked a media item.
 */
public class InstagramGetMediaLikersResult extends InstagramResult {
    /**
     * Null when the reply has no users field.
     */
    public List<InstagramUserSummary> users;

    public List<InstagramUserSummary> getUsers() {
        return users;
    }
}
