/*
 * Background task that waits 750 ms, then sends one unfollow request for the stored user id
 * through the shared AccountSession API. On the UI thread it passes the outcome to the callback,
 * if one was given.
 */
package app.follow.tasks;

import android.os.AsyncTask;

import com.app.demirel.api.requests.InstagramUnfollowRequest;

import java.io.IOException;

public class UnfollowTask extends AsyncTask<Boolean, Void, Boolean> {
    public final FollowCallback callback;
    public final long userId;

    public UnfollowTask(AccountSession owner, long userId, FollowCallback callback) {
        this.userId = userId;
        this.callback = callback;
    }

    public Boolean doInBackground(Boolean... params) {

        try {
            Thread.sleep(750);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }

        try {
            // Only an IOException makes the result false. An interrupted sleep above is only
            // logged, and the request still goes out.
            AccountSession.api.sendRequest(new InstagramUnfollowRequest(this.userId));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void onPostExecute(Boolean success) {
        if (this.callback != null) {
            this.callback.onFinished(success);
        }
    }
}
