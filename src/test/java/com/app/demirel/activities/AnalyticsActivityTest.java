/*
 * Robolectric tests that the analytics tile opens the analytics screen only for a premium user
 * with enough mutual follows, and that the screen fills its top-three lists from the server's
 * data. Each test logs in, stores a 30-day purchase made one day ago, then opens Home and waits
 * for its load before tapping the tile.
 */
package com.app.demirel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.app.demirel.TestSupport;
import com.reports.analyzex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.InstagramServer;

/** The analytics tile opens, behind premium and Home's thresholds, the analytics screen. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsActivityTest {
    @Before
    public void setUp() {
        // Resets both servers and the session, so each test starts from the same data.
        TestSupport.startStandIns();
    }

    @Test
    public void showsTopPostsLikersNotLikersAndLookers() {
        // frank follows back, so demo has four mutual follows (the data file has three)
        InstagramServer.addFollower("frank");
        Intent login = TestSupport.logIn();
        // The purchase is stored after login but before Home opens, so Home reads the user as
        // premium.
        TestSupport.storePurchase(30, 1);
        HomeActivity home = TestSupport.openHome(login);
        home.findViewById(R.id.lnAnalyze).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AnalyticsActivity.class.getName(), next.getComponent().getClassName());

        AnalyticsActivity analytics = Robolectric.buildActivity(AnalyticsActivity.class, next).setup().get();
        // Waits on the third looker line; the other lists are then checked without waiting.
        TestSupport.waitUntil(() -> analytics.lookerText3.getText().length() > 0);
        // posts by like count (4, 3, 3 of 4, 3, 2, 3, 1), likers by likes, followed accounts that liked nothing
        String likes = " " + analytics.getString(R.string.label_likes);
        assertTexts(new String[]{"4" + likes, "3" + likes, "3" + likes},
                analytics.popularText1, analytics.popularText2, analytics.popularText3);
        assertTexts(new String[]{"@alice (5)", "@bob (3)", "@carol (2)"},
                analytics.likerText1, analytics.likerText2, analytics.likerText3);
        assertTexts(new String[]{"@frank", "@grace", "@ghost"},
                analytics.notLikerText1, analytics.notLikerText2, analytics.notLikerText3);
        assertTexts(new String[]{"@alice", "@bob", "@carol"},
                analytics.lookerText1, analytics.lookerText2, analytics.lookerText3);
    }

    @Test
    public void threeMutualFollowsKeepItClosed() {
        Intent login = TestSupport.logIn();
        TestSupport.storePurchase(30, 1);
        HomeActivity home = TestSupport.openHome(login);
        // Confirms that premium holds, so the closed tile comes from the follow count alone.
        assertTrue(home.isPremium);
        assertEquals(3, home.accountData.interactions.size());
        home.findViewById(R.id.lnAnalyze).performClick();
        // A null here means the tap started no activity: three mutual follows are below the
        // threshold.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Compares the pairs in order; views beyond the length of the expected array are not checked.
     */
    private static void assertTexts(String[] expected, TextView... views) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], views[i].getText().toString());
        }
    }
}
