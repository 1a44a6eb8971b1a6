/*
 * Single-method callback reporting whether an asynchronous task finished successfully.
 */
package app.follow.tasks;

public interface FollowCallback {
    void onFinished(boolean success);
}
