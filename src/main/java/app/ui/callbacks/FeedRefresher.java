/*
 * When a query completes, copies the repository's current model into the list activity and ignores
 * the model passed to the callback.
 */
package app.ui.callbacks;

import app.follow.tasks.AnalyticsModel;
import app.follow.tasks.FollowListener;

import com.app.demirel.activities.ListActivity;

public class FeedRefresher implements FollowListener {
    public final ListActivity activity;

    public FeedRefresher(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryComplete(AnalyticsModel model) {
        activity.model = activity.dataRepository.getModel();

    }
}
