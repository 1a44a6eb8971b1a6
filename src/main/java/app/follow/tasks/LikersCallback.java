/*
 * Finishes a likers fetch started by FollowerLoader: on success it records the model's feed size
 * under "mediaCount", reads the cached likers, non-likers and feed items back from preferences
 * into the model, and builds Likers entries for followers who match no liker. It then delivers the
 * model through the loader's session and listener; on failure the model is delivered without these
 * additions.
 */
package app.follow.tasks;

import com.app.demirel.App;
import com.app.demirel.api.requests.payload.InstagramFeedItem;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.app.demirel.models.Likers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LikersCallback implements FollowCallback {
    public final AnalyticsModel model;
    public final FollowerLoader loader;

    public LikersCallback(FollowerLoader followerLoader, AnalyticsModel analyticsModel) {
        this.loader = followerLoader;
        this.model = analyticsModel;
    }

    @Override
    public void onFinished(boolean success) {
        if (success) {
            // Storing the size lets FollowerLoader reuse the cached lists on later runs while the
            // feed size stays the same.
            App.prefs.edit().putInt("mediaCount", this.model.getFeedSize()).apply();
            Gson gson = new Gson();
            Type likersType = new TypeToken<List<Likers>>() {
            }.getType();
            ArrayList likers = gson.fromJson(App.prefs.getString("likers", ""), likersType);
            Type notLikersType = new TypeToken<List<InstagramUserSummary>>() {
            }.getType();
            Type feedItemsType = new TypeToken<List<InstagramFeedItem>>() {
            }.getType();
            List notLikers = gson.fromJson(App.prefs.getString("notLikers", ""), notLikersType);
            List feedItems = gson.fromJson(App.prefs.getString("feedItems", ""), feedItemsType);
            ArrayList nonLikingFollowers = new ArrayList();
            this.model.likers = likers;
            this.model.notLikers = notLikers;
            this.model.items = feedItems;
            // Followers that match no entry of the likers list
            for (int i = 0; i < this.loader.followers.size(); i++) {
                boolean liked = false;
                // Matching compares pks and scans every liker without stopping at a match; with
                // followers of pk 1, 2 and 3 and one liker of pk 2, followers 1 and 3 become
                // non-liking entries.
                for (int j = 0; j < likers.size(); j++) {
                    if (this.loader.followers.get(i).getPk() == ((Likers) likers.get(j)).getPk()) {
                        liked = true;
                    }
                }
                if (!liked) {
                    nonLikingFollowers.add(new Likers(this.loader.followers.get(i).getPk(), this.loader.followers.get(i).getUsername(), this.loader.followers.get(i).getProfile_pic_url(), this.loader.followers.get(i).getFull_name()));
                }
            }
            this.model.nonLikingFollowers = nonLikingFollowers;
            this.loader.controller.deliverAnalytics(this.model, this.loader.listener);
            return;
        }
        this.loader.controller.deliverAnalytics(this.model, this.loader.listener);
    }
}
