/*
 * Fetches one user's story reel on a background thread and reports it to a callback.
 * doInBackground sends the request through the shared AccountSession.api, so a login must have set
 * that client first. The result is appended to the list the caller passed in, and onPostExecute
 * then hands the success flag and that same list to the callback on the UI thread.
 */
package app.follow.tasks;

import android.os.AsyncTask;

import com.app.demirel.api.requests.InstagramUserStoryFeedRequest;
import com.app.demirel.api.requests.payload.InstagramUserStoryFeedResult;

import java.io.IOException;
import java.util.List;

/**
 * Fetches one user's story reel into the given list, then reports it to the callback.
 */
public class StoryFeedsTask extends AsyncTask<Boolean, Void, Boolean> {
    public final AccountSession session;
    public final List<InstagramUserStoryFeedResult> results;
    public final long userId;
    public final StoryFeedCallback callback;

    public StoryFeedsTask(AccountSession session, List<InstagramUserStoryFeedResult> results, long userId, StoryFeedCallback callback) {
        this.session = session;
        this.results = results;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public Boolean doInBackground(Boolean... params) {
        try {
            // On an IOException nothing is appended, so the callback still receives the list but
            // with false and no new entry.
            results.add(AccountSession.api.sendRequest(new InstagramUserStoryFeedRequest(userId)));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean success) {
        callback.onStoryFeed(success, results);
    }
}
