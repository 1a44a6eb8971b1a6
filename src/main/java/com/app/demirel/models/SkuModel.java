/*
 * Pairs a sku id with its billing-library SkuDetails, which the constructor leaves null until
 * setSkuDetails fills it in.
 */
package com.app.demirel.models;

import com.android.billingclient.api.SkuDetails;

public class SkuModel {
    public String sku_id;
    public SkuDetails skuDetails;

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public String getSku_id() {
        return sku_id;
    }

    public SkuModel(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }
}
