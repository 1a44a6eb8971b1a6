package app.follow.tasks;

/**
 * Callback reporting whether a toggle succeeded.
 */
public interface ToggleCallback {
    void onToggle(boolean success);

    /**
     * Same report, with the progress in percent.
     */
    void onToggleWithProgress(boolean success, long percent);
}
