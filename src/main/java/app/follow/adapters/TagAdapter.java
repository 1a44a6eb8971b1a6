/*
 * Shows a list of tags, each with a randomly chosen background and a click listener. The
 * layoutMode field picks the row layout when holders are created: 0 uses item_tag with a
 * TagCallback, any other value uses item_tag_big with a BigTagCallback. Both callbacks forward
 * results to the listener held here, so that listener must be set before any row reports. Binding
 * sets the tag name and a TagClickListener for the row's tag.
 */
package app.follow.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.follow.tasks.StringResultCallback;
import app.viewholder.TagClickListener;
import app.viewholder.TagViewHolder;

import com.app.demirel.models.Tags;
import com.reports.analyzex.R;

import java.util.List;
import java.util.Random;

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    public final List<Tags> tags;

    public final Context context;
    /**
     * Read only in onCreateViewHolder, so changing it later affects only holders created after the
     * change.
     */
    public int layoutMode;
    /**
     * Called through TagCallback or BigTagCallback with true and the reported text.
     */
    public StringResultCallback listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        TagViewHolder result;
        // For example, layoutMode 0 gives item_tag rows and layoutMode 1 or 2 gives item_tag_big
        // rows.
        if(layoutMode==0){
            View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_tag, parent, false);
            result = new TagViewHolder(
                view, this.context, activity,new TagCallback(this));
         }
        else {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_tag_big, parent, false);
            result = new TagViewHolder(
                    view, this.context, activity,new BigTagCallback(this));
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagHolder = (TagViewHolder) holder;
        Tags tag = tags.get(position);

        // each tag gets one of the tag backgrounds at random
        int nextInt = new Random().nextInt(5);
        LinearLayout layout;
        Resources resources;
        int drawableId;
        if (nextInt != 0) {
            if (nextInt != 1) {
                if (nextInt != 2) {
                    if (nextInt != 3) {
                        // This check always holds, since the earlier checks leave only 4.
                        if (nextInt == 4) {
                            layout = tagHolder.tagLayout;
                            resources = tagHolder.itemView.getResources();
                            drawableId = R.drawable.bg_tag_5;
                            layout.setBackground(resources.getDrawable(drawableId));
                        }
                    } else {
                        layout = tagHolder.tagLayout;
                        resources = tagHolder.itemView.getResources();
                        drawableId = R.drawable.bg_tag_4;
                        layout.setBackground(resources.getDrawable(drawableId));
                    }
                } else {
                    layout = tagHolder.tagLayout;
                    resources = tagHolder.itemView.getResources();
                    drawableId = R.drawable.bg_tag_3;
                    layout.setBackground(resources.getDrawable(drawableId));
                }
            } else {
                layout = tagHolder.tagLayout;
                resources = tagHolder.itemView.getResources();
                drawableId = R.drawable.bg_tag_2;
                layout.setBackground(resources.getDrawable(drawableId));
            }
        } else {
            layout = tagHolder.tagLayout;
            resources = tagHolder.itemView.getResources();
            drawableId = R.drawable.bg_tag_1;
            layout.setBackground(resources.getDrawable(drawableId));
        }
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        tagHolder.tagView.setText("" + tag.getName());
        // A new listener is made on each bind, replacing the one a recycled holder kept.
        tagHolder.tagView.setOnClickListener(new TagClickListener(tagHolder, tag));
    }
    @Override
    public int getItemCount() {
        return tags.size();
    }

    public TagAdapter(Context context,
                       List<Tags> tags, Activity activity,int layoutMode,StringResultCallback listener) {

        this.context = context;
        this.tags = tags;
        this.activity = activity;
        this.layoutMode=layoutMode;
        this.listener=listener;
    }
}
