package app.follow.tasks;

import com.app.demirel.api.requests.payload.InstagramUser;
import com.app.demirel.api.requests.payload.InstagramUserSummary;

/**
 * Adds a user that the blocker search could not see, and then fetched by id, to the blockers.
 */
public class BlockerLookupCallback {
    public final BlockerSearchTask task;

    public BlockerLookupCallback(BlockerSearchTask task) {
        this.task = task;
    }

    // The fetched user's block type is kept on the summary that the search was looking at.
    public void onUser(InstagramUser user) {
        if (user != null) {
            // Relies on session.currentIndex pointing at the summary being searched when this
            // runs. The cast assumes task.users holds InstagramUserSummary objects.
            InstagramUserSummary summary = (InstagramUserSummary) task.users.get(task.session.currentIndex);
            summary.setBlockType(user.getBlockType());
            task.blockers.add(summary);
        }
    }
}
