package app.ui.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.app.demirel.activities.HashtagActivity;

import org.jsoup.nodes.Element;

import java.util.Collections;

/**
 * Runs on the UI thread after HashtagFetchTask: shows the tags of the generator page's copy-hashtags div,
 * separated by spaces, and the copy button.
 */
public class SimilarHashtagsTask implements Runnable {
    public final HashtagActivity.HashtagFetchTask task;

    public SimilarHashtagsTask(HashtagActivity.HashtagFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        HashtagActivity activity = task.activity;
        activity.loadingBar.setVisibility(View.GONE);
        if (activity.resultDocument == null) {
            // The page could not be fetched: the categories come back.
            activity.copyLayout.setVisibility(View.GONE);
            activity.menuLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Either an element with the id copy-hashtags or one with that class is accepted,
        // whichever comes first in the page.
        Element tags = activity.resultDocument.selectFirst("#copy-hashtags, .copy-hashtags");
        if (tags != null && !tags.text().isEmpty()) {
            // Tags are appended to activity.hashtags rather than replacing it, so existing entries
            // come first. With no tags found, only the existing entries are shown.
            Collections.addAll(activity.hashtags, tags.text().split("\\s+"));
        }
        activity.resultText.setText(TextUtils.join(" ", activity.hashtags));
        activity.resultText.setVisibility(View.VISIBLE);
        activity.copyButton.setVisibility(View.VISIBLE);
    }
}
