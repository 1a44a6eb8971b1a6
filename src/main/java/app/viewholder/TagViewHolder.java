/*
 * Holds the text and layout views of a tag row, plus the StringResultCallback set at construction.
 * TagClickListener calls that callback when a tag bound to this holder is tapped. The class has no
 * click handling of its own.
 */
package app.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.follow.tasks.StringResultCallback;

import com.reports.analyzex.R;

public class TagViewHolder extends RecyclerView.ViewHolder {
    public Activity activity;
    public Context context;
    public TextView tagView;
    public LinearLayout tagLayout;
    public StringResultCallback listener;

    public TagViewHolder(View itemView, Context context, Activity activity, StringResultCallback stringResultCallback) {
        super(itemView);
        this.context = context;
        this.activity=activity;

        tagView = itemView.findViewById(R.id.tvTag);
        tagLayout = itemView.findViewById(R.id.lnTag);
        // The callback is stored as given; if it is null, a later tag click fails when
        // TagClickListener calls it.
        listener=stringResultCallback;

    }
}
