package com.app.demirel.api.requests.payload;

/**
 * One rendition of an image or video: its URL.
 */
public class InstagramCandidate {
    /**
     * Null when the JSON has no url field; Gson leaves missing fields at their default.
     */
    public String url;

    public String getUrl() {
        return url;
    }
}
