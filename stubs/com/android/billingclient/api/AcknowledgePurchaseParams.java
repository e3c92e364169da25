/*
 * Carries a purchase token to acknowledgePurchase; build() here accepts a missing token, while the
 * library's builder throws IllegalArgumentException.
 */
package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's AcknowledgePurchaseParams (see BillingClient). */
public class AcknowledgePurchaseParams {
    final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
