package app.ui.callbacks;

import app.follow.tasks.AnalyticsModel;
import app.follow.tasks.FollowListener;

import com.app.demirel.activities.AnalyticsActivity;

/**
 * Keeps each delivered analytics model on the analytics screen; AnalyticsLoadListener shows it.
 */
public class AnalyticsDataListener implements FollowListener {
    /**
     * The model only lands in a field. AnalyticsLoadListener reads it in onFinished, so delivery
     * must happen first.
     */
    public final AnalyticsActivity activity;

    public AnalyticsDataListener(AnalyticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryComplete(AnalyticsModel model) {
        // May run off the UI thread (the likers step delivers from its worker); it only stores.
        activity.analyticsModel = model;
    }
}
