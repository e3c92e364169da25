package org.onepf.oms.appstore.googleUtils;

/** Stand-in for OpenIAB's operation result (see org.onepf.oms.OpenIabHelper): a response code and message. */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    /** The response code, under the name the callers use. */
    public int a() {
        return response;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (" + response + ")";
    }
}
