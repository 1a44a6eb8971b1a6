// Stand-in for Play Billing's SkuDetails (the Play Billing library is not served here).
// Instances come only from the stand-in's product table in BillingClient.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    /**
     * Play Billing builds SkuDetails from the product's JSON and has more getters, such as
     * getTitle. This one holds only the id, type and price.
     */
    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    /** The formatted price, e.g. "$2.99". */
    public String getPrice() {
        return price;
    }
}
