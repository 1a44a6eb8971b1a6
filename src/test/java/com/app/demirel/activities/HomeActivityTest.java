/*
 * Opens Home through TestSupport.openHome after the servers start, and checks that the counters,
 * the username and the story tray show the literal values the server data holds for the demo
 * account. Changing that data means changing these numbers.
 */
package com.app.demirel.activities;

import static org.junit.Assert.assertEquals;

import com.app.demirel.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void setUp() {
        TestSupport.startStandIns();
    }

    @Test
    public void showsTheAccountsCounts() {
        HomeActivity home = TestSupport.openHome();
        assertEquals("7", home.followerCount.getText().toString());
        assertEquals("6", home.followingCount.getText().toString());
        assertEquals("5", home.feedCount.getText().toString());
        assertEquals("4", home.fansCount.getText().toString());
        assertEquals("3", home.unfollowerSizeView.getText().toString());
        assertEquals("@demo", home.usernameView.getText().toString());
        assertEquals(3, home.storyList.getAdapter().getItemCount());
    }
}
