package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramReelsTrayResult;

/**
 * The story trays of the accounts the logged-in user follows.
 */
public class InstagramReelsTrayRequest extends InstagramGetRequest<InstagramReelsTrayResult> {

    @Override
    public String getPath() {
        // Takes no parameters; the session decides whose followed accounts are covered.
        return "feed/reels_tray/";
    }

    @Override
    public Class<InstagramReelsTrayResult> getResultClass() {
        return InstagramReelsTrayResult.class;
    }
}
