/*
 * Carries one SkuDetails into launchBillingFlow; build() here accepts none being set, while the
 * library throws IllegalArgumentException.
 */
package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's BillingFlowParams (see BillingClient). */
public class BillingFlowParams {
    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
