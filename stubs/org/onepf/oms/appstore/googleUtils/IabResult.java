package org.onepf.oms.appstore.googleUtils;

/** Stand-in for OpenIAB's operation result (see org.onepf.oms.OpenIabHelper): a response code. */
public class IabResult {
    private final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }
}
