/*
 * Opens a photo dialog showing the profile picture of one dated follower entry when its avatar is
 * tapped.
 */
package app.follow.adapters;

import android.app.Dialog;
import android.view.View;

import app.dialog.PhotoDialog;

import com.app.demirel.models.DateNuserWtype;

public class DatedAvatarClickListener implements View.OnClickListener {

    public final DatedFollowerAdapter adapter;
    public final DateNuserWtype entry;

    public DatedAvatarClickListener(DatedFollowerAdapter adapter, DateNuserWtype entry){
        this.adapter=adapter;
        this.entry=entry;
    }
    @Override
    public void onClick(View v) {
        Dialog photo = new PhotoDialog(
                this.adapter.activity, entry.getUserSummaries().getProfile_pic_url());
        // The transparent window background leaves only the dialog's own content visible over the
        // screen.
        photo.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        photo.show();
    }
}
