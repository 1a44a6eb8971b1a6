/*
 * Shows a list of dated follower entries in rows built from the item_follower_date layout, one
 * FollowerViewHolder per row. Binding fills each row from its entry; rows whose entry type is not
 * 0 also get a follow/unfollow toggle listener and an avatar listener that opens the profile
 * photo. The adapter keeps the activity, context and AccountSession that those listeners use when
 * they show dialogs, send follow requests and post UI updates.
 */
package app.follow.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.follow.tasks.AccountSession;
import app.viewholder.FollowerViewHolder;

import com.app.demirel.models.DateNuserWtype;
import com.reports.analyzex.R;

import java.util.ArrayList;

public class DatedFollowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list, so later changes to that
     * list show here after a notify call.
     */
    public ArrayList<DateNuserWtype> entries = new ArrayList<DateNuserWtype>();

    public final Context context;
    public int listType;
    /**
     * The session is shared with FollowToggleListener, which uses it to send follow and unfollow
     * requests.
     */
    public AccountSession session;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_follower_date, parent, false);
        // The list type is passed through to each holder.
        return new FollowerViewHolder(
                view, this.context, activity,listType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FollowerViewHolder followerHolder = (FollowerViewHolder) holder;
        DateNuserWtype entry = entries.get(position);

        // Type 0 rows are only filled in; no following or avatar listener is set for them here.
        if (entry.getType() == 0) {
            followerHolder.bind(entries.get(position));
        } else {

            DateNuserWtype selected = entries.get(position);
            followerHolder.bind(selected);

            followerHolder.followingView.setOnClickListener(
                new FollowToggleListener(this,entry,selected,followerHolder));

            followerHolder.avatar.setOnClickListener(new DatedAvatarClickListener(this,selected));

        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public DatedFollowerAdapter(Context context, ArrayList<DateNuserWtype> entries,
                                     Activity activity,int listType) {

        this.context = context;
        this.entries = entries;
        this.activity = activity;
        this.listType=listType;
        // The session is looked up from the activity, so the activity must be set first, as it is
        // on the line above.
        this.session=AccountSession.getInstance(this.activity);
    }


}
