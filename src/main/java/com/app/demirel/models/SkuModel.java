package com.app.demirel.models;

import app.billing.SkuInfo;

/**
 * Links a product id to its billing details, which stay null until setSkuDetails is called.
 */
public class SkuModel {
    public String sku_id;
    public SkuInfo skuDetails;

    public SkuInfo getSkuDetails() {
        return skuDetails;
    }

    public String getSku_id() {
        return sku_id;
    }

    public SkuModel(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSkuDetails(SkuInfo skuDetails) {
        this.skuDetails = skuDetails;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }
}
