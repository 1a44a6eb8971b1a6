/*
 * A GET request for the users who liked one media item, named by the media pk in the path; the
 * reply lists user summaries.
 */
package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramGetMediaLikersResult;

/**
 * The users who liked a media item.
 */
public class InstagramGetMediaLikersRequest extends InstagramGetRequest<InstagramGetMediaLikersResult> {
    public final long mediaPk;

    public InstagramGetMediaLikersRequest(long mediaPk) {
        this.mediaPk = mediaPk;
    }

    @Override
    public String getPath() {
        // A mediaPk of 7 gives media/7/likers/, with no query parameters.
        return "media/" + mediaPk + "/likers/";
    }

    @Override
    public Class<InstagramGetMediaLikersResult> getResultClass() {
        return InstagramGetMediaLikersResult.class;
    }
}
