package app.follow.tasks;

import com.app.demirel.api.requests.payload.InstagramUserStoryFeedResult;

import java.util.List;

/**
 * Hands a fetched story feed on to the listener of the tray that asked for it.
 */
public class StoryResultCallback implements StoryFeedCallback {
    public final AccountSession session;
    public final StoryFeedCallback listener;

    public StoryResultCallback(AccountSession session, StoryFeedCallback listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void onStoryFeed(boolean success, List<InstagramUserStoryFeedResult> list) {
        // Passes success and the list on unchanged, on whichever thread this was called.
        listener.onStoryFeed(success, list);
    }
}
