package app.follow.tasks;

/**
 * Receives the analytics model each time a load delivers it.
 */
public interface FollowListener {
    /**
     * Also called with the cached model when a load is not forced.
     */
    void onQueryComplete(AnalyticsModel model);
}
