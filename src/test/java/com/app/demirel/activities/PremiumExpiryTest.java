package com.app.demirel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import app.follow.tasks.AccountSession;

import com.app.demirel.App;
import com.app.demirel.models.Products;
import com.google.gson.Gson;
import com.reports.analyzex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** J13: on each start Home decides premium from the stored purchases and their days. */
@RunWith(RobolectricTestRunner.class)
public class PremiumExpiryTest {
    private static final long DAY = 86_400_000L;

    @Before
    public void setUp() {
        AccountSession.instance = null;
    }

    @Test
    public void purchaseWithinItsDaysKeepsPremium() {
        store(new Products("subpre_1", "token-live", 30, System.currentTimeMillis() - 29 * DAY));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.isPremium);
        assertTrue(App.prefs.getBoolean("ispr", false));
        assertEquals(ListActivity.class.getName(), blockersTile(activity).getComponent().getClassName());
    }

    @Test
    public void expiredPurchaseEndsPremium() {
        store(new Products("subpre_1", "token-old", 30, System.currentTimeMillis() - 31 * DAY));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(activity.isPremium);
        assertFalse(App.prefs.getBoolean("ispr", true));
        assertEquals(BuyPremium.class.getName(), blockersTile(activity).getComponent().getClassName());
    }

    // What a purchase save leaves behind: the flag and the Base64 JSON list of products.
    private static void store(Products products) {
        String json = new Gson().toJson(Collections.singletonList(products));
        App.prefs.edit().putBoolean("ispr", true)
                .putString("details", Base64.encodeToString(json.getBytes(), Base64.DEFAULT)).apply();
    }

    // The premium-only blockers tile opens the list for premium users and the purchase screen for others.
    private static Intent blockersTile(HomeActivity activity) {
        activity.findViewById(R.id.ln_blockers).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
