/*
 * When a query completes, replaces the popular list activity's model with the repository's current
 * one, ignoring the passed model, then posts an empty task to the UI thread.
 */
package app.ui.callbacks;

import app.follow.tasks.AnalyticsModel;
import app.follow.tasks.FollowListener;

import com.app.demirel.activities.PopularListActivity;

public class PopularLoader implements FollowListener {
    public final PopularListActivity activity;

    public PopularLoader(PopularListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryComplete(AnalyticsModel model) {
        activity.model = activity.dataRepository.getModel();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
}
