/*
 * Callback that receives a success flag and a list of story feed results.
 */
package app.follow.tasks;

import com.app.demirel.api.requests.payload.InstagramUserStoryFeedResult;

import java.util.List;

public interface StoryFeedCallback {
    void onStoryFeed(boolean success, List<InstagramUserStoryFeedResult> list);
}
