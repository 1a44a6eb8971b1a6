/*
 * Fills the analytics screen's four rows of three slots once a load has finished. It reads the
 * model that AnalyticsDataListener stored on the activity, so that model must be delivered before
 * onFinished runs. All view work is posted to the UI thread. On failure the loading dialog shows
 * its failure text; otherwise the posts, likers, non-likers and lookers are filled, and then the
 * success text closes the dialog.
 */
package app.ui.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import app.follow.tasks.AnalyticsModel;
import app.follow.tasks.FollowCallback;

import com.app.demirel.activities.AnalyticsActivity;
import com.app.demirel.activities.ListActivity;
import com.app.demirel.api.requests.payload.InstagramFeedItem;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.app.demirel.models.Likers;
import com.reports.analyzex.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Fills the analytics screen once loading completes: the three most liked posts, the top three
 * likers, three followed accounts that liked nothing and the first three lookers; then closes the
 * loading dialog.
 */
public class AnalyticsLoadListener implements FollowCallback {
    public final AnalyticsActivity activity;

    public AnalyticsLoadListener(AnalyticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(final boolean successful) {
        // onFinished may be called from a worker thread, and views and Picasso targets must be
        // touched on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure nothing is filled; showFailure stops the ring and dismisses the
                // dialog after its timeout.
                if (!successful) {
                    activity.loadingDialog.showFailure();
                    return;
                }
                AnalyticsModel model = activity.analyticsModel;
                ImageView[] popularIcons = {activity.popularIcon1, activity.popularIcon2, activity.popularIcon3};
                TextView[] popularTexts = {activity.popularText1, activity.popularText2, activity.popularText3};
                // items are sorted by like count, so the first three are the most popular posts
                for (int i = 0; i < 3 && i < model.items.size(); i++) {
                    InstagramFeedItem item = model.items.get(i);
                    // The null callback means a failed image load is not reported; the view is
                    // just left without the image.
                    Picasso.get().load(imageUrl(item)).into(popularIcons[i], null);
                    popularTexts[i].setText(item.getLike_count() + " " + activity.getString(R.string.label_likes));
                }

                ImageView[] likerIcons = {activity.likerIcon1, activity.likerIcon2, activity.likerIcon3};
                TextView[] likerTexts = {activity.likerText1, activity.likerText2, activity.likerText3};
                for (int i = 0; i < 3 && i < model.likers.size(); i++) {
                    Likers liker = model.likers.get(i);
                    Picasso.get().load(liker.getProfile_pic_url()).into(likerIcons[i], null);
                    // A liker with the username "ana" and 12 likes reads "@ana (12)".
                    likerTexts[i].setText("@" + liker.getUsername() + " (" + liker.getLikeCount() + ")");
                }

                ImageView[] notLikerIcons = {activity.notLikerIcon1, activity.notLikerIcon2, activity.notLikerIcon3};
                TextView[] notLikerTexts = {activity.notLikerText1, activity.notLikerText2, activity.notLikerText3};
                for (int i = 0; i < 3 && i < model.notLikers.size(); i++) {
                    InstagramUserSummary summary = model.notLikers.get(i);
                    Picasso.get().load(summary.getProfile_pic_url()).into(notLikerIcons[i], null);
                    // Accounts that did not like anything show only their handle, with no count.
                    notLikerTexts[i].setText("@" + summary.getUsername());
                }

                // The same lookers as the lookers list; its first rows are never hidden.
                List<Likers> lookers = ListActivity.lookers(model.likers);
                ImageView[] lookerIcons = {activity.lookerIcon1, activity.lookerIcon2, activity.lookerIcon3};
                TextView[] lookerTexts = {activity.lookerText1, activity.lookerText2, activity.lookerText3};
                for (int i = 0; i < 3 && i < lookers.size(); i++) {
                    Picasso.get().load(lookers.get(i).getProfile_pic_url()).into(lookerIcons[i], null);
                    lookerTexts[i].setText("@" + lookers.get(i).getUsername());
                }
                // Reached only after all four rows are filled; showSuccess keeps the success text
                // up for the dialog's timeout before dismissing.
                activity.loadingDialog.showSuccess();
            }
        });
    }

    // A post's own image, or the first carousel image when it has none.
    public static String imageUrl(InstagramFeedItem item) {
        // The first image candidate is used; a post without its own image_versions2 falls back to
        // the first candidate of its first carousel entry.
        if (item.getImage_versions2() != null) {
            return item.getImage_versions2().candidates.get(0).url;
        }
        return item.getCarousel_media().get(0).image_versions2.candidates.get(0).url;
    }
}
