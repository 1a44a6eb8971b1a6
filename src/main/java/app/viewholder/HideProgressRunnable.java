/*
 * Hides the progress bar of the given story tray holder; it is posted with runOnUiThread so the
 * view is changed on the UI thread.
 */
package app.viewholder;

import android.view.View;

public class HideProgressRunnable implements Runnable {
    public final StoryTrayViewHolder holder;

    public HideProgressRunnable(StoryTrayViewHolder holder) {
        this.holder = holder;
    }

    public void run() {
        holder.progressBar.setVisibility(View.GONE);
    }
}
