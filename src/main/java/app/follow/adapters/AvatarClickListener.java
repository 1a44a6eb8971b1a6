/*
 * Opens a PhotoDialog on the owning adapter's activity for one row's profile picture URL when the
 * avatar is tapped.
 */
package app.follow.adapters;

import android.app.Dialog;
import android.view.View;

import app.dialog.PhotoDialog;

import com.app.demirel.api.requests.payload.InstagramUserSummary;

public class AvatarClickListener implements View.OnClickListener {
    public final FollowerAdapter adapter;
    public final InstagramUserSummary summary;

    @Override
    public void onClick(View v) {
        Dialog dialog = new PhotoDialog(adapter.activity, summary.getProfile_pic_url());
        // The window background is made transparent before show, so only the dialog's own content
        // is drawn around the photo.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public AvatarClickListener(FollowerAdapter adapter, InstagramUserSummary summary) {
        this.adapter = adapter;
        this.summary = summary;
    }
}
