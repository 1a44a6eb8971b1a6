package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramSearchUsernameResult;

/**
 * Looks up an account by id, whether or not the logged-in user may see its profile; a deactivated
 * account comes back with block type 8005.
 */
public class InstagramGetUserInfoRequest extends InstagramGetRequest<InstagramSearchUsernameResult> {
    public final long pk;

    public InstagramGetUserInfoRequest(long pk) {
        this.pk = pk;
    }

    @Override
    public String getPath() {
        // Unlike the "profile" path, this one answers for accounts whose profile the logged-in
        // user may not see.
        return "users/" + pk + "/info/";
    }

    @Override
    public Class<InstagramSearchUsernameResult> getResultClass() {
        return InstagramSearchUsernameResult.class;
    }
}
