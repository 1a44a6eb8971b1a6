/*
 * A POST request whose path carries the target user id; its reply is read as the plain status and
 * message.
 */
package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramResult;

/**
 * The logged-in user follows the user with this id.
 */
public class InstagramFollowRequest extends InstagramPostRequest<InstagramResult> {
    public final long userId;

    public InstagramFollowRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public String getPath() {
        // A userId of 42 gives friendships/create/42/.
        return "friendships/create/" + userId + "/";
    }

    @Override
    public Class<InstagramResult> getResultClass() {
        return InstagramResult.class;
    }
}
