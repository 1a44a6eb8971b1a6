/*
 * Opens a billing client when created, with SettingsBillingListener handling the connection, and
 * wires the back, restore and coupon buttons. Restore asks the client for owned subscriptions. For
 * each one in the purchased state, it posts the token and product id to checkPurchase.php with
 * isRestore true, and PurchaseVerifyCallback saves the ones the server confirms. Unacknowledged
 * purchases are acknowledged through AcknowledgeListener at the same time. The coupon button opens
 * CouponDialog on a transparent window background, and onDestroy ends the billing connection if it
 * is ready.
 */
package com.app.demirel.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.ui.callbacks.AcknowledgeListener;
import app.ui.callbacks.PurchaseVerifyCallback;
import app.ui.callbacks.SettingsBillingListener;
import app.dialog.CouponDialog;
import app.network.ApiClient;
import app.network.PrefKeys;
import com.google.gson.JsonObject;

import com.app.demirel.models.SkuModel;
import com.reports.analyzex.R;

import app.net.body.RequestBody;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: restores the subscriptions the store account already owns, and takes a coupon code.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {

    public ArrayList<SkuModel> skuModels = new ArrayList<>();
    /**
     * Product ids taken from skuModels in the same order, filled in before startConnection is
     * called.
     */
    public ArrayList<String> skuIds = new ArrayList<>();
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        skuModels.add(new SkuModel("subpre_1"));
        skuModels.add(new SkuModel("subpre_6"));
        skuModels.add(new SkuModel("subpre_12"));
        for (int i = 0; i < skuModels.size(); i++) {
            skuIds.add(skuModels.get(i).getSku_id());
        }
        // The billing library requires enablePendingPurchases before build, and this activity is
        // registered to receive purchase updates.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new SettingsBillingListener(this));

        findViewById(R.id.imBack).setOnClickListener(this);
        findViewById(R.id.lnRestore).setOnClickListener(this);
        findViewById(R.id.lnCoupon).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imBack:
                finish();
                break;
            case R.id.lnRestore:
                restorePurchases();
                break;
            case R.id.lnCoupon:
                CouponDialog couponDialog = new CouponDialog(this);
                couponDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                couponDialog.show();
                break;
        }
    }

    // Every owned subscription is checked with the server as a restore; the ones it confirms are
    // saved the way a new purchase is.
    public final void restorePurchases() {
        // queryPurchases answers synchronously from the billing library's cache; if the client is
        // not connected the response code is not OK and the nothing-to-restore toast appears.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        List<Purchase> purchases = result.getPurchasesList();
        // A failure code, a null list and an empty list all end in the same toast.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null || purchases.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.settings_nothing_to_restore), Toast.LENGTH_SHORT).show();
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped, so they are neither sent to the server nor
            // acknowledged.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ApiClient apiClient = new ApiClient();
                JsonObject params = new JsonObject();
                params.addProperty("token", purchase.getPurchaseToken());
                params.addProperty("product_id", purchase.getSku());
                params.addProperty("isRestore", true);
                // Each purchase gets its own call and callback, so the confirmations arrive
                // independently and in any order.
                Call call = apiClient.newCall(
                        apiClient.buildRequest("checkPurchase.php", RequestBody.create(PrefKeys.mediaType, params.toString()), PrefKeys.HttpMethod.POST));
                call.enqueue(new PurchaseVerifyCallback(this, purchase));
                // Acknowledgement starts at once, without waiting for the server's answer.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgeListener(this));
                }
            }
        }
    }

    // Nothing is bought on this screen.
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Log.d("TAG", "onPurchasesUpdated: " + billingResult.getResponseCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }
}
