/*
 * Holds one story image view and builds a Picasso Transformation with 5 dp rounded corners and a
 * zero-width border, stored in imageOptions. The class never applies the transformation itself,
 * and onClick does nothing.
 */
package app.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Transformation;

import com.reports.analyzex.R;

import app.follow.tasks.AccountSession;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;

public class StoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Activity activity;
    public ImageView imageView;
    public Transformation imageOptions;

    public StoryViewHolder(View itemView, Context context, Activity activity) {
        super(itemView);
        AccountSession.getInstance(context);
        this.activity=activity;
        imageView = itemView.findViewById(R.id.imStory);

        RoundedTransformationBuilder b = new RoundedTransformationBuilder();
        b.borderColor(ColorStateList.valueOf(Color.BLACK));
        // 0 dp converts to 0 px at any density, so no border is drawn and the black border color
        // never shows.
        b.borderWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics()));
        // This corner radius is smaller than the 15 dp used for post images.
        b.cornerRadiusDp(5f);
        b.oval(false);
        imageOptions = b.build();
    }


    public void onClick(View view) {
    }
}
