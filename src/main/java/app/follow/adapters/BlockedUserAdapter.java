/*
 * Binds a list of user summaries into rows inflated from the item_blocker layout, each showing
 * avatar, full name, @ handle and a status label. The list is held by reference, so the row count
 * and contents follow whatever the caller's list holds when RecyclerView asks. Holders are built
 * with the adapter's context and activity.
 */
package app.follow.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.follow.tasks.AccountSession;
import app.viewholder.UserViewHolder;

import com.squareup.picasso.Picasso;

import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.reports.analyzex.R;

import java.util.List;

public class BlockedUserAdapter extends RecyclerView.Adapter {
    public final List<InstagramUserSummary> users;


    public BlockedUserAdapter(Context context, List<InstagramUserSummary> users, Activity activity) {
        this.context = context;
        this.users = users;
        this.activity = activity;
        AccountSession.getInstance(activity);
    }



    public final Context context;
    public Activity activity;


    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder viewHolder = (UserViewHolder) holder;
        InstagramUserSummary summary = users.get(position);
        Picasso.get().load(summary.getProfile_pic_url()).into(viewHolder.avatar, null);
        // Prefixing an empty string turns a null full name into the text "null" rather than
        // passing null to setText.
        viewHolder.nameView.setText("" + summary.getFull_name());
        viewHolder.usernameView.setText("@" + summary.getUsername());
        int statusRes;
        // A block type of 8005 picks one status string, and every other value, zero included,
        // picks the blocked string; the label colour is green in both cases.
        if (summary.getBlockType() == 8005) {
            statusRes = R.string.hesabini_dond;
        } else {
            statusRes = R.string.blocked;
        }
        viewHolder.typeView.setText(viewHolder.context.getResources().getString(statusRes));
        viewHolder.typeView.setTextColor(viewHolder.context.getResources().getColor(R.color.green));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.item_blocker, parent, false);
        return new UserViewHolder(root, context, activity);
    }
}
