/*
 * Holds the views of one story-tray entry and an AccountSession obtained from the given context.
 * StoryClickListener reads that session when a tray's items must be fetched, and uses the activity
 * to start the viewer and to post to the UI thread. The progress bar starts hidden;
 * StoryClickListener and HideProgressRunnable switch it through the public field. onClick does
 * nothing.
 */
package app.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.reports.analyzex.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.follow.tasks.AccountSession;

public class StoryTrayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Activity activity;

    public LinearLayout firstLayout;
    public LinearLayout contentLayout;
    public LinearLayout container;
    public AccountSession store;
    public CircleImageView avatar;
    public TextView infoView;
    public TextView titleView;
    public ProgressBar progressBar;

    public StoryTrayViewHolder(View itemView, Context context, Activity activity) {
        super(itemView);
        // The session comes from the context argument, while the activity is kept separately.
        store=AccountSession.getInstance(context);
        this.activity=activity;
        titleView = itemView.findViewById(R.id.tvStory);
        container =itemView.findViewById(R.id.lnStory);
        avatar = itemView.findViewById(R.id.imStory);
        firstLayout =itemView.findViewById(R.id.lnFirst);
        infoView = itemView.findViewById(R.id.storyInfo);
        // The info and title texts are selected so that marquee ellipsizing, if the layout sets
        // it, can scroll.
        infoView.setSelected(true);
        contentLayout=itemView.findViewById(R.id.lnContent);
        progressBar=itemView.findViewById(R.id.st_progress);
        // Hidden at construction so a new row shows no spinner until a click shows it.
        progressBar.setVisibility(View.GONE);

        titleView.setSelected(true);
    }

    public void onClick(View view) {
    }


}
