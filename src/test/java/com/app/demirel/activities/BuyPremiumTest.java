/*
 * Robolectric tests of the premium screen: it shows three store prices and the loaded followers,
 * and a tap on a plan runs a purchase through the billing client and a check with BackendServer.
 * On success, the app saves the ispr flag and a Base64 Gson list of Products under details. The
 * three tests cover a verified purchase, a cancelled one and a token the server does not know.
 */
package com.app.demirel.activities;

import static com.app.demirel.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import app.follow.tasks.AccountSession;
import app.follow.tasks.AnalyticsModel;
import app.ui.info.InfoFragment;

import com.android.billingclient.api.BillingClient;
import com.app.demirel.App;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.app.demirel.models.Products;
import com.google.gson.Gson;
import com.reports.analyzex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.BackendServer;

/** Prices, a purchase through the billing stand-in, its server check and the saved premium. */
@RunWith(RobolectricTestRunner.class)
public class BuyPremiumTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        // Clears any purchase queued by an earlier test; with none set, a tap ends as a cancel by
        // the user.
        BillingClient.resetTestPurchases();
        // A loaded account with two followers, so the screen shows them without a new load.
        AnalyticsModel model = new AnalyticsModel("me");
        for (int i = 1; i <= 2; i++) {
            InstagramUserSummary user = new InstagramUserSummary();
            user.pk = i;
            user.username = "friend" + i;
            // The addresses only need to be well formed; the tests check layout visibility, not
            // whether the pictures load.
            user.profile_pic_url = "http://127.0.0.1:8091/pic" + i + ".jpg";
            model.followers.add(user);
        }
        // Clearing the instance first means the model set on the next line goes to the session
        // that getInstance returns now, not to one left over from an earlier test.
        AccountSession.instance = null;
        AccountSession.getInstance(RuntimeEnvironment.getApplication()).model = model;
    }

    @Test
    public void paidPurchaseIsVerifiedAndSavedAsPremium() throws Exception {
        BillingClient.setTestPurchase("token-6");
        // Registering the token makes the server check accept it; in
        // purchaseTheServerDoesNotKnowIsNotSaved the token is not registered and nothing is saved.
        BackendServer.registerPurchase("token-6");
        BuyPremium activity = open();
        assertEquals(View.VISIBLE, activity.friendsLayout.getVisibility());
        assertEquals(View.GONE, activity.mockFriendsImage.getVisibility());
        assertEquals(4, activity.productRecycler.getAdapter().getItemCount());

        // Taken before the tap, so the saved purchase time can be bounded from both sides.
        long before = System.currentTimeMillis();
        activity.sixMonthLayout.performClick();
        // The ispr flag signals that the save has happened; details is read only after it.
        waitUntil(() -> App.prefs.getBoolean("ispr", false));

        String json = new String(Base64.decode(App.prefs.getString("details", ""), Base64.DEFAULT), "UTF-8");
        Products[] saved = new Gson().fromJson(json, Products[].class);
        assertEquals(1, saved.length);
        assertEquals("subpre_6", saved[0].getSku());
        assertEquals("token-6", saved[0].getToken());
        // The six-month plan is saved as 180 extra days under the sku subpre_6.
        assertEquals(180, saved[0].getPlusDays());
        assertTrue(saved[0].getPurchaseTimeMS() >= before && saved[0].getPurchaseTimeMS() <= System.currentTimeMillis());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledPurchaseSavesNothing() throws Exception {
        BuyPremium activity = open();
        // The feature pages turn by themselves and the dots follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertTrue(activity.viewPager.getCurrentItem() > 0);
        assertEquals(activity.viewPager.getCurrentItem(), activity.pageIndicator.getSelection());
        // Checks the first fragment's title against the string array entry at that fragment's own
        // position.
        InfoFragment page = (InfoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(activity.getResources().getStringArray(R.array.info_titles)[page.position],
                ((TextView) page.getView().findViewById(R.id.tvInfoTitle)).getText().toString());

        activity.oneMonthLayout.performClick();
        // With no test purchase queued, the billing client reports a cancel, which the screen
        // shows as this toast.
        waitUntil(() -> "Purchase Canceled by user.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.prefs.getBoolean("ispr", false));
        // Uses contains rather than a value check, because nothing at all may be written under
        // details.
        assertFalse(App.prefs.contains("details"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void purchaseTheServerDoesNotKnowIsNotSaved() throws Exception {
        BillingClient.setTestPurchase("token-unknown");
        BuyPremium activity = open();
        activity.twelveMonthLayout.performClick();
        String error = activity.getString(R.string.error);
        // The server rejects the unregistered token, and the screen shows its generic error
        // string.
        waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.prefs.getBoolean("ispr", false));
        assertFalse(App.prefs.contains("details"));
    }

    // Opens the screen and waits for the three prices of the billing stand-in.
    private static BuyPremium open() throws Exception {
        BuyPremium activity = Robolectric.buildActivity(BuyPremium.class).setup().get();
        // The third plan's details arriving is taken to mean that all three are loaded.
        waitUntil(() -> activity.skuModels.get(2).getSkuDetails() != null);
        assertEquals(activity.skuModels.get(0).getSkuDetails().getPrice(), activity.price1Text.getText().toString());
        assertEquals(activity.skuModels.get(1).getSkuDetails().getPrice(), activity.price6Text.getText().toString());
        assertEquals(activity.skuModels.get(2).getSkuDetails().getPrice(), activity.price12Text.getText().toString());
        // Guards against all three sides being empty, which would still pass the equality checks
        // above.
        assertFalse(activity.price12Text.getText().toString().isEmpty());
        return activity;
    }

}
