/*
 * Runs for one exported user summary: shows the list activity's dialog and a toast with the
 * success text followed by the user's full name. It reaches the activity through the export
 * callback's outer field and must run on the UI thread, since it shows a dialog and a toast.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.app.demirel.activities.ListActivity;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.reports.analyzex.R;

public class ShowSuccessRunnable implements Runnable {
    public final ListActivity.ExportTask.ExportCallback owner;
    public final InstagramUserSummary summary;

    public ShowSuccessRunnable(ListActivity.ExportTask.ExportCallback owner, InstagramUserSummary summary) {
        this.owner = owner;
        this.summary = summary;
    }

    @Override
    public void run() {
        owner.outer.activity.dialog.show();
        Toast.makeText(owner.outer.activity, owner.outer.activity.getResources().getString(R.string.success) + ": " + summary.getFull_name(), Toast.LENGTH_SHORT).show();
    }
}
