/*
 * Holds the profile image, name, username, type text and action button of one user row, found once
 * in the constructor. Only the type text is selected for marquee scrolling here. onClick does
 * nothing.
 */
package app.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.reports.analyzex.R;

import app.follow.tasks.AccountSession;

public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Activity activity;
    public Context context;
    public ImageView avatar;
    public TextView nameView;
    public TextView usernameView;
    public TextView typeView;
    public Button actionButton;

    public UserViewHolder(View itemView, Context context, Activity activity) {
        super(itemView);
        this.context = context;
        this.activity=activity;

        avatar = itemView.findViewById(R.id.imProfile);
        nameView = itemView.findViewById(R.id.tvName);
        typeView = itemView.findViewById(R.id.tvType);
        // A TextView with marquee ellipsizing scrolls only while selected, so the type text is
        // selected up front.
        typeView.setSelected(true);
        usernameView = itemView.findViewById(R.id.tvUsername);
        actionButton = itemView.findViewById(R.id.btn_action);
        AccountSession.getInstance(activity);
    }


    public void onClick(View view) {
    }
}
