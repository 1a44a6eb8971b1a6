package app.follow.tasks;

/**
 * Callback reporting whether a toggle succeeded.
 */
public interface ToggleCallback {
    void onToggle(boolean success);

    /**
     * Same report, with the id of the affected user.
     */
    void onToggleWithId(boolean success, long userId);
}
