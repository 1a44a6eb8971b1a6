package app.ui.callbacks;

import app.follow.tasks.AnalyticsModel;
import app.follow.tasks.FollowListener;

import com.app.demirel.activities.BuyPremium;

/**
 * Keeps the account data loaded for the purchase screen on the activity.
 */
public class PremiumDataListener implements FollowListener {

    public final BuyPremium activity;

    public PremiumDataListener(BuyPremium activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryComplete(AnalyticsModel model) {
        // Every call replaces the stored model, so the latest result wins. A null model is stored
        // as is.
        activity.analyticsModel = model;
    }
}
