/*
 * Made only through the package-private constructor; the library builds one with newBuilder().
 */
package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's BillingResult (see BillingClient). */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult " + responseCode + " " + debugMessage;
    }
}
