/*
 * Shows a horizontal list of story trays where position 0 is a fixed header and every later
 * position shows one user's avatar and "@username". Binding toggles between the header layout and
 * the content layout of the same StoryTrayViewHolder, so each recycled row must reset both. A tap
 * on a content row goes to a StoryClickListener that holds the row's tray.
 */
package app.follow.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.follow.tasks.StringResultCallback;
import app.viewholder.StoryClickListener;
import app.viewholder.StoryTrayViewHolder;

import com.squareup.picasso.Picasso;

import com.app.demirel.api.requests.payload.InstagramStoryTray;
import com.reports.analyzex.R;

import java.util.ArrayList;
import java.util.List;

public class StoryTrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Held as passed, with no copy; the item count follows this list's size.
     */
    public final List<InstagramStoryTray> stories;
    public Activity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryTrayViewHolder storyTrayViewHolder = (StoryTrayViewHolder) holder;
        // The entry at position 0 is fetched too, so the list needs at least one item for the
        // header to bind.
        InstagramStoryTray instagramStoryTray = this.stories.get(position);
        // the first item is a fixed header, the rest show a user's story tray
        if (position > 0) {
            storyTrayViewHolder.contentLayout.setVisibility(View.VISIBLE);
            storyTrayViewHolder.firstLayout.setVisibility(View.GONE);
            try {
                // If the user, picture URL or username is missing, the exception skips the rest of
                // this branch; the catch clears the title and click listener a recycled row kept.
                Picasso.get().load(instagramStoryTray.getUser().getProfile_pic_url()).into(storyTrayViewHolder.avatar, null);
                storyTrayViewHolder.titleView.setText("@" + instagramStoryTray.getUser().getUsername());
                // Every tap listener gets a new empty list.
                ArrayList arrayList = new ArrayList();
                storyTrayViewHolder.container.setOnClickListener(new StoryClickListener(storyTrayViewHolder, arrayList, instagramStoryTray));
                return;
            } catch (Exception e) {
                Log.d("TAG", "setData: ");
                storyTrayViewHolder.titleView.setText("");
                storyTrayViewHolder.container.setOnClickListener(null);
                return;
            }
        }
        // Only position 0 reaches this point, since each branch above returns.
        storyTrayViewHolder.contentLayout.setVisibility(View.GONE);
        storyTrayViewHolder.firstLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryTrayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, parent, false), this.context, this.activity);
    }

    @Override
    public int getItemCount() {
        return this.stories.size();
    }

    public StoryTrayAdapter(Context context, List<InstagramStoryTray> stories, Activity activity,StringResultCallback listener) {
        this.context = context;
        this.stories = stories;
        this.activity = activity;
    }
}
