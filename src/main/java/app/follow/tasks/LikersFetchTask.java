/*
 * Requests the feed of the given user id, fetches the likers of every post, and tallies each
 * user's likes into the likers list. It then sorts likers and posts by like count and collects
 * every summary absent from likers into notLikers. Both lists are trimmed to 20 entries, and
 * likers, notLikers and feed items are stored as JSON in preferences. All lists are passed in and
 * filled in place, so the caller shares them with this task. The callback runs on the background
 * thread, and onPostExecute may afterwards call the owner's login.
 */
package app.follow.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.app.demirel.App;
import com.app.demirel.api.requests.InstagramGetMediaLikersRequest;
import com.app.demirel.api.requests.InstagramUserFeedRequest;
import com.app.demirel.api.requests.payload.InstagramFeedItem;
import com.app.demirel.api.requests.payload.InstagramFeedResult;
import com.app.demirel.api.requests.payload.InstagramGetMediaLikersResult;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.app.demirel.models.Likers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LikersFetchTask extends AsyncTask<Boolean, Credentials, Boolean> {
    public final AccountSession owner;
    public final long userId;
    public final List<InstagramFeedItem> feedItems;
    public final ArrayList<Likers> likers;
    public final List<InstagramUserSummary> summaries;
    public final List<InstagramUserSummary> notLikers;
    public final FollowCallback callback;

    public LikersFetchTask(AccountSession owner, long userId, List<InstagramFeedItem> feedItems,
            ArrayList<Likers> likers, List<InstagramUserSummary> summaries,
            List<InstagramUserSummary> notLikers, FollowCallback callback) {
        this.owner = owner;
        this.userId = userId;
        this.feedItems = feedItems;
        this.likers = likers;
        this.summaries = summaries;
        this.notLikers = notLikers;
        this.callback = callback;
    }

    /**
     * Always returns true; the real outcome reaches the caller only through callback.onFinished,
     * which is called here on the background thread.
     */
    public Boolean doInBackground(Boolean... params) {
        try {
            InstagramFeedResult instagramfeed = AccountSession.api.sendRequest(new InstagramUserFeedRequest(this.userId, null, 0));
            ArrayList<InstagramGetMediaLikersResult> instagramlikers = new ArrayList<>();

            // A null item list skips all work and reports false.
            if (instagramfeed.getItems() != null) {

                FeedItemLikeComparator c = new FeedItemLikeComparator(this);
                this.feedItems.addAll(instagramfeed.getItems());

                // The loop covers the whole feedItems list, so items already in it before addAll
                // are queried as well. It sends one likers request per post in list order, with a
                // 750 ms pause after each.
                for (int i = 0; i < this.feedItems.size(); i++) {
                    instagramlikers.add(AccountSession.api.sendRequest(new InstagramGetMediaLikersRequest(this.feedItems.get(i).getPk())));
                    Thread.sleep(750);
                }


                // A result whose status is "fail" is skipped; the later results still count.
                for (int i_likers = 0; i_likers < instagramlikers.size(); i_likers++) {
                    if (instagramlikers.get(i_likers).getStatus().equals("fail")) {
                        continue;
                    }

                    for (int i_summary = 0; i_summary < instagramlikers.get(i_likers).getUsers().size(); i_summary++) {
                        InstagramUserSummary summary = instagramlikers.get(i_likers).getUsers().get(i_summary);
                        boolean userExists = false;

                        // With an empty list there is nothing to compare, so the first user is
                        // added directly.
                        if (this.likers.size() == 0) {

                            likers.add(new Likers(summary.getPk(), summary.getUsername(), summary.profile_pic_url, summary.full_name));
                        } else {
                            for (int j = 0; j < this.likers.size(); j++) {
                                // Users match by pk, and each further like of a known user calls
                                // plusLike. Example: a user who liked three posts gets one entry
                                // plus two plusLike calls.
                                if (summary.getPk() == this.likers.get(j).getPk()) {
                                    this.likers.get(j).plusLike();
                                    userExists = true;
                                }
                            }
                            if (!userExists) { this.likers.add(new Likers(summary.getPk(), summary.getUsername(), summary.profile_pic_url, summary.full_name)); }

                        }


                    }
                }

                // Sorting before the trim below means the 20 entries kept are those with the most
                // likes.
                Collections.sort(this.likers, new LikersByCountComparator(this));


                Collections.sort(feedItems, c);


                // Checks each summary against the full, untrimmed likers list and adds unmatched
                // ones to notLikers, keeping the order of summaries.
                for (int i = 0; i < this.summaries.size(); i++) {
                    boolean isLiker = false;
                    for (int j = 0; j < this.likers.size(); j++) {
                        if (this.likers.get(j).getPk() == this.summaries.get(i).getPk()) {
                            isLiker = true;
                        }
                    }
                    if (!isLiker) {
                        this.notLikers.add(this.summaries.get(i));
                    }
                }
                Log.d(",", ",");

                // keep only the first 20 entries
                if (likers.size() > 20) {
                    // Removing from the end keeps the remaining indexes stable. With 25 entries,
                    // indexes 24 down to 20 are removed, leaving 0 to 19.
                    for (int i = likers.size() - 1; i >= 20; i--) {
                        likers.remove(i);
                    }
                }

                if (notLikers.size() > 20) {
                    for (int i = notLikers.size() - 1; i >= 20; i--) {
                        notLikers.remove(i);
                    }
                }

                // Each key is written through its own editor and apply(), and the JSON comes from
                // the owner's gson instance.
                App.prefs.edit().putString("likers", owner.gson.toJson(likers)).apply();
                App.prefs.edit().putString("notLikers", owner.gson.toJson(notLikers)).apply();
                App.prefs.edit().putString("feedItems", owner.gson.toJson(feedItems)).apply();


                callback.onFinished(true);
            } else {
                callback.onFinished(false);
            }
        } catch (Exception e) {
            // Any exception, including an interrupted sleep or a failed request, reports false and
            // can leave feedItems and likers partly filled.
            callback.onFinished(false);
            e.printStackTrace();
        }
        Log.e("0410", "diğerleriçekildi");

        return true;
    }

    /**
     * When the owner is already logged in, login is called with two null arguments once the fetch
     * is done.
     */
    public void onPostExecute(Boolean success) {
        if (!this.owner.loggedIn) {
            if (!success) {
                Log.d("", "");
            }
        } else {
            this.owner.login(null, null);
        }
    }
}
