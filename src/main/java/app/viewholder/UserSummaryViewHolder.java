/*
 * Holds the avatar, name, username and action button of one user-summary row, all found once in
 * the constructor. The position text is also found but hidden straight away, so a new row starts
 * without a position. onClick does nothing.
 */
package app.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.reports.analyzex.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.follow.tasks.AccountSession;

/**
 * Row for a user summary; the list type passed in is kept for later checks, not updated on rebind.
 */
public class UserSummaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Activity activity;
    public Context context;
    public CircleImageView avatar;
    public TextView nameView;
    public TextView usernameView;
    public TextView positionView;
    public Button actionButton;
    public int listType;

    public UserSummaryViewHolder(View itemView, Context context, Activity activity, int listType) {
        super(itemView);
        this.context = context;
        this.activity=activity;

        avatar = itemView.findViewById(R.id.IUserPP);
        nameView = itemView.findViewById(R.id.IUserName);
        usernameView = itemView.findViewById(R.id.IUserUName);
        // The name views are selected so that a marquee ellipsize can scroll.
        nameView.setSelected(true);
        usernameView.setSelected(true);
        actionButton = itemView.findViewById(R.id.btn_action);

        positionView = itemView.findViewById(R.id.tv_pos);
        // GONE, unlike INVISIBLE, also removes the space the position text would take.
        positionView.setVisibility(View.GONE);
        AccountSession.getInstance(activity);
        this.listType=listType;
    }


    public void onClick(View view) {
    }
}
