// Stand-in for Play Billing's BillingClient (the Play Billing library is not served here).
// It plays the store for one device account: a small product table (three subscriptions) and the
// purchases the account owns. It answers unpaid: a billing flow ends USER_CANCELED and the account
// owns nothing, unless a test's own call (setTestPurchase / addTestOwnedPurchase) gave it a purchase.
// Results reach the listeners on the main thread, posted like the store's replies.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * newBuilder ignores its context, and enablePendingPurchases does nothing, whereas Play Billing's
 * build throws unless pending purchases were enabled. startConnection marks the client ready at
 * once and never calls onBillingServiceDisconnected. launchBillingFlow shows no purchase screen
 * and ignores its activity. consumeAsync and acknowledgePurchase run without checking isReady,
 * whereas the library answers SERVICE_DISCONNECTED when the client is not connected.
 */
public final class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The store's product table: sku id -> details. */
    private static final Map<String, SkuDetails> PRODUCTS = new LinkedHashMap<>();

    static {
        PRODUCTS.put("subpre_1", new SkuDetails("subpre_1", SkuType.SUBS, "$2.99"));
        PRODUCTS.put("subpre_6", new SkuDetails("subpre_6", SkuType.SUBS, "$9.99"));
        PRODUCTS.put("subpre_12", new SkuDetails("subpre_12", SkuType.SUBS, "$14.99"));
    }

    /** Purchases the account owns. */
    private static final List<Purchase> owned = new ArrayList<>();
    /** Token with which the next billing flow is paid; null means the user cancels it. */
    private static String nextPurchaseToken;

    /** Test hook: the next billing flow is paid, and its purchase carries this token. */
    public static synchronized void setTestPurchase(String purchaseToken) {
        nextPurchaseToken = purchaseToken;
    }

    /** Test hook: the account already owns this purchase (bought earlier, e.g. on another device). */
    public static synchronized void addTestOwnedPurchase(String sku, String purchaseToken, long purchaseTime) {
        if (!PRODUCTS.containsKey(sku)) {
            throw new IllegalArgumentException("no such product: " + sku);
        }
        owned.add(new Purchase(sku, purchaseToken, purchaseTime, Purchase.PurchaseState.PURCHASED, false));
    }

    /** Test hook: back to an account with no purchases and an unpaid next flow. */
    public static synchronized void resetTestPurchases() {
        owned.clear();
        nextPurchaseToken = null;
    }

    private static int indexOfToken(String purchaseToken) {
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).getPurchaseToken().equals(purchaseToken)) {
                return i;
            }
        }
        return -1;
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        final BillingResult answer;
        final List<SkuDetails> details;
        if (!ready) {
            answer = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
            details = null;
        } else {
            answer = result(BillingResponseCode.OK, "");
            details = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                SkuDetails detail = PRODUCTS.get(sku);
                if (detail != null && detail.getType().equals(params.getSkuType())) {
                    details.add(detail);
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                detailsListener.onSkuDetailsResponse(answer, details);
            }
        });
    }

    /** Answers whether the flow could start; its outcome reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        }
        SkuDetails sku = params.getSkuDetails();
        if (sku == null || !PRODUCTS.containsKey(sku.getSku())) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "SkuDetails must be set to a known product");
        }
        final BillingResult outcome;
        final List<Purchase> purchases;
        synchronized (BillingClient.class) {
            boolean alreadyOwned = false;
            for (Purchase purchase : owned) {
                alreadyOwned |= purchase.getSku().equals(sku.getSku());
            }
            if (alreadyOwned) {
                outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned");
                purchases = null;
            } else if (nextPurchaseToken == null) {
                outcome = result(BillingResponseCode.USER_CANCELED, "User canceled");
                purchases = null;
            } else {
                Purchase purchase = new Purchase(sku.getSku(), nextPurchaseToken, System.currentTimeMillis(), Purchase.PurchaseState.PURCHASED, false);
                nextPurchaseToken = null;
                owned.add(purchase);
                outcome = result(BillingResponseCode.OK, "");
                purchases = new ArrayList<>();
                purchases.add(purchase);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(outcome, purchases);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    /** Only one-time products can be consumed; a consumed product is no longer owned. */
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        final BillingResult answer;
        synchronized (BillingClient.class) {
            int index = indexOfToken(params.getPurchaseToken());
            if (index < 0) {
                answer = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned");
            } else if (SkuType.SUBS.equals(PRODUCTS.get(owned.get(index).getSku()).getType())) {
                answer = result(BillingResponseCode.DEVELOPER_ERROR, "Subscriptions can not be consumed");
            } else {
                owned.remove(index);
                answer = result(BillingResponseCode.OK, "");
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                consumeListener.onConsumeResponse(answer, params.getPurchaseToken());
            }
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        final BillingResult answer;
        synchronized (BillingClient.class) {
            int index = indexOfToken(params.getPurchaseToken());
            if (index < 0) {
                answer = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned");
            } else {
                owned.set(index, owned.get(index).acknowledge());
                answer = result(BillingResponseCode.OK, "");
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ackListener.onAcknowledgePurchaseResponse(answer);
            }
        });
    }

    /** The owned purchases of one product type, answered at once. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected"), null);
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (PRODUCTS.get(purchase.getSku()).getType().equals(skuType)) {
                    purchases.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), purchases);
    }
}
