/*
 * Loads the signed-in account's profile, its complete paginated follower and following lists and
 * its story tray in the background, then builds an AnalyticsModel on the main thread. The two
 * phases share the session's loadFailed flag: doInBackground sets it on any failure, and
 * onPostExecute branches on it rather than on the returned result, so success is only reported
 * while it is false, and this task never sets it false. Preferences keyed by the user's pk keep a
 * first-run baseline plus accumulated gained and lost followers, and the saved users and followers
 * are merged after each load.
 */
package app.follow.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.app.demirel.App;
import com.app.demirel.api.requests.InstagramGetUserFollowersRequest;
import com.app.demirel.api.requests.InstagramGetUserFollowingRequest;
import com.app.demirel.api.requests.InstagramReelsTrayRequest;
import com.app.demirel.api.requests.InstagramSearchUsernameRequest;
import com.app.demirel.api.requests.payload.InstagramGetUserFollowersResult;
import com.app.demirel.api.requests.payload.InstagramStoryTray;
import com.app.demirel.api.requests.payload.InstagramUser;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.network.PrefKeys;

public class FollowerLoader extends AsyncTask<Boolean, Void, Boolean> {
    public final FollowListener listener;
    public final FollowCallback callback;
    public final AccountSession controller;
    /**
     * Filled by doInBackground and read in onPostExecute, and later by LikersCallback through this
     * loader.
     */
    public List<InstagramUserSummary> followers = new ArrayList();
    public List<InstagramUserSummary> following = new ArrayList();
    public List<InstagramStoryTray> storyTrays = new ArrayList();
    public InstagramUser user = null;

    public FollowerLoader(AccountSession accountSession, FollowListener followListener, FollowCallback followCallback) {
        this.controller = accountSession;
        this.listener = followListener;
        this.callback = followCallback;
    }

    @Override
    public Boolean doInBackground(Boolean... params) {
        try {
            // A lookup failure is only logged; user stays null, so reading its pk below throws and
            // marks the load failed.
            this.user = AccountSession.api.sendRequest(new InstagramSearchUsernameRequest(this.controller.getCredentials().userName)).getUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long pk;
        try {
            pk = this.user.getPk();
        } catch (Exception e) {
            this.controller.loadFailed = true;
            e.printStackTrace();
            return false;
        }
        try {
            InstagramGetUserFollowersResult followersResult = AccountSession.api.sendRequest(new InstagramGetUserFollowersRequest(pk, ""));
            // The first followers page is checked for the "fail" status; a later page's failure
            // ends in the catch below.
            if (followersResult.getStatus().equals("fail")) {
                this.controller.loadFailed = true;
                return false;
            }
            // Pages are fetched until a reply has no next_max_id; the first request passes an
            // empty max id and each later one passes the previous page's next_max_id.
            while (true) {
                this.followers.addAll(followersResult.getUsers());
                if (followersResult.getNext_max_id() == null) {
                    break;
                }
                followersResult = AccountSession.api.sendRequest(new InstagramGetUserFollowersRequest(pk, followersResult.getNext_max_id()));
            }
            // The following list pages the same way, but its first reply's status is not checked;
            // a reply without users still fails through the catch.
            InstagramGetUserFollowersResult followingResult = AccountSession.api.sendRequest(new InstagramGetUserFollowingRequest(pk, ""));
            while (true) {
                this.following.addAll(followingResult.getUsers());
                if (followingResult.getNext_max_id() == null) {
                    break;
                }
                followingResult = AccountSession.api.sendRequest(new InstagramGetUserFollowingRequest(pk, followingResult.getNext_max_id()));
            }
        } catch (Exception e) {
            // A page that fails (a network error, or a "fail" reply without users) fails the load,
            // so that a partial list is never taken for the whole.
            e.printStackTrace();
            this.controller.loadFailed = true;
            return false;
        }
        try {
            // Only IOException is caught here, so a story tray failure leaves storyTrays empty or
            // partial while the load still counts as successful; null trays are skipped.
            for (InstagramStoryTray tray : AccountSession.api.sendRequest(new InstagramReelsTrayRequest()).getTray()) {
                if (tray != null) {
                    this.storyTrays.add(tray);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("0410", "diğerleriçekildi");
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        // A failed load reports null credentials to the session and a failure to the callback, and
        // skips all analytics and persistence.
        if (this.controller.loadFailed) {
            this.controller.onCredentialsResult(null, null);
            this.callback.onFinished(false);
        } else {
            // Followed accounts that don't follow back
            ArrayList notFollowingBack = new ArrayList(this.following);
            // Each set starts as a copy and drops the first element equal to one in the other
            // list; with following {A, B, C} and followers {B, D} this gives notFollowingBack {A,
            // C}, then mutual {B}, then notFollowedBack {D}.
            for (InstagramUserSummary summary : this.following) {
                Iterator<InstagramUserSummary> it = this.followers.iterator();
                while (it.hasNext()) {
                    if (summary.equals(it.next())) {
                        notFollowingBack.remove(summary);
                        break;
                    }
                }
            }
            // Followed accounts that follow back
            ArrayList mutual = new ArrayList(this.following);
            // mutual is following minus notFollowingBack, so it depends on the first loop having
            // run.
            for (InstagramUserSummary summary : this.following) {
                Iterator it = notFollowingBack.iterator();
                while (it.hasNext()) {
                    if (summary.equals(it.next())) {
                        mutual.remove(summary);
                        break;
                    }
                }
            }
            // Followers that are not followed back
            ArrayList notFollowedBack = new ArrayList(this.followers);
            for (InstagramUserSummary summary : this.followers) {
                Iterator<InstagramUserSummary> it = this.following.iterator();
                while (it.hasNext()) {
                    if (summary.equals(it.next())) {
                        notFollowedBack.remove(summary);
                        break;
                    }
                }
            }
            // A false result with the flag clear delivers null analytics, but the saved lists
            // below are still merged and success is still reported.
            if (result) {
                AnalyticsModel analyticsModel = new AnalyticsModel(this.controller.getCredentials().userName);
                analyticsModel.unfollowers = notFollowingBack;
                analyticsModel.followers = this.followers;
                analyticsModel.followings = this.following;
                analyticsModel.interactions = mutual;
                analyticsModel.fans = notFollowedBack;
                analyticsModel.user = this.user;
                analyticsModel.stories = this.storyTrays;
                // Only the first successful load for this pk stores followers and followings as
                // the baseline and sets isFirst_ to 1, so later runs keep comparing against that
                // first snapshot.
                if (App.prefs.getInt("isFirst_" + analyticsModel.user.getPk(), 0) == 0) {
                    Gson gson = new Gson();
                    App.prefs.edit().putString("firstFollowers" + this.user.getPk(), gson.toJson(this.followers)).commit();
                    App.prefs.edit().putString("firstFollowings" + this.user.getPk(), gson.toJson(this.following)).commit();
                    App.prefs.edit().putInt("isFirst_" + analyticsModel.user.getPk(), 1).commit();
                }
                Gson gson = new Gson();
                ArrayList firstFollowers = gson.fromJson(App.prefs.getString("firstFollowers" + this.user.getPk(), ""), new FirstFollowersToken(this).getType());
                ArrayList gained = new ArrayList();
                // The "a" default marks a key that was never written, so gained starts empty on
                // the first run.
                if (!App.prefs.getString("winnings_" + this.user.getPk(), "a").equals("a")) {
                    gained = gson.fromJson(App.prefs.getString("winnings_" + this.user.getPk(), ""), new FirstFollowersToken(this).getType());
                }
                // A current follower in neither the baseline nor the saved gains is flagged,
                // stamped with the current time and added, so each newcomer is recorded once with
                // its first-seen date; with baseline {A, B}, no saved gains and followers {A, B,
                // C}, only C is added. The flags are set on the same objects held in followers.
                for (int i = 0; i < this.followers.size(); i++) {
                    if (!gained.contains(this.followers.get(i)) && !firstFollowers.contains(this.followers.get(i))) {
                        InstagramUserSummary summary = this.followers.get(i);
                        if (this.following.contains(summary)) {
                            summary.setMeFollowing(true);
                        }
                        summary.setFollower(true);
                        summary.setDate(PrefKeys.now().getTime());
                        gained.add(summary);
                    }
                }
                // Nothing is written while no one has been gained, so the key keeps its "a"
                // default.
                if (gained.size() > 0) {
                    App.prefs.edit().putString("winnings_" + this.user.getPk(), gson.toJson(gained)).apply();
                }
                // Losses come from followers saved by earlier runs, because SAVED_FOLLOWERS is
                // rewritten only at the end of this method.
                ArrayList lost = new ArrayList();
                if (!App.prefs.getString("loses_" + this.user.getPk(), "a").equals("a")) {
                    lost = gson.fromJson(App.prefs.getString("loses_" + this.user.getPk(), ""), new LosesToken(this).getType());
                }
                ArrayList savedFollowers = new ArrayList();
                String savedFollowersJson = App.prefs.getString(PrefKeys.SAVED_FOLLOWERS, "a");
                if (!savedFollowersJson.equals("a")) {
                    try {
                        // A parse failure leaves savedFollowers empty, so no losses are found.
                        savedFollowers = gson.fromJson(savedFollowersJson, new FirstFollowersToken(this).getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("TAG", "onPostExecute: ");
                    }
                    // Saved followers that no longer follow
                    for (int i = 0; i < savedFollowers.size(); i++) {
                        // A saved follower missing from the current list and not yet in lost is
                        // added with the current time; entries are never removed from lost here,
                        // so one who follows again stays listed.
                        if (!this.followers.contains(savedFollowers.get(i)) && !lost.contains(savedFollowers.get(i))) {
                            InstagramUserSummary summary = (InstagramUserSummary) savedFollowers.get(i);
                            if (this.following.contains(summary)) {
                                summary.setMeFollowing(true);
                            }
                            if (this.followers.contains(summary)) {
                                summary.setFollower(true);
                            }
                            summary.setDate(PrefKeys.now().getTime());
                            lost.add(summary);
                        }
                    }
                    if (lost.size() > 0) {
                        App.prefs.edit().putString("loses_" + this.user.getPk(), gson.toJson(lost)).apply();
                    }
                }
                analyticsModel.gainedFollowers = gained;
                analyticsModel.lostFollowers = lost;
                // The model is delivered here with the follower data and may be delivered again
                // below or by LikersCallback once liker data is attached, so the listener can
                // receive it twice.
                this.controller.deliverAnalytics(analyticsModel, this.listener);
                int mediaCount = analyticsModel.getFeedSize();
                int savedMediaCount = App.prefs.getInt("mediaCount", 0);
                // A changed non-zero feed size starts a fresh likers fetch whose callback stores
                // the new size, an unchanged size reuses the liker lists cached in preferences,
                // and a zero size skips likers; stored 0 and feed 12 fetches, and a later run with
                // 12 uses the cache.
                if (mediaCount != 0 && savedMediaCount != mediaCount) {
                    LikersCallback likersCallback = new LikersCallback(this, analyticsModel);
                    long pk = this.user.getPk();
                    ArrayList likerList = new ArrayList();
                    ArrayList nonLikerList = new ArrayList();
                    ArrayList feedList = new ArrayList();
                    // The liker, non-liker and feed lists start empty and are handed to the fetch
                    // task together with following.
                    new LikersFetchTask(this.controller, pk, feedList, likerList, this.following, nonLikerList, likersCallback).execute();
                } else if (mediaCount != 0) {
                    Gson likersGson = new Gson();
                    ArrayList likers = likersGson.fromJson(App.prefs.getString("likers", ""), new LikersToken(this).getType());
                    Type notLikersType = new NotLikersToken(this).getType();
                    Type feedItemsType = new FeedItemsToken(this).getType();
                    List notLikers = likersGson.fromJson(App.prefs.getString("notLikers", ""), notLikersType);
                    List feedItems = likersGson.fromJson(App.prefs.getString("feedItems", ""), feedItemsType);
                    analyticsModel.likers = likers;
                    analyticsModel.notLikers = notLikers;
                    analyticsModel.items = feedItems;
                    this.controller.deliverAnalytics(analyticsModel, this.listener);
                }
            } else {
                this.controller.deliverAnalytics(null, this.listener);
            }
            // The merge adds following and followers to saved users and followers to saved
            // followers, skipping entries already present by equals, so both lists only grow.
            ArrayList allUsers = new ArrayList();
            ArrayList allFollowers = new ArrayList();
            String allUsersJson = App.prefs.getString(PrefKeys.SAVED_USERS, "a");
            String allFollowersJson = App.prefs.getString(PrefKeys.SAVED_FOLLOWERS, "a");
            if (!allFollowersJson.equals("a")) {
                allFollowers = this.controller.gson.fromJson(allFollowersJson, new SavedFollowersToken(this).getType());
            }
            if (!allUsersJson.equals("a")) {
                allUsers = this.controller.gson.fromJson(allUsersJson, new SavedFollowingsToken(this).getType());
            }
            for (int i = 0; i < this.following.size(); i++) {
                if (!allUsers.contains(this.following.get(i))) {
                    allUsers.add(this.following.get(i));
                }
            }
            for (int i = 0; i < this.followers.size(); i++) {
                if (!allFollowers.contains(this.followers.get(i))) {
                    allFollowers.add(this.followers.get(i));
                }
                if (!allUsers.contains(this.followers.get(i))) {
                    allUsers.add(this.followers.get(i));
                }
            }
            // Both writes use apply, so they are queued asynchronously before the callback reports
            // success.
            App.prefs.edit().putString(PrefKeys.SAVED_USERS, this.controller.gson.toJson(allUsers)).apply();
            App.prefs.edit().putString(PrefKeys.SAVED_FOLLOWERS, this.controller.gson.toJson(allFollowers)).apply();
            this.callback.onFinished(true);
        }
    }
}
