package com.app.demirel.api.requests;

/**
 * One page of the accounts a user follows; paged like the followers.
 */
public class InstagramGetUserFollowingRequest extends InstagramGetUserFollowersRequest {

    public InstagramGetUserFollowingRequest(long pk, String maxId) {
        super(pk, maxId);
    }

    @Override
    public String getPath() {
        // Only the path differs from the followers request; paging and the result class are
        // inherited.
        return "friendships/" + pk + "/following/";
    }
}
