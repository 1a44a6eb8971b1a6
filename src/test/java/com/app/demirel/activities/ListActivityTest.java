/*
 * Drives ListActivity from each Home tile. setUp opens Home, and open taps a tile, takes the
 * intent Home started and builds the list from it. Tests change server state through
 * InstagramServer, by moving followers or making routes fail with 503, and then check rows, toasts
 * and the server's follow lists. row creates and binds a fresh holder straight from the adapter,
 * so it works for any position; shownRow waits for the holder the RecyclerView actually laid out,
 * which a click handler that uses its own adapter position needs.
 */
package com.app.demirel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.FollowerViewHolder;
import app.viewholder.SuggestionViewHolder;
import app.viewholder.UserSummaryViewHolder;
import app.viewholder.UserViewHolder;

import com.app.demirel.TestSupport;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.reports.analyzex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.InstagramServer;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * Set in setUp for the demo account; a test that logs in as another user replaces it.
     */
    HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.startStandIns();
        home = TestSupport.openHome();
    }

    ListActivity open(int tile) {
        home.findViewById(tile).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        // Either condition ends the wait, since a list with no data may show the empty view
        // without an adapter ever being set.
        TestSupport.waitUntil(() -> list.recyclerView.getAdapter() != null || list.emptyView.getVisibility() == View.VISIBLE);
        return list;
    }

    /** The row as the list lays it out, for a tap that depends on its place in the list. */
    static RecyclerView.ViewHolder shownRow(ListActivity list, int position) {
        TestSupport.waitUntil(() -> list.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return list.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static RecyclerView.ViewHolder row(ListActivity list, int position) {
        RecyclerView.Adapter adapter = list.recyclerView.getAdapter();
        // Creating the holder with the position's own view type keeps each test's cast valid when
        // an adapter mixes row kinds.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list.recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void followersLostAndGainedBetweenRefreshesAreListedByDate() {
        // Before any refresh there is no earlier snapshot to compare with, so the lost tile only
        // shows a toast and starts nothing.
        home.findViewById(R.id.ln_lose).performClick();
        assertEquals(home.getString(R.string.loseFollowerNotFoundYet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // One follower removed and one added on the server; after the refresh, Home must count one
        // lost and one gained.
        InstagramServer.removeFollower("carol");
        InstagramServer.addFollower("judy");
        home.findViewById(R.id.img_refresh).performClick();
        TestSupport.waitUntil(() -> home.loseFollowCount.getText().toString().equals("1"));
        assertEquals("1", home.winFollowCount.getText().toString());

        ListActivity gained = open(R.id.ln_win);
        // Two rows for one gained follower: row 0 carries the "today" interval label and row 1 the
        // user, so entries are grouped under their date.
        assertEquals(2, gained.recyclerView.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.today), ((FollowerViewHolder) row(gained, 0)).intervalView.getText().toString());
        assertEquals("@judy", ((FollowerViewHolder) row(gained, 1)).usernameView.getText().toString());

        ListActivity lost = open(R.id.ln_lose);
        // Carol sits at position 1, after the date row, and is still followed by demo, as the
        // following label shows.
        FollowerViewHolder carol = (FollowerViewHolder) row(lost, 1);
        assertEquals("@carol", carol.usernameView.getText().toString());
        assertEquals(home.getString(R.string.uFollowing), carol.followingView.getText().toString());
    }

    @Test
    public void unfollowingFromTheListRemovesTheRowAndTheFollow() {
        ListActivity list = open(R.id.ln_theynot);
        List<String> shown = new ArrayList<>();
        for (InstagramUserSummary user : list.model.unfollowers) {
            shown.add(user.getUsername());
        }
        assertTrue(shown.contains("frank"));
        int rows = list.recyclerView.getAdapter().getItemCount();
        // Uses the laid-out holder because the unfollow click acts on its position; the index is
        // taken from the model, so the model's order is assumed to match the rows.
        UserSummaryViewHolder frank = (UserSummaryViewHolder) shownRow(list, shown.indexOf("frank"));
        assertEquals(home.getString(R.string.unfollow), frank.actionButton.getText().toString());
        // a second quick tap, before the list is laid out again, removes nobody else
        frank.actionButton.performClick();
        // The repeated tap reaches the same holder before the list lays out again, and the count
        // must drop by exactly one.
        frank.actionButton.performClick();
        assertEquals(rows - 1, list.recyclerView.getAdapter().getItemCount());
        // The unfollow reaches the server asynchronously, so its follow list is polled.
        TestSupport.waitUntil(() -> !InstagramServer.following("demo").contains("frank"));
    }

    @Test
    public void aFailedFollowIsToldAsAnError() {
        // Every follow request fails with 503, so tapping the first fan's button must toast the
        // error string, " : " and that fan's username.
        InstagramServer.fail("/friendships/create/\\d+/?", 503);
        ListActivity list = open(R.id.ln_menot);
        UserSummaryViewHolder first = (UserSummaryViewHolder) shownRow(list, 0);
        String expected = home.getString(R.string.error) + " : " + list.model.fans.get(0).getUsername();
        first.actionButton.performClick();
        TestSupport.waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefreshThatFailsOnALaterPageRecordsNoLoss() {
        // Only follower pages requested with a max_id fail, so the first page loads and a later
        // one does not; the refresh must then record no lost followers instead of treating the
        // missing ones as gone.
        InstagramServer.fail("/friendships/\\d+/followers/?\\?max_id=.+", 503);
        home.findViewById(R.id.img_refresh).performClick();
        // The refresh icon's animation is cleared when the refresh ends, which marks the point to
        // check the counts.
        TestSupport.waitUntil(() -> home.refreshButton.getAnimation() == null);
        assertEquals("0", home.loseFollowCount.getText().toString());
        assertTrue(home.accountData.lostFollowers.isEmpty());
    }

    @Test
    public void withoutLikesEveryFollowerIsASecretFollower() {
        // bob's one post has no likes; demo and alice follow him
        LoginActivity login = TestSupport.typeLogin("bob", "bob123");
        // Once login has started Home, a 30-day purchase made one day ago is stored before Home is
        // opened, so Home reads premium at start and the secret-followers tile opens the list.
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        TestSupport.storePurchase(30, 1);
        home = TestSupport.openHome(shadowOf(login).getNextStartedActivity());
        ListActivity list = open(R.id.lnSecret);
        assertEquals(View.GONE, list.emptyView.getVisibility());
        // Both of bob's followers are listed, because with no likes none of them counts as having
        // liked.
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void unfollowAllUnfollowsEveryoneListedAndCloses() {
        ListActivity list = open(R.id.ln_theynot);
        list.unfollowAllButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the confirmation dialog starts the batch, and the activity
        // finishes when the batch ends.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(list::isFinishing);
        for (InstagramUserSummary user : home.accountData.unfollowers) {
            assertFalse(InstagramServer.following("demo").contains(user.getUsername()));
        }
        // alice is not among the unfollowers, so she must still be followed; only listed users are
        // unfollowed.
        assertTrue(InstagramServer.following("demo").contains("alice"));
    }

    @Test
    public void lookersAreTopLikersWithLaterRowsLockedUnlessPremium() {
        ListActivity list = open(R.id.ln_Lookers);
        assertEquals(5, list.recyclerView.getAdapter().getItemCount());
        assertEquals("alice", ((SuggestionViewHolder) row(list, 0)).nameView.getText().toString());
        assertEquals("bob", ((SuggestionViewHolder) row(list, 1)).nameView.getText().toString());
        // Without premium, row 3 shows the hidden-user string in place of the liker's name, while
        // rows 0 and 1 show real likers.
        assertEquals(home.getString(R.string.gizli_kull), ((SuggestionViewHolder) row(list, 3)).nameView.getText().toString());
    }

    @Test
    public void blockerSearchFindsTheBlockingAndTheDeactivatedAccount() {
        TestSupport.storePurchase(30, 1);
        // The purchase is stored after Home has started, so premium is read again here; otherwise
        // the blockers tile would open the purchase screen.
        home.loadPremiumStatus();
        ListActivity list = open(R.id.ln_blockers);
        // open also returns once the empty view shows, so the test waits for the adapter itself
        // before counting rows.
        TestSupport.waitUntil(() -> list.recyclerView.getAdapter() != null);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            UserViewHolder holder = (UserViewHolder) row(list, i);
            // The order of the two results is not fixed, so they are gathered and checked with
            // contains.
            statuses.add(holder.usernameView.getText() + " " + holder.typeView.getText());
        }
        assertTrue(statuses.contains("@mallory " + home.getString(R.string.blocked)));
        assertTrue(statuses.contains("@ghost " + home.getString(R.string.hesabini_dond)));
    }
}
