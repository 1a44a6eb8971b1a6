/*
 * Orders feed items by like count, with the highest count first.
 */
package app.follow.tasks;

import com.app.demirel.api.requests.payload.InstagramFeedItem;

import java.util.Comparator;

public class FeedItemLikeComparator implements Comparator<InstagramFeedItem> {

    public FeedItemLikeComparator(LikersFetchTask likersFetchTask) {
    }

    public int compare(InstagramFeedItem a, InstagramFeedItem b) {
        // Subtracting a from b puts a post with 10 likes ahead of one with 3.
        return b.like_count - a.like_count;
    }
}
