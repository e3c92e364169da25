package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's AcknowledgePurchaseResponseListener (see BillingClient). */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
