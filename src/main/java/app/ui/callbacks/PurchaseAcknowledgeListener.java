/*
 * Receives the result of acknowledging a purchase and only writes it to the debug log.
 */
package app.ui.callbacks;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.app.demirel.activities.BuyPremium;

/**
 * Only logs the result of acknowledging a new purchase.
 */
public class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public final BuyPremium activity;

    public PurchaseAcknowledgeListener(BuyPremium activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Nothing is retried or shown to the user; only the response code and debug message are
        // logged.
        Log.d("TAG", "acknowledgePurchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
    }
}
