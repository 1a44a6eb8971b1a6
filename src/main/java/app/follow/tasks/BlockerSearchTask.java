/*
 * Walks a list of user summaries in the background, sending a blocker-search request for each
 * user's pk one second apart and reporting percent progress through the toggle callback. When a
 * request throws ApiException, the user is looked up by id through the session with a
 * BlockerLookupCallback unless it is already in the blockers list, which this task only reads.
 * After the loop, a non-empty blockers list is saved as JSON under the "blockers" preference and
 * the callback is toggled on; otherwise it is toggled off.
 */
package app.follow.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.app.demirel.App;
import com.app.demirel.api.requests.InstagramSearchBlockersRequest;
import com.app.demirel.api.requests.payload.InstagramUserSummary;

import java.util.ArrayList;

import app.api.ApiException;

public class BlockerSearchTask extends AsyncTask<Boolean, Void, Boolean> {
    public final ToggleCallback callback;
    public final AccountSession session;
    public final ArrayList users;
    public final ArrayList blockers;

    public BlockerSearchTask(AccountSession accountSession, ArrayList userList, ToggleCallback toggleCallback, ArrayList blockerList) {
        this.session = accountSession;
        this.users = userList;
        this.callback = toggleCallback;
        this.blockers = blockerList;
    }

    @Override
    public Boolean doInBackground(Boolean... params) {
        for (int i = 0; i < this.users.size(); i++) {
            try {
                this.session.currentIndex = i;
                try {
                    // Progress in percent
                    this.callback.onToggleWithProgress(true, Math.round((i * 100.0d) / this.users.size()));
                    AccountSession.api.sendRequest(new InstagramSearchBlockersRequest(((InstagramUserSummary) this.users.get(i)).getPk()));
                    Thread.sleep(1000L);
                } catch (ApiException e) {
                    e.printStackTrace();
                    if (!this.blockers.contains(this.users.get(this.session.currentIndex))) {
                        this.session.fetchUserById("" + ((InstagramUserSummary) this.users.get(this.session.currentIndex)).getPk(), new BlockerLookupCallback(this));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception other than ApiException, including an interrupted sleep, ends the
                // whole scan rather than skipping one user.
                break;
            }
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        Log.d("a", "a");
        if (this.blockers.size() <= 0) {
            this.callback.onToggle(false);
            return;
        }
        App.prefs.edit().putString("blockers", this.session.gson.toJson(this.blockers)).commit();
        try {
            Thread.sleep(500L);
            this.callback.onToggle(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
