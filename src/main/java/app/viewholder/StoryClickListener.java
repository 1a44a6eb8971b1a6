/*
 * Opens the story viewer for one tray entry. Each story item becomes a Stories record holding its
 * index, media URL and the owner's full name. The list is serialized to JSON with Gson and passed
 * to StoryActivity as the "stories" extra. When the tray already carries its items, this happens
 * at once. When items is null, the owner's reel is fetched with StoryFeedsTask using the holder's
 * AccountSession, and the same conversion runs in the callback. The holder's progress bar is shown
 * on click and hidden again on both the fetch path and the direct path.
 */
package app.viewholder;

import android.content.Intent;
import android.view.View;

import com.app.demirel.activities.StoryActivity;
import com.app.demirel.api.requests.payload.InstagramCandidate;
import com.app.demirel.api.requests.payload.InstagramFeedItem;
import com.app.demirel.api.requests.payload.InstagramStoryTray;
import com.app.demirel.api.requests.payload.InstagramUserStoryFeedResult;
import com.app.demirel.models.Stories;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.follow.tasks.AccountSession;
import app.follow.tasks.StoryFeedCallback;
import app.follow.tasks.StoryFeedsTask;
import app.follow.tasks.StoryResultCallback;

public class StoryClickListener implements View.OnClickListener {
    public final StoryTrayViewHolder holder;
    /**
     * A raw list supplied from outside. A click clears it and only the direct path refills it; the
     * fetch path builds its own local list, so this one stays empty there.
     */
    public final ArrayList storyLists;
    public final InstagramStoryTray tray;

    public StoryClickListener(StoryTrayViewHolder holder, ArrayList storyLists, InstagramStoryTray tray) {
        this.holder = holder;
        this.storyLists = storyLists;
        this.tray = tray;
    }


    public void onClick(View view) {
        holder.progressBar.setVisibility(View.VISIBLE);
        // Cleared first so entries from an earlier click do not pile up ahead of the new ones.
        storyLists.clear();
        if(tray.items==null){

            final AccountSession store = holder.store;
            // The owner id is read from the tray's user before the asynchronous fetch starts.
            final long id = tray.getUser().pk;
            StoryFeedCallback lis = new StoryFeedCallback() {

                @Override
                public void onStoryFeed(boolean result, List<InstagramUserStoryFeedResult> response) {

                    // Both posts hide the same progress bar before the result is checked, so a
                    // failed fetch also ends with the spinner gone.
                    holder.activity.runOnUiThread(new Runnable() {

                        public void run() {
                            StoryClickListener.this.holder.progressBar.setVisibility(View.GONE);
                        }
                    });
                    holder.activity.runOnUiThread(new HideProgressRunnable(holder));
                    // A failed fetch, or a reel gone since the tray was loaded, opens nothing.
                    if (!result || response.get(0).getReel() == null) {
                        return;
                    }
                    List<InstagramFeedItem> items = response.get(0).getReel().getItems();
                    // This local list shadows the storyLists field, so fetched stories go only
                    // into it and never into the shared list.
                    List<Stories> storyLists = new ArrayList();
                    for(int i = 0; i< items.size(); i++){

                        // A media_type of 1 takes the URL of the first image_versions2 candidate;
                        // any other type takes the first video_versions URL. For example, types
                        // [1, 2] give an image URL at index 0 and a video URL at index 1.
                        if(items.get(i).media_type==1){
                            InstagramCandidate candidate=items.get(i).image_versions2.getCandidates().get(0);
                            // The owner name is taken from the first item for every entry.
                            storyLists.add(new Stories(i,candidate.getUrl(),items.get(0).getUser().getFull_name()));
                        }else {
                            storyLists.add(new Stories(i,items.get(i).video_versions.get(0).getUrl(),items.get(0).getUser().getFull_name()));
                        }
                    }
                    Gson gson = new Gson();
                    String s = gson.toJson(storyLists);
                    Intent intent = new Intent(holder.activity, StoryActivity.class);
                    intent.putExtra("stories", s);
                    // Hides the spinner once more; this callback already runs on the UI thread.
                    holder.progressBar.setVisibility(View.GONE);
                    holder.activity.startActivity(intent);
                }
            };

            if (store == null) {
                // throw null raises a NullPointerException, so no task is started and the progress
                // bar shown above stays visible.
                throw null;
            }
            StoryResultCallback storyResultCallback = new StoryResultCallback(store, lis);
            ArrayList titles = new ArrayList();
            // The task receives the session, an empty list, the owner id and a StoryResultCallback
            // wrapping the listener defined above.
            new StoryFeedsTask(store, titles, id, storyResultCallback).execute();
        }else {
            // No network call is needed on this path, so the progress bar is hidden at once.
            holder.progressBar.setVisibility(View.GONE);
            for(int i = 0; i< tray.getItems().size(); i++){
                if(tray.getItems().get(i).media_type==1){
                    InstagramCandidate candidate=tray.getItems().get(i).image_versions2.getCandidates().get(0);
                    // On the direct path, the owner name comes from the tray's user instead of
                    // from an item.
                    storyLists.add(new Stories(i,candidate.getUrl(),tray.getUser().getFull_name()));
                }else {
                    storyLists.add(new Stories(i,tray.getItems().get(i).video_versions.get(0).getUrl(),tray.getUser().getFull_name()));
                }
            }

            Gson gson = new Gson();
            String s = gson.toJson(storyLists);
            Intent intent =new Intent(holder.activity,StoryActivity.class);
            intent.putExtra("stories",s);
            holder.activity.startActivity(intent);
        }
    }
}
