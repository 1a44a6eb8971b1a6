/*
 * A GET request that looks up one profile by username, which is joined into the path as given, and
 * reads the reply into a single user.
 */
package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramSearchUsernameResult;

/**
 * Looks up a user profile by username.
 */
public class InstagramSearchUsernameRequest extends InstagramGetRequest<InstagramSearchUsernameResult> {
    public final String username;

    public InstagramSearchUsernameRequest(String username) {
        this.username = username;
    }

    @Override
    public String getPath() {
        // "demo" gives users/demo/usernameinfo/.
        return "users/" + username + "/usernameinfo/";
    }

    @Override
    public Class<InstagramSearchUsernameResult> getResultClass() {
        return InstagramSearchUsernameResult.class;
    }
}
