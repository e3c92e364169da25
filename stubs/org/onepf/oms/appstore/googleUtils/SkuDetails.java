package org.onepf.oms.appstore.googleUtils;

/** Stand-in for OpenIAB's sku details (see org.onepf.oms.OpenIabHelper), under the member names the callers use. */
public class SkuDetails {
    private final String price;
    private final String json;

    public SkuDetails(String price, String json) {
        this.price = price;
        this.json = json;
    }

    /** The price text, e.g. "$1.99". */
    public String b() {
        return price;
    }

    /** The store's JSON of the product. */
    public String c() {
        return json;
    }
}
