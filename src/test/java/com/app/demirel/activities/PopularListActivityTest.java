/*
 * Checks PopularListActivity reached from a premium Home. It lists the account's posts by like
 * count, highest first, with the count in the title, and shows the empty view for an account
 * without posts. Without premium, only a banner shows; it leads to BuyPremium and finishes the
 * screen. Each premium test logs in, stores a 30-day purchase made one day ago before Home opens,
 * and then uses open to tap the tile and build the activity from the intent Home started.
 */
package com.app.demirel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.follow.adapters.FeedAdapter;
import app.viewholder.PostViewHolder;

import com.app.demirel.TestSupport;
import com.reports.analyzex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The popular feed, behind premium: the account's posts, most liked first. */
@RunWith(RobolectricTestRunner.class)
public class PopularListActivityTest {
    @Before
    public void setUp() {
        TestSupport.startStandIns();
    }

    @Test
    public void listsThePostsMostLikedFirst() {
        Intent login = TestSupport.logIn();
        TestSupport.storePurchase(30, 1);
        PopularListActivity popular = open(TestSupport.openHome(login));

        assertEquals(View.VISIBLE, popular.feedContainer.getVisibility());
        assertEquals(View.GONE, popular.emptyView.getVisibility());
        // The title is the popular_feed string followed by the post count in parentheses, here
        // "(5)".
        assertEquals(popular.getString(R.string.popular_feed) + "(5)", popular.titleView.getText().toString());
        FeedAdapter adapter = (FeedAdapter) popular.recyclerView.getAdapter();
        // Like counts in descending order; two posts tie at 3.
        int[] likes = {4, 3, 3, 2, 1};
        for (int i = 0; i < likes.length; i++) {
            assertEquals(likes[i], adapter.items.get(i).getLike_count());
        }
        // Both holders are created with view type 0 and bound by hand, so their texts can be read
        // without layout.
        PostViewHolder first = (PostViewHolder) adapter.createViewHolder(popular.recyclerView, 0);
        adapter.bindViewHolder(first, 0);
        assertEquals("4", first.likeCount.getText().toString());
        assertEquals("4", first.commentCount.getText().toString());
        // the carousel post (3 likes, 2 comments) is shown through its first picture
        PostViewHolder carousel = (PostViewHolder) adapter.createViewHolder(popular.recyclerView, 0);
        adapter.bindViewHolder(carousel, 1);
        assertEquals("3", carousel.likeCount.getText().toString());
        assertEquals("2", carousel.commentCount.getText().toString());
    }

    @Test
    public void accountWithoutPostsShowsTheEmptyView() {
        LoginActivity carol = TestSupport.typeLogin("carol", "carol123");
        TestSupport.waitUntil(() -> shadowOf(carol).peekNextStartedActivity() != null);
        Intent login = shadowOf(carol).getNextStartedActivity();
        TestSupport.storePurchase(30, 1);
        PopularListActivity popular = open(TestSupport.openHome(login));
        assertEquals(View.GONE, popular.feedContainer.getVisibility());
        assertEquals(View.VISIBLE, popular.emptyView.getVisibility());
    }

    @Test
    public void withoutPremiumOnlyTheBannerToThePurchaseShows() {
        // Built with no login and no stored purchase, so the screen treats the user as not
        // premium.
        PopularListActivity popular = Robolectric.buildActivity(PopularListActivity.class).setup().get();
        assertEquals(View.GONE, popular.feedContainer.getVisibility());
        assertEquals(View.VISIBLE, popular.premiumBanner.getVisibility());
        popular.premiumBanner.performClick();
        assertEquals(BuyPremium.class.getName(), shadowOf(popular).getNextStartedActivity().getComponent().getClassName());
        // Tapping the banner both starts the purchase screen and finishes this one.
        assertTrue(popular.isFinishing());
    }

    // Taps the popular tile on a premium Home and opens what it starts.
    private static PopularListActivity open(HomeActivity home) {
        // Guards that Home picked up the stored purchase before the tile is tapped; the next
        // assertion checks that the tile led to PopularListActivity.
        assertTrue(home.isPremium);
        home.findViewById(R.id.ln_PopularFeed).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PopularListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PopularListActivity.class, next).setup().get();
    }
}
