/*
 * Shows a follow or unfollow list of user summaries in rows from the item_follower layout, each
 * with avatar, names and an action button. Binding attaches a FollowClickListener and an
 * AvatarClickListener that both read this adapter's session, list type and context. A click ends
 * in removeUser, which changes the shared list and RecyclerView together.
 */
package app.follow.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.network.PrefKeys;
import app.follow.tasks.AccountSession;
import app.viewholder.UserSummaryViewHolder;

import com.squareup.picasso.Picasso;

import com.app.demirel.App;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.reports.analyzex.R;

import java.util.List;

public class FollowerAdapter extends RecyclerView.Adapter {

    public final List<InstagramUserSummary> users;
    /**
     * Session fetched in the constructor for the activity; FollowClickListener uses it to start a
     * follow task or to unfollow.
     */
    public AccountSession followManager;
    /**
     * Compared with the PrefKeys follow type on click, and copied into each new holder, whose copy
     * picks the button label.
     */
    public int listType;
    public Activity activity;
    public final Context context;


    public FollowerAdapter(Context context, List<InstagramUserSummary> users, Activity activity, int type) {
        this.context = context;
        this.users = users;
        this.activity = activity;
        this.listType = type;
        followManager = AccountSession.getInstance(activity);
    }


    /**
     * Removes the entry at index, the holder's live position, then notifies one removed row and a
     * change of newSize rows from index so later rows rebind with their new positions; removing
     * index 2 of 5 notifies a change of 4 rows from 2. The needRefresh preference is set to true
     * on each removal.
     */
    public static void removeUser(FollowerAdapter adapter, int position, int index) {
        adapter.users.remove(index);
        adapter.notifyItemRangeRemoved(index, 1);
        int newSize = adapter.users.size();
        adapter.notifyItemRangeChanged(index, newSize);
        App.prefs.edit().putBoolean("needRefresh", true).apply();
    }


    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserSummaryViewHolder viewHolder = (UserSummaryViewHolder) holder;
        InstagramUserSummary summary = users.get(position);
        Picasso.get().load(summary.profile_pic_url).into(viewHolder.avatar, null);
        viewHolder.nameView.setText(summary.getFull_name());
        viewHolder.usernameView.setText("@" + summary.getUsername());



        // The button label is chosen from the holder's list type compared with the list
        // types; any other value hides the button.
        if (viewHolder.listType==PrefKeys.FOLLOW_TYPE){
            viewHolder.actionButton.setText(viewHolder.context.getResources().getString(R.string.follow));
        } else if (viewHolder.listType==PrefKeys.UNFOLLOW_TYPE){
            viewHolder.actionButton.setText(viewHolder.context.getResources().getString(R.string.unfollow));
        } else {
            viewHolder.actionButton.setVisibility(View.INVISIBLE);
        }

        viewHolder.actionButton.setOnClickListener(new FollowClickListener(this, summary, position, viewHolder));
        viewHolder.avatar.setOnClickListener(new AvatarClickListener(this, summary));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.item_follower, parent, false);
        return new UserSummaryViewHolder(root, context, activity, listType);
    }
}
