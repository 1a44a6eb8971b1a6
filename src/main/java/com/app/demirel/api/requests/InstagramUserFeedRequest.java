package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramFeedResult;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of a user's posts, newest first. A null or empty maxId asks for the first page; a
 * minTimestamp above 0 leaves out posts taken before it (seconds).
 */
public class InstagramUserFeedRequest extends InstagramGetRequest<InstagramFeedResult> {
    public final long userId;
    public final String maxId;
    public final long minTimestamp;

    public InstagramUserFeedRequest(long userId, String maxId, long minTimestamp) {
        this.userId = userId;
        this.maxId = maxId;
        this.minTimestamp = minTimestamp;
    }

    @Override
    public String getPath() {
        // The id belongs to the owner of the posts, which need not be the logged-in user.
        return "feed/user/" + userId + "/";
    }

    @Override
    public Map<String, String> getQueryParameters() {
        Map<String, String> query = new HashMap<>();
        // An empty maxId is left out, so "" and null both fetch the newest page.
        if (maxId != null && !maxId.isEmpty()) {
            query.put("max_id", maxId);
        }
        // Zero or a negative value sends no min_timestamp; with maxId "" and minTimestamp 0 the
        // URL has no query at all.
        if (minTimestamp > 0) {
            query.put("min_timestamp", String.valueOf(minTimestamp));
        }
        return query;
    }

    @Override
    public Class<InstagramFeedResult> getResultClass() {
        return InstagramFeedResult.class;
    }
}
