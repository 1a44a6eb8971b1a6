/*
 * Checks SettingsActivity against BackendServer and BillingClient's test purchases. An owned
 * subscription is restored: it is saved to the "details" preference as Base64 of a JSON Products
 * array and acknowledged. With nothing owned, restore only toasts. A refused coupon leaves the
 * dialog open and stores no premium. setUp starts and resets the backend and clears test
 * purchases, so no purchase from another test is seen.
 */
package com.app.demirel.activities;

import static com.app.demirel.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.dialog.CouponDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.app.demirel.App;
import com.app.demirel.models.Products;
import com.google.gson.Gson;
import com.reports.analyzex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/** Restoring a purchase the store account owns, and a coupon code the backend refuses. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        BillingClient.resetTestPurchases();
    }

    @Test
    public void ownedPurchaseIsRestoredSavedAndAcknowledged() throws Exception {
        // Bought three days ago, at 86,400,000 ms per day, so the saved purchase time can be
        // compared exactly.
        long bought = System.currentTimeMillis() - 3 * 86_400_000L;
        BillingClient.addTestOwnedPurchase("subpre_12", "token-12", bought);
        // The backend is told about the token before the restore runs.
        BackendServer.registerPurchase("token-12");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.findViewById(R.id.lnRestore).performClick();
        waitUntil(() -> App.prefs.getBoolean("ispr", false));

        // "details" holds Base64 text of a UTF-8 JSON array, so it is decoded in that order before
        // Gson reads it.
        String json = new String(Base64.decode(App.prefs.getString("details", ""), Base64.DEFAULT), "UTF-8");
        Products[] saved = new Gson().fromJson(json, Products[].class);
        assertEquals(1, saved.length);
        assertEquals("subpre_12", saved[0].getSku());
        assertEquals("token-12", saved[0].getToken());
        // Products saved for the subpre_12 SKU carry a 365-day term.
        assertEquals(365, saved[0].getPlusDays());
        assertEquals(bought, saved[0].getPurchaseTimeMS());
        Purchase owned = activity.billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList().get(0);
        assertTrue(owned.isAcknowledged());
    }

    @Test
    public void nothingOwnedRestoresNothing() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.lnRestore).performClick();
        // Checked without waiting, so the nothing-to-restore toast is expected as soon as the
        // click returns.
        assertEquals(activity.getString(R.string.settings_nothing_to_restore), ShadowToast.getTextOfLatestToast());
        assertFalse(App.prefs.getBoolean("ispr", false));
    }

    @Test
    public void couponCodeIsRefused() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.lnCoupon).performClick();
        CouponDialog dialog = (CouponDialog) ShadowDialog.getLatestDialog();
        dialog.codeInput.setText("FREE-YEAR");
        dialog.sendButton.performClick();

        String wrongCode = activity.getString(R.string.wrong_code);
        waitUntil(() -> wrongCode.equals(ShadowToast.getTextOfLatestToast()));
        // The dialog stays open after a refused code.
        assertTrue(dialog.isShowing());
        assertFalse(App.prefs.getBoolean("ispr", false));
        // Neither the premium flag nor any purchase details may be written.
        assertFalse(App.prefs.contains("details"));
    }
}
