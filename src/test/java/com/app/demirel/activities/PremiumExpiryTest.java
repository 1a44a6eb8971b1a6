/*
 * Stores one purchase with TestSupport.storePurchase, given the term in days and how many days ago
 * it was bought, and then builds HomeActivity. It checks that Home sets isPremium and writes the
 * "ispr" preference from that purchase, and that the blockers tile follows the flag. setUp clears
 * AccountSession.instance so a session from another test does not carry over.
 */
package com.app.demirel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.follow.tasks.AccountSession;

import com.app.demirel.App;
import com.app.demirel.TestSupport;
import com.reports.analyzex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On each start Home decides premium from the stored purchases and their days. */
@RunWith(RobolectricTestRunner.class)
public class PremiumExpiryTest {
    @Before
    public void setUp() {
        AccountSession.instance = null;
    }

    @Test
    public void purchaseWithinItsDaysKeepsPremium() {
        // A 30-day purchase made 29 days ago is still within its term.
        TestSupport.storePurchase(30, 29);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.isPremium);
        assertTrue(App.prefs.getBoolean("ispr", false));
        assertEquals(ListActivity.class.getName(), blockersTile(activity).getComponent().getClassName());
    }

    @Test
    public void expiredPurchaseEndsPremium() {
        // Made 31 days ago, one day past the 30-day term.
        TestSupport.storePurchase(30, 31);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(activity.isPremium);
        // The default here is true, so a pass shows "ispr" was written as false, not merely left
        // unset.
        assertFalse(App.prefs.getBoolean("ispr", true));
        assertEquals(BuyPremium.class.getName(), blockersTile(activity).getComponent().getClassName());
    }

    // The premium-only blockers tile opens the list for premium users and the purchase screen for others.
    private static Intent blockersTile(HomeActivity activity) {
        activity.findViewById(R.id.ln_blockers).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
