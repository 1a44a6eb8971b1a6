/*
 * Gson type token for a List of InstagramUserSummary, used to read the saved followers.
 */
package app.follow.tasks;

import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SavedFollowersToken extends TypeToken<List<InstagramUserSummary>> {
    public SavedFollowersToken(FollowerLoader followerLoader) {
    }
}
