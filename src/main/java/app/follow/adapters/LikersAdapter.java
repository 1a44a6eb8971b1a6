/*
 * Shows a numbered list of likers in rows from the item_looker layout, each number being the
 * position plus one. When mode is 7, the ispr preference is false and the liker is hidden, the row
 * gets a holder drawable and fixed name and handle strings, and binding returns before any picture
 * is loaded. The mode and the two layout values go to each new holder.
 */
package app.follow.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.follow.tasks.AccountSession;
import app.viewholder.SuggestionViewHolder;

import com.squareup.picasso.Picasso;

import com.app.demirel.App;
import com.app.demirel.models.Likers;
import com.reports.analyzex.R;

import java.util.List;

public class LikersAdapter extends RecyclerView.Adapter {

    public final List<Likers> likers;
    public Activity activity;
    public int mode;
    public int spanCount = 0;
    public int layoutMode = 0;

    public LikersAdapter(Context context, List<Likers> likers, Activity activity, int mode, int layoutType, int spanSize) {
        this.context = context;
        this.likers = likers;
        this.activity = activity;
        this.mode = mode;
        this.spanCount = layoutType;
        AccountSession.getInstance(activity);
        layoutMode = spanSize;
    }

    public final Context context;


    @Override
    public int getItemCount() {
        return likers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder viewHolder = (SuggestionViewHolder) holder;
        Likers summary = likers.get(position);
        // In mode 7 hidden users stay locked unless premium ("ispr") is active
        if (mode == 7 && !App.prefs.getBoolean("ispr", false) && summary.isHidden()) {
            viewHolder.positionView.setVisibility(View.VISIBLE);
            // The drawable is indexed by row position, so the holder's array needs more entries
            // than the highest position of any locked row.
            viewHolder.avatar.setImageDrawable(viewHolder.drawables[position]);
            // Addition binds before concatenation here, so position 0 reads "1.".
            viewHolder.positionView.setText(position + 1 + ".");
            viewHolder.nameView.setText(viewHolder.context.getResources().getString(R.string.gizli_kull));
            viewHolder.usernameView.setText(viewHolder.context.getResources().getString(R.string.kilitli_ice));
            return;
        }
        viewHolder.positionView.setVisibility(View.VISIBLE);
        Picasso.get().load(summary.getProfile_pic_url()).into(viewHolder.avatar, null);
        viewHolder.positionView.setText(position + 1 + ".");
        // The username fills both the name line and, with an @ prefix, the handle line.
        viewHolder.nameView.setText(summary.getUsername());
        viewHolder.usernameView.setText("@" + summary.getUsername());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.item_looker, parent, false);


        return new SuggestionViewHolder(root, context, activity, mode, spanCount, layoutMode);
    }
}
