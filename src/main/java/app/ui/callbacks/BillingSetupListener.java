/*
 * Listens to the purchase screen's billing connection. When setup reports OK, it asks for the
 * subscription details of the activity's skuIds. Each returned detail is attached to the SKU model
 * with the same id, and that model's position picks which price view shows the price. Any non-OK
 * result is shown as a toast with the debug message.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.app.demirel.activities.BuyPremium;

import java.util.List;

/**
 * Billing setup listener for the purchase screen: fills the SKU models with subscription details
 * and shows each subscription's price.
 */
public class BillingSetupListener implements BillingClientStateListener {

    public final BuyPremium activity;

    public BillingSetupListener(BuyPremium activity) {
        this.activity = activity;
    }

    // Service disconnected: reconnect
    @Override
    public void onBillingServiceDisconnected() {
        // The same listener is registered again, so a successful reconnect runs the SKU query once
        // more.
        activity.billingClient.startConnection(this);
    }

    // Setup finished: query the subscription details
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // A response code of OK counts as success; any other code shows the message as a toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(activity.skuIds);
            // "subs" asks for subscription products, so one-time products in skuIds would not be
            // returned.
            builder.setType("subs");
            activity.billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    // A null list is handled like a failed response, so the loops below never see
                    // null.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
                        Toast.makeText(activity, billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The models are in the order 1, 6, 12 months, like the three price views.
                    for (int i = 0; i < list.size(); i++) {
                        // Each returned detail is compared with every model by id, and details
                        // with no matching id are ignored; with three matches, each model gets its
                        // details once.
                        for (int j = 0; j < activity.skuModels.size(); j++) {
                            if (list.get(i).getSku().equals(activity.skuModels.get(j).getSku_id())) {
                                activity.skuModels.get(j).setSkuDetails(list.get(i));
                                // The model index, not the order of the response, picks the view:
                                // a detail matching skuModels.get(1) always goes to price6Text,
                                // and indexes above 2 set no text.
                                switch (j) {
                                    case 0:
                                        activity.price1Text.setText(list.get(i).getPrice());
                                        break;
                                    case 1:
                                        activity.price6Text.setText(list.get(i).getPrice());
                                        break;
                                    case 2:
                                        activity.price12Text.setText(list.get(i).getPrice());
                                        break;
                                }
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
