package com.app.demirel.api.requests.payload;

import java.util.List;

/**
 * The image renditions of a media item, largest first.
 */
public class InstagramImageVersions2 {
    /**
     * The first candidate is the largest rendition.
     */
    public List<InstagramCandidate> candidates;

    public List<InstagramCandidate> getCandidates() {
        return candidates;
    }
}
