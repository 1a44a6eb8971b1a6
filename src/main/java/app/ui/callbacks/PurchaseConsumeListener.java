/*
 * Receives the billing library's reply to a consume request and writes just its response code and
 * debug message to the debug log under the tag "TAG".
 */
package app.ui.callbacks;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.app.demirel.activities.BuyPremium;

/**
 * Only logs the result of consuming a purchase.
 */
public class PurchaseConsumeListener implements ConsumeResponseListener {

    public final BuyPremium activity;

    public PurchaseConsumeListener(BuyPremium activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.d("TAG", "consumeAsync: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
    }
}
