package org.onepf.oms.appstore.googleUtils;

/** Stand-in for OpenIAB's consume listener and result codes (see org.onepf.oms.OpenIabHelper). */
public final class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private IabHelper() {
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
