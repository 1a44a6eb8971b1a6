/*
 * Connects the home screen to the billing client and fills its SKU models with subscription
 * details. After setup reports OK, it queries details for the activity's SKU id list as
 * subscriptions and matches the asynchronous reply to each model by SKU id. A lost connection
 * starts a new one with this same listener, so setup runs again.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.app.demirel.activities.HomeActivity;

import java.util.List;

public class HomeBillingListener implements BillingClientStateListener {

    public final HomeActivity activity;

    public HomeBillingListener(HomeActivity activity) {
        this.activity = activity;
    }

    // Service disconnected: reconnect
    @Override
    public void onBillingServiceDisconnected() {
        // Reusing this listener means each reconnection ends in another setup and another details
        // query.
        activity.billingClient.startConnection(this);
    }

    // Setup finished: query the subscription details
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // A response code of OK counts as success; any other code shows the message as a toast and
        // stops.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(activity.skuIds);
            // "subs" is the billing library's subscription SKU type.
            builder.setType("subs");
            activity.billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    // A null list is treated like an error even when the code is OK.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
                        Toast.makeText(activity, billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each returned detail is checked against every model, so a SKU id shared by
                    // several models sets the same details on all of them, and models without a
                    // match keep what they had.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < activity.skuModels.size(); j++) {
                            if (list.get(i).getSku().equals(activity.skuModels.get(j).getSku_id())) {
                                activity.skuModels.get(j).setSkuDetails(list.get(i));
                            }
                        }
                    }
                }
            });
        } else {
            Toast.makeText(activity, billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();

        }
    }
}
