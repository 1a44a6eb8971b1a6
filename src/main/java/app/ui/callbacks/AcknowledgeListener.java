package app.ui.callbacks;

import android.util.Log;

import com.app.demirel.activities.SettingsActivity;

import c.a.a.a.b_2;
import c.a.a.a.g_2;

/**
 * Only logs the result of acknowledging a purchase.
 */
public class AcknowledgeListener implements b_2 {

    public final SettingsActivity activity;

    public AcknowledgeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 billingResult) {
        // The code and message are logged and nothing else happens.
        Log.d("TAG", "acknowledgePurchase: " + billingResult.a + " " + billingResult.b);
    }
}
