package com.app.demirel.api.requests.payload;

import java.util.List;

/**
 * A post or story item. media_type is 1 for an image, 2 for a video, 8 for a carousel; a carousel
 * has no image_versions2 of its own, only carousel_media.
 */
public class InstagramFeedItem {
    /**
     * Identifies the post or story item.
     */
    public long pk;
    public int media_type;
    public int like_count;
    public int comment_count;
    /**
     * Null for a carousel (media_type 8); its pictures are in carousel_media.
     */
    public InstagramImageVersions2 image_versions2;
    /**
     * Only videos (media_type 2) are expected to carry this list.
     */
    public List<InstagramCandidate> video_versions;
    public List<InstagramCarouselMedia> carousel_media;
    /**
     * The owner of the item.
     */
    public InstagramUser user;

    public long getPk() {
        return pk;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public InstagramImageVersions2 getImage_versions2() {
        return image_versions2;
    }

    public List<InstagramCarouselMedia> getCarousel_media() {
        return carousel_media;
    }

    public InstagramUser getUser() {
        return user;
    }
}
