package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramGetUserFollowersResult;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of a user's followers; an empty or null maxId asks for the first page, otherwise the
 * next_max_id of the page before.
 */
public class InstagramGetUserFollowersRequest extends InstagramGetRequest<InstagramGetUserFollowersResult> {
    public final long pk;
    /**
     * Null or empty asks for the first page.
     */
    public final String maxId;

    public InstagramGetUserFollowersRequest(long pk, String maxId) {
        this.pk = pk;
        this.maxId = maxId;
    }

    @Override
    public String getPath() {
        // The path only selects whose followers are listed; the session decides who is asking.
        return "friendships/" + pk + "/followers/";
    }

    @Override
    public Map<String, String> getQueryParameters() {
        Map<String, String> query = new HashMap<>();
        // An empty maxId is left out rather than sent as "max_id=", so "" and null both mean the
        // first page.
        if (maxId != null && !maxId.isEmpty()) {
            query.put("max_id", maxId);
        }
        return query;
    }

    @Override
    public Class<InstagramGetUserFollowersResult> getResultClass() {
        return InstagramGetUserFollowersResult.class;
    }
}
