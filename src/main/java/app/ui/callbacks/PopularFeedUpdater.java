/*
 * Shows the popular feed once loading ends. With success and at least one item it reveals the feed
 * container, attaches a new FeedAdapter over the activity model's items and puts the count in the
 * title; otherwise it shows the empty view.
 */
package app.ui.callbacks;

import android.view.View;

import app.follow.adapters.FeedAdapter;
import app.follow.tasks.FollowCallback;

import com.app.demirel.activities.PopularListActivity;
import com.reports.analyzex.R;

public class PopularFeedUpdater implements FollowCallback {
    public final PopularListActivity activity;

    public PopularFeedUpdater(PopularListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(boolean successful) {
        if (successful && activity.model.items.size() > 0) {
            activity.feedContainer.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            final FeedAdapter adapter = new FeedAdapter(activity, activity.model.items, activity);
            activity.recyclerView.setAdapter(adapter);
            // The title count comes from the repository's model, not from the list handed to the
            // adapter.
            activity.titleView.setText(activity.getResources().getString(R.string.popular_feed) + "(" + activity.dataRepository.getModel().items.size() + ")");
        } else {
            activity.feedContainer.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
