package app.follow.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.StoryViewHolder;

import c.g.a.u;
import c.g.a.y;

import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.reports.analyzex.R;

import java.util.List;

/**
 * Adapter for profile picture previews that shows the user list twice in a row.
 */
public class PreviewAdapter extends RecyclerView.Adapter {

    public final List<InstagramUserSummary> users;

    public PreviewAdapter(Context context, List<InstagramUserSummary> users, Activity activity) {
        this.context = context;
        this.users = users;
        this.activity = activity;
    }

    public final Context context;
    public Activity activity;

    // The list is shown twice in a row
    @Override
    public int getItemCount() {
        // Two copies of the list, e.g. 5 users give 10 items; a null list gives 0.
        return users == null ? 0 : users.size() * 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder viewHolder = (StoryViewHolder) holder;
        // Position wraps around, so item 7 of 5 users shows user 2.
        InstagramUserSummary summary = users.get(position % users.size());
        int index = position % this.users.size();
        try {
            y request = u.a().a(summary.getProfile_pic_url());
            request.c_4 = true;
            request.a(viewHolder.placeholder);
            request.a(viewHolder.image, null);
        } catch (Exception e) {
            // Load errors are only logged, and the image keeps whatever it showed before.
            Log.d("TAG", "setData: ");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.item_pre_fri, parent, false);
        return new StoryViewHolder(root, context, activity);
    }

}
