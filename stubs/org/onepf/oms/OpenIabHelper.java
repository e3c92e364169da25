package org.onepf.oms;

import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Purchase;

/**
 * Stand-in for OpenIAB's store helper (org.onepf:openiab, a billing service: not rebuilt). It finds
 * no app store on this device, so every consume ends as billing unavailable; only the older play_v3
 * payment verification calls it.
 */
public class OpenIabHelper {
    private static final IabResult UNAVAILABLE = new IabResult(IabHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);

    public void consumeAsync(Purchase purchase, IabHelper.OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, UNAVAILABLE);
    }
}
