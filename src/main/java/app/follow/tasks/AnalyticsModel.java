package app.follow.tasks;

import com.app.demirel.api.requests.payload.InstagramFeedItem;
import com.app.demirel.api.requests.payload.InstagramStoryTray;
import com.app.demirel.api.requests.payload.InstagramUser;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.app.demirel.models.Likers;

import java.util.ArrayList;
import java.util.List;

/**
 * One load of the account: follow relationships, gains and losses, stories, posts and likers.
 */
public class AnalyticsModel {
    /**
     * The lists start empty, never null, so screens can read sizes before a load step fills them.
     */
    public final String username;
    public InstagramUser user;
    public List<InstagramUserSummary> followers = new ArrayList<>();
    public List<InstagramUserSummary> followings = new ArrayList<>();
    // Followed accounts that don't follow back
    public List<InstagramUserSummary> unfollowers = new ArrayList<>();
    // Followers that are not followed back
    public List<InstagramUserSummary> fans = new ArrayList<>();
    // Followed accounts that follow back
    public List<InstagramUserSummary> interactions = new ArrayList<>();
    public List<InstagramUserSummary> gainedFollowers = new ArrayList<>();
    public List<InstagramUserSummary> lostFollowers = new ArrayList<>();
    public List<InstagramStoryTray> stories = new ArrayList<>();
    public List<Likers> likers = new ArrayList<>();
    public List<InstagramUserSummary> notLikers = new ArrayList<>();
    public List<Likers> nonLikingFollowers = new ArrayList<>();
    public List<InstagramFeedItem> items = new ArrayList<>();

    public AnalyticsModel(String username) {
        this.username = username;
    }

    /**
     * Returns the profile's media count, not items.size(). user must be set first, or this throws.
     */
    public int getFeedSize() {
        return user.getMedia_count();
    }
}
