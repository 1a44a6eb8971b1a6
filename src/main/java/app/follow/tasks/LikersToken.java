/*
 * Gson type token for a List of Likers, used to read cached likers.
 */
package app.follow.tasks;

import com.app.demirel.models.Likers;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LikersToken extends TypeToken<List<Likers>> {
    public LikersToken(FollowerLoader followerLoader) {
    }
}
