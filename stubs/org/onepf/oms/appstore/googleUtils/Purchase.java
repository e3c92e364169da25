package org.onepf.oms.appstore.googleUtils;

/** Stand-in for OpenIAB's purchase (see org.onepf.oms.OpenIabHelper), under the member names the callers use. */
public class Purchase {
    private final String sku;
    private final String orderId;

    public Purchase(String sku, String orderId) {
        this.sku = sku;
        this.orderId = orderId;
    }

    /** The product's sku. */
    public String e() {
        return sku;
    }

    /** The store's order id. */
    public String f() {
        return orderId;
    }
}
