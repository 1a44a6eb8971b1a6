package com.app.demirel.api.requests.payload;

/**
 * One picture of a carousel post.
 */
public class InstagramCarouselMedia {
    /**
     * The field name matches the JSON key, because Gson fills fields by name.
     */
    public InstagramImageVersions2 image_versions2;
}
