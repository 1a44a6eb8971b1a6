/*
 * Holds the avatar, the names and the position text of one suggestion row, and loads ten drawables
 * into an array indexed 0 to 9. The constructor accepts three int arguments, i, j and k, but does
 * not use them. onClick does nothing.
 */
package app.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.reports.analyzex.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.follow.tasks.AccountSession;

public class SuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context context;
    public Activity activity;
    public Drawable [] drawables;
    public CircleImageView avatar;
    public TextView nameView;
    public TextView usernameView;
    public TextView positionView;

    public SuggestionViewHolder(View itemView, Context context, Activity activity,int i,int j,int k) {
        super(itemView);

        this.context = context;
        this.activity=activity;

        avatar = itemView.findViewById(R.id.IUserPP);
        nameView = itemView.findViewById(R.id.IUserName);
        usernameView = itemView.findViewById(R.id.IUserUName);
        positionView = itemView.findViewById(R.id.tv_pos);
        AccountSession.getInstance(activity);
        // The name views are selected so that a marquee ellipsize can scroll.
        nameView.setSelected(true);
        usernameView.setSelected(true);

        // Index n holds drawable f(n+1), so drawables[0] is f1 and drawables[9] is f10. An index
        // below 0 or above 9 throws ArrayIndexOutOfBoundsException. Each new holder loads all ten
        // again.
        drawables=new Drawable[10];
        drawables[0]=context.getResources().getDrawable(R.drawable.f1);
        drawables[1]=context.getResources().getDrawable(R.drawable.f2);
        drawables[2]=context.getResources().getDrawable(R.drawable.f3);
        drawables[3]=context.getResources().getDrawable(R.drawable.f4);
        drawables[4]=context.getResources().getDrawable(R.drawable.f5);
        drawables[5]=context.getResources().getDrawable(R.drawable.f6);
        drawables[6]=context.getResources().getDrawable(R.drawable.f7);
        drawables[7]=context.getResources().getDrawable(R.drawable.f8);
        drawables[8]=context.getResources().getDrawable(R.drawable.f9);
        drawables[9]=context.getResources().getDrawable(R.drawable.f10);
    }


    public void onClick(View view) {
    }
}
