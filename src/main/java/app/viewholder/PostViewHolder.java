/*
 * Holds the image, the like and comment counters and the action button of one post row, all found
 * once in the constructor. It also builds a Picasso Transformation with 15 dp rounded corners and
 * no visible border, stored in imageOptions. This class never applies the transformation itself,
 * and onClick does nothing.
 */
package app.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Transformation;

import com.reports.analyzex.R;

import app.follow.tasks.AccountSession;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;

public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Activity activity;
    public ImageView imageView;
    public TextView likeCount;
    public TextView commentCount;
    public Transformation imageOptions;
    public Button actionButton;

    public PostViewHolder(View itemView, Context context, Activity activity) {
        super(itemView);
        this.activity=activity;

        imageView = itemView.findViewById(R.id.imgFeed);
        commentCount = itemView.findViewById(R.id.tv_cmSize);
        likeCount = itemView.findViewById(R.id.tv_lkSize);
        actionButton = itemView.findViewById(R.id.btn_action);
        AccountSession.getInstance(activity);

        RoundedTransformationBuilder b = new RoundedTransformationBuilder();
        // With width 0 no border is drawn, whatever the color.
        b.borderColor(ColorStateList.valueOf(Color.BLACK));
        // applyDimension converts dp to pixels using the display density; 0 dp is 0 px at any
        // density, for example 0 × 2.75 = 0.
        b.borderWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics()));
        b.cornerRadiusDp(15f);
        // With oval false, the shape stays a rectangle, and cornerRadiusDp rounds only its corners
        // instead of cropping to an ellipse.
        b.oval(false);
        imageOptions = b.build();
    }


    public void onClick(View view) {
    }
}
