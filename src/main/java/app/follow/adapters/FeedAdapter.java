/*
 * Binds feed posts into rows inflated from the item_feed layout, loading each post's picture with
 * Picasso and showing its comment and like counts. The URL is the first candidate of the post's
 * own image versions; if reading it throws, the catch block loads the picture from the carousel
 * instead. Each load skips the fade and applies the holder's transformation before filling the
 * image view.
 */
package app.follow.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.follow.tasks.AccountSession;
import app.viewholder.PostViewHolder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.app.demirel.api.requests.payload.InstagramFeedItem;
import com.reports.analyzex.R;

import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter {

    public final List<InstagramFeedItem> items;
    public Activity activity;


    public FeedAdapter(Context context, List<InstagramFeedItem> items, Activity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        AccountSession.getInstance(activity);
    }

    public final Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostViewHolder viewHolder = (PostViewHolder) holder;
        InstagramFeedItem item = items.get(position);
        try {
            // Any exception here, such as null image versions or an empty candidate list, jumps to
            // the catch before the counts are set, which is why the catch sets them again.
            RequestCreator request = Picasso.get().load(item.getImage_versions2().candidates.get(0).url);
            request.noFade();
            request.transform(viewHolder.imageOptions);
            request.into(viewHolder.imageView, null);
            viewHolder.commentCount.setText("" + item.getComment_count());
            viewHolder.likeCount.setText("" + item.getLike_count());
        } catch (Exception e) {
            // No image of its own: use the first carousel image
            RequestCreator request = Picasso.get().load(item.getCarousel_media().get(0).image_versions2.candidates.get(0).url);
            request.noFade();
            request.transform(viewHolder.imageOptions);
            request.into(viewHolder.imageView, null);
            viewHolder.commentCount.setText("" + item.getComment_count());
            viewHolder.likeCount.setText("" + item.getLike_count());
            // The first failure's stack trace is printed only after the fallback load has been
            // started.
            e.printStackTrace();
            Log.d("TAG", "setData: ");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.item_feed, parent, false);
        return new PostViewHolder(root, context, activity);
    }
}
