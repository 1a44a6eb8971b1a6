package app.ui.callbacks;

import android.view.View;

import app.follow.adapters.PreviewAdapter;
import app.follow.tasks.AnalyticsModel;
import app.follow.tasks.FollowCallback;

import com.app.demirel.activities.BuyPremium;

/**
 * When the account data is loaded, shows the followers' photos in the purchase screen's preview
 * row; without followers the mock image stays.
 */
public class PremiumLoadListener implements FollowCallback {

    public final BuyPremium activity;

    public PremiumLoadListener(BuyPremium activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(boolean success) {
        // The success flag is ignored; only the model held by the session decides what is shown.
        AnalyticsModel model = activity.accountSession.getModel();
        if (model == null || model.followers == null || model.followers.isEmpty()) {
            return;
        }
        // The list is cleared before it is refilled, so repeated calls don't duplicate followers.
        // A new adapter is built over the same list each time.
        activity.friendSummaries.clear();
        activity.friendSummaries.addAll(model.followers);
        activity.productRecycler.setAdapter(new PreviewAdapter(activity, activity.friendSummaries, activity));
        activity.friendsLayout.setVisibility(View.VISIBLE);
        activity.mockFriendsImage.setVisibility(View.GONE);
    }
}
