/*
 * Records a sku, a token, a day count and a millisecond time, all set at construction and
 * changeable later through setters.
 */
package com.app.demirel.models;

public class Products {

    public String sku;
    public String token;

    public Products(String sku, String token, int plusDays, long purchaseTimeMS) {
        this.sku = sku;
        this.token = token;
        this.plusDays = plusDays;
        this.purchaseTimeMS = purchaseTimeMS;
    }

    public int getPlusDays() {
        return plusDays;
    }

    public long getPurchaseTimeMS() {
        return purchaseTimeMS;
    }

    /**
     * Declared after the constructor and getters that use them; field order in the class does not
     * change how they are read or written.
     */
    public int plusDays;
    public long purchaseTimeMS;


    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public void setPlusDays(int plusDays) {
        this.plusDays = plusDays;
    }

    public void setPurchaseTimeMS(long purchaseTimeMS) {
        this.purchaseTimeMS = purchaseTimeMS;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
