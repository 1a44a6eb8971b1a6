/*
 * Handles the end of a load for the list activity on the UI thread: a run that was not cancelled
 * hides the loader, and a cancelled one calls cancel on the activity's task.
 */
package app.ui.callbacks;

import android.util.Log;

import app.follow.tasks.FollowCallback;

import com.app.demirel.activities.ListActivity;

public class LoadingListener  implements FollowCallback {
    public final ListActivity activity;

    public LoadingListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(final boolean cancelled) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    activity.loader.hide();
                } else {
                    activity.task.cancel();
                }
                Log.d("d", "d");
            }
        });
    }
}
