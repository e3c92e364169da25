package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's ConsumeResponseListener (see BillingClient). */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
