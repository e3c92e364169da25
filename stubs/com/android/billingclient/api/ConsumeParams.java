/*
 * Carries a purchase token to consumeAsync; build() here accepts a missing token, while the
 * library's builder throws IllegalArgumentException.
 */
package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's ConsumeParams (see BillingClient). */
public class ConsumeParams {
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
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

        public ConsumeParams build() {
            return new ConsumeParams(purchaseToken);
        }
    }
}
