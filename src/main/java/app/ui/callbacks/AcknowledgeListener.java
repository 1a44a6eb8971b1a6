/*
 * Logs the response code and debug message of a purchase acknowledgement from the billing client;
 * the settings activity it holds is not used by this callback.
 */
package app.ui.callbacks;

import android.util.Log;

import com.app.demirel.activities.SettingsActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public final SettingsActivity activity;

    public AcknowledgeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.d("TAG", "acknowledgePurchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
    }
}
