package org.onepf.oms.appstore.googleUtils;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for OpenIAB's inventory (see org.onepf.oms.OpenIabHelper): with no store connected the
 * user owns nothing and no product has details.
 */
public class Inventory {
    public List<Purchase> getAllPurchases() {
        return Collections.emptyList();
    }

    public SkuDetails getSkuDetails(String sku) {
        return null;
    }
}
