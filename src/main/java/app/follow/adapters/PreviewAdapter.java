package app.follow.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.StoryViewHolder;

import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.reports.analyzex.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Loads the profile pictures of a list of user summaries into rows from the item_pre_fri layout.
 * The count doubles the list and binding maps each position back with a modulo, so every picture
 * appears twice in order. A failed load is only logged, leaving the image view as it was.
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
        // A null list yields zero rows, so binding never runs with a null or empty list and the
        // modulo below never divides by zero.
        return users == null ? 0 : users.size() * 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder viewHolder = (StoryViewHolder) holder;
        // With three users, positions 3, 4 and 5 map back to 0, 1 and 2.
        InstagramUserSummary summary = users.get(position % users.size());
        try {
            RequestCreator request = Picasso.get().load(summary.getProfile_pic_url());
            request.noFade();
            request.transform(viewHolder.imageOptions);
            request.into(viewHolder.imageView, null);
        } catch (Exception e) {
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
