package com.app.demirel.api.requests.payload;

import java.util.List;

/**
 * One page of followers or following; next_max_id is null on the last page.
 */
public class InstagramGetUserFollowersResult extends InstagramResult {
    public List<InstagramUserSummary> users;
    /**
     * Pass this value as maxId to fetch the next page; null means the list is complete.
     */
    public String next_max_id;

    public List<InstagramUserSummary> getUsers() {
        return users;
    }

    public String getNext_max_id() {
        return next_max_id;
    }
}
