/*
 * Gson type token for a List of InstagramFeedItem, used to read cached feed items.
 */
package app.follow.tasks;

import com.app.demirel.api.requests.payload.InstagramFeedItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FeedItemsToken extends TypeToken<List<InstagramFeedItem>> {
    public FeedItemsToken(FollowerLoader followerLoader) {
    }
}
