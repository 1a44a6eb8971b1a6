/*
 * Covers opening StoryActivity from Home's story tray. Position 1 (alice) arrives with its items
 * and opens at once. Position 2 (bob) arrives without items, so a tap shows that tray's progress
 * bar, fetches the reel from InstagramServer, hides the bar and only then starts the activity.
 * When that fetch fails, nothing is started. tray creates and binds a holder from the adapter with
 * view type 0, and open checks the intent's target before building the activity.
 */
package com.app.demirel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.StoryTrayViewHolder;

import com.app.demirel.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.InstagramServer;

/** A tap on a story tray of Home opens that user's stories. */
@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {
    @Before
    public void setUp() {
        TestSupport.startStandIns();
    }

    @Test
    public void trayWithoutItemsFetchesTheReelFirst() {
        HomeActivity home = TestSupport.openHome(TestSupport.logIn());
        // header, then alice (sent with her items) and bob (sent without)
        assertEquals(3, home.storyList.getAdapter().getItemCount());
        StoryTrayViewHolder bob = tray(home.storyList, 2);
        assertEquals("@bob", bob.titleView.getText().toString());
        bob.container.performClick();
        // Checked right after the click, while the reel request is still pending.
        assertEquals(View.VISIBLE, bob.progressBar.getVisibility());
        TestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(View.GONE, bob.progressBar.getVisibility());

        StoryActivity story = open(shadowOf(home).getNextStartedActivity());
        assertEquals(1, story.pager.getAdapter().getCount());
        // The fetched reel has a single picture, so the pager holds one page.
        assertEquals("http://127.0.0.1:8091/static/stories/story.png", story.stories.get(0).url);
        assertEquals("Bob Baker", story.nameView.getText().toString());
        // The index label reads position over total, counting from 1.
        assertEquals("1/1", story.indexView.getText().toString());
    }

    @Test
    public void trayWithItemsOpensThemAtOnce() {
        HomeActivity home = TestSupport.openHome(TestSupport.logIn());
        tray(home.storyList, 1).container.performClick();
        StoryActivity story = open(shadowOf(home).getNextStartedActivity());
        assertEquals(2, story.pager.getAdapter().getCount());
        // a picture takes its image, a video its video
        assertEquals("http://127.0.0.1:8091/static/stories/story.png", story.stories.get(0).url);
        assertEquals("http://127.0.0.1:8091/static/stories/7002.mp4", story.stories.get(1).url);
        assertEquals("Alice Archer", story.nameView.getText().toString());
        // the picture is fetched from the stand-in and shown
        TestSupport.waitUntil(() -> ((ImageView) story.pager.getChildAt(0)).getDrawable() != null);
        // Moving to the second page updates the label to "2/2".
        story.pager.setCurrentItem(1);
        assertEquals("2/2", story.indexView.getText().toString());
    }

    @Test
    public void aFailedReelFetchOpensNothing() {
        HomeActivity home = TestSupport.openHome(TestSupport.logIn());
        // Set after Home has loaded, so only the later reel request fails.
        InstagramServer.fail("/feed/user/\\d+/story/?", 503);
        StoryTrayViewHolder bob = tray(home.storyList, 2);
        bob.container.performClick();
        TestSupport.waitUntil(() -> bob.progressBar.getVisibility() == View.GONE);
        // getNextStartedActivity gives null when nothing was started, which shows the failed fetch
        // opened no story.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static StoryTrayViewHolder tray(RecyclerView list, int position) {
        StoryTrayViewHolder holder = (StoryTrayViewHolder) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private static StoryActivity open(Intent intent) {
        assertEquals(StoryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
    }
}
