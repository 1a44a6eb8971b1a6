package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramUserStoryFeedResult;

/**
 * One user's current stories (the reel a story tray without items stands for).
 */
public class InstagramUserStoryFeedRequest extends InstagramGetRequest<InstagramUserStoryFeedResult> {
    public final long userId;

    public InstagramUserStoryFeedRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public String getPath() {
        // Used for trays that came without items; the reply's reel is null when the user has no
        // current stories.
        return "feed/user/" + userId + "/story/";
    }

    @Override
    public Class<InstagramUserStoryFeedResult> getResultClass() {
        return InstagramUserStoryFeedResult.class;
    }
}
