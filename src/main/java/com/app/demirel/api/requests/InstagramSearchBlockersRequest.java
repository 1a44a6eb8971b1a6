package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramSearchUsernameResult;

/**
 * Opens a user's profile as the logged-in user sees it. It fails with ApiException when that
 * account blocks the logged-in user or is deactivated.
 */
public class InstagramSearchBlockersRequest extends InstagramGetRequest<InstagramSearchUsernameResult> {
    public final long pk;

    public InstagramSearchBlockersRequest(long pk) {
        this.pk = pk;
    }

    @Override
    public String getPath() {
        // Fails with ApiException on 404, which is how a blocking or deactivated account shows up.
        return "users/" + pk + "/profile/";
    }

    @Override
    public Class<InstagramSearchUsernameResult> getResultClass() {
        return InstagramSearchUsernameResult.class;
    }
}
