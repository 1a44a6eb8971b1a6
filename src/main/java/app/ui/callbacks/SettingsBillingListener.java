package app.ui.callbacks;

import android.widget.Toast;

import com.app.demirel.activities.SettingsActivity;

import c.a.a.a.e_2;
import c.a.a.a.g_2;
import c.a.a.a.l;
import c.a.a.a.m;
import c.a.a.a.n;

import java.util.List;

/**
 * Billing setup listener for settings that fills the SKU models with subscription details.
 */
public class SettingsBillingListener implements e_2 {

    public final SettingsActivity activity;

    public SettingsBillingListener(SettingsActivity activity) {
        this.activity = activity;
    }

    // Service disconnected: reconnect
    @Override
    public void a() {
        // Reconnects with this same listener after the service disconnects.
        activity.billingClient.a(this);
    }

    // Setup finished: query the subscription details
    @Override
    public void a(g_2 billingResult) {
        // A response code of 0 counts as success; anything else shows the message as a toast.
        if (billingResult.a == 0) {
            final m.a_2 builder = m.a();
            builder.a(activity.skuIds);
            builder.a = "subs";
            activity.billingClient.a(builder.a(), new n() {
                @Override
                public void a(g_2 billingResult, List<l> list) {
                    // A null list is handled like an error even when the code is 0.
                    if (billingResult.a != 0 || list == null) {
                        Toast.makeText(activity, billingResult.b, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Every model whose SKU id matches gets the detail; models with no match keep
                    // their previous value.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < activity.skuModels.size(); j++) {
                            if (list.get(i).c().equals(activity.skuModels.get(j).getSku_id())) {
                                activity.skuModels.get(j).setSkuDetails(list.get(i));
                            }
                        }
                    }
                }
            });
        } else {
            Toast.makeText(activity, billingResult.b, Toast.LENGTH_SHORT).show();
        }
    }
}
