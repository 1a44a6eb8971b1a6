/*
 * Finds the row's views once in the constructor and refills them in bind for each item the adapter
 * hands over. Both branches of bind set the visibility of both the content and the date layouts,
 * so a recycled holder never keeps the section of its previous item. The date branch turns the
 * item's date into a relative label through PrefKeys.daysBetween. The user branch fills the
 * follow-state texts, avatar and names from the item's user summary.
 */
package app.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.app.demirel.models.DateNuserWtype;
import com.reports.analyzex.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.follow.tasks.AccountSession;
import app.network.PrefKeys;

/**
 * Row that is either a date header (type 0) or a follower entry; the list type is fixed at
 * construction.
 */
public class FollowerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Activity activity;
    public Context context;
    public CircleImageView avatar;
    public TextView intervalView;
    public TextView nameView;
    public TextView usernameView;
    public TextView followsMeView;
    public TextView followingView;
    public LinearLayout contentLayout;
    public LinearLayout dateLayout;
    public LinearLayout actionsLayout;
    public int listType;

    public FollowerViewHolder(View itemView, Context context, Activity activity, int listType) {
        super(itemView);
        this.context = context;
        this.activity=activity;

        avatar = itemView.findViewById(R.id.IUserPP);
        nameView = itemView.findViewById(R.id.IUserName);
        usernameView = itemView.findViewById(R.id.IUserUName);
        intervalView = itemView.findViewById(R.id.tvInterval);
        contentLayout =itemView.findViewById(R.id.lnContent);
        dateLayout =itemView.findViewById(R.id.lnDate);
        actionsLayout = itemView.findViewById(R.id.lnActions);
        followsMeView = itemView.findViewById(R.id.tv_isFollowingMe);
        followingView = itemView.findViewById(R.id.tv_following);
        // A TextView with marquee ellipsizing scrolls only while selected, so the name views are
        // selected up front.
        nameView.setSelected(true);
        usernameView.setSelected(true);
        AccountSession.getInstance(activity);
        this.listType=listType;
    }


    public void onClick(View view) {
    }

    public void bind(DateNuserWtype nuserWtype) {
        if(nuserWtype.getType()==0){
            contentLayout.setVisibility(View.GONE);
            dateLayout.setVisibility(View.VISIBLE);
            // daysBetween is computed afresh for each check. A result of 0 gives "today" and 1
            // gives "yesterday". Any other value, for example 5, gives "5" followed directly by
            // the days string with no space.
            if(PrefKeys.daysBetween(nuserWtype.getDate())==0){
                intervalView.setText(context.getResources().getString(R.string.today));
            }else if(PrefKeys.daysBetween(nuserWtype.getDate())==1){
                intervalView.setText(context.getResources().getString(R.string.yesterday));
            }else {
                intervalView.setText(PrefKeys.daysBetween(nuserWtype.getDate()) + context.getResources().getString(R.string.days));
            }
        }else {
            // follower and meFollowing are read as separate flags, so any of the four combinations
            // of the two texts can appear.
            if (nuserWtype.getUserSummaries().follower) {
                followsMeView.setText(context.getResources().getString(R.string.followingYou));
            }else {
                followsMeView.setText(context.getResources().getString(R.string.notFollowingYou));
            }
            if (nuserWtype.getUserSummaries().meFollowing) {
                followingView.setText(context.getResources().getString(R.string.uFollowing));
            }else {
                followingView.setText(context.getResources().getString(R.string.uNotFollowing));
            }

            // Loading into the same avatar view cancels Picasso's earlier request for it, so a
            // reused row does not end up with the previous user's image.
            Picasso.get().load(nuserWtype.getUserSummaries().profile_pic_url).into(avatar, null);
            nameView.setText(nuserWtype.getUserSummaries().getFull_name());
            // The username is shown with a leading "@", for example "@name".
            usernameView.setText("@" + nuserWtype.getUserSummaries().getUsername());
            // A list type of selfPosition hides the actions with INVISIBLE, which keeps the layout's
            // space.
            if(listType==PrefKeys.selfPosition){
                actionsLayout.setVisibility(View.INVISIBLE);
            }else {
                actionsLayout.setVisibility(View.VISIBLE);
            }
            // The content section is made visible again because this holder may last have shown a
            // date header, which hid it.
            contentLayout.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.GONE);
        }
    }
}
