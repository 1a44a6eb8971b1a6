/*
 * Runs the closing steps of an export: a completed toast, the home refreshing flag set to true,
 * the list activity's dialog dismissed and that activity finished. The activity is reached through
 * the callback's outer field.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.app.demirel.activities.HomeActivity;
import com.app.demirel.activities.ListActivity;
import com.reports.analyzex.R;

public class DismissRunnable implements Runnable {
    public final ListActivity.ExportTask.ExportCallback owner;

    @Override
    public void run() {
        Toast.makeText(owner.outer.activity.context, owner.outer.activity.getResources().getString(R.string.completed), Toast.LENGTH_SHORT).show();
        HomeActivity.setRefreshing(true);
        owner.outer.activity.dialog.dismiss();
        owner.outer.activity.finish();
    }

    public DismissRunnable(ListActivity.ExportTask.ExportCallback owner) {
        this.owner = owner;
    }
}
