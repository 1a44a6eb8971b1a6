package com.app.demirel.api.requests.payload;

/**
 * Reply holding one user profile.
 */
public class InstagramSearchUsernameResult extends InstagramResult {
    /**
     * Absent when the reply is an error.
     */
    public InstagramUser user;

    public InstagramUser getUser() {
        return user;
    }
}
