package org.onepf.oms;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Inventory;
import org.onepf.oms.appstore.googleUtils.Purchase;

/**
 * Stand-in for OpenIAB's store helper (org.onepf:openiab, a billing service: not rebuilt). It finds
 * no app store on this device, so setup fails as billing unavailable, the inventory is empty and
 * every purchase and consume ends unpaid; only the older play_v3 payment services call it.
 */
public class OpenIabHelper {
    private static final IabResult UNAVAILABLE = new IabResult(IabHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
            "no app store on this device");

    public void startSetup(IabHelper.OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(UNAVAILABLE);
    }

    /** The connected store's name: none. */
    public String getConnectedAppstoreName() {
        return null;
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
                                    IabHelper.QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(UNAVAILABLE, new Inventory());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   IabHelper.OnIabPurchaseFinishedListener listener) {
        listener.onIabPurchaseFinished(UNAVAILABLE, null);
    }

    public void consumeAsync(Purchase purchase, IabHelper.OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, UNAVAILABLE);
    }

    /** No purchase flow ever runs, so no result is this helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
