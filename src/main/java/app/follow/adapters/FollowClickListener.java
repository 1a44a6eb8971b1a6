package app.follow.adapters;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.network.PrefKeys;
import app.follow.tasks.FollowTask;
import app.follow.tasks.FollowToast;
import app.viewholder.UserSummaryViewHolder;

import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.reports.analyzex.R;

/**
 * Follows or unfollows the row's user, then removes the row from the list.
 */
public class FollowClickListener implements View.OnClickListener {

    public final UserSummaryViewHolder holder;
    public final InstagramUserSummary summary;
    public final int position;
    public final FollowerAdapter adapter;

    public FollowClickListener(FollowerAdapter adapter, InstagramUserSummary summary, int position, UserSummaryViewHolder holder) {
        this.adapter = adapter;
        this.summary = summary;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A row already removed (a second quick tap) has no adapter position and does nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The adapter's list type picks the action: follow for the follow type, unfollow for any
        // other value.
        if (adapter.listType == PrefKeys.FOLLOW_TYPE) {
            long userId = summary.getPk();
            String username = summary.getUsername();
            FollowToast callback = new FollowToast(adapter.followManager, username);
            // Follow runs as a background task, while the toast is shown right away without
            // waiting for the result.
            new FollowTask(adapter.followManager, userId, callback).execute();
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.followSuccess), Toast.LENGTH_SHORT).show();
        } else {
            adapter.followManager.unfollow(summary.getPk(), summary.getUsername(), null);
        }
        // Removal uses the holder's adapter position instead of the bound one, since earlier
        // removals shift the rows, also before the list is laid out again.
        FollowerAdapter.removeUser(adapter, position, holder.getAdapterPosition());
    }
}
