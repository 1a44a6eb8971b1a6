/*
 * The POST counterpart of the follow request, with the same shape and result type and the target
 * id joined into the destroy path.
 */
package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramResult;

/**
 * The logged-in user stops following the user with this id.
 */
public class InstagramUnfollowRequest extends InstagramPostRequest<InstagramResult> {
    public final long userId;

    public InstagramUnfollowRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public String getPath() {
        // A userId of 42 gives friendships/destroy/42/.
        return "friendships/destroy/" + userId + "/";
    }

    @Override
    public Class<InstagramResult> getResultClass() {
        return InstagramResult.class;
    }
}
