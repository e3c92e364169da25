/*
 * SkuDetails here is built from separate fields and returns them unchanged.
 */
package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's SkuDetails (see BillingClient). */
public class SkuDetails {
    private final String sku;
    private final String type;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String title;

    public SkuDetails(String sku, String type, long priceAmountMicros, String priceCurrencyCode, String title) {
        this.sku = sku;
        this.type = type;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.title = title;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This stub gives the title, unlike the Play Billing Library, where the description is its own
     * field of the product details.
     */
    public String getDescription() {
        return title;
    }
}
