// Stand-in for Play Billing's ConsumeResponseListener (the Play Billing library is not served here).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
