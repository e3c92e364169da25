/*
 * Loads and shows a rewarded video through the Facebook Audience Network SDK for the mediation
 * layer. loadRewardedAd reads request values from the local and server extras and stops early when
 * the ad unit string is empty. Only when the initializer calls back does it create a
 * RewardedVideoAd, attach a listener wrapping the mediation listener, add a bid token if one is
 * present, and start loading. The ad lives in a single field that isLoaded and showRewardedAd
 * check and onInvalidate destroys and clears. Bidder tokens are loaded separately through fbc.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.RewardedVideoAd;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.fbc;
import com.yandex.mobile.ads.mediation.base.fbd;
import com.yandex.mobile.ads.mediation.base.fbe;

import java.util.Map;

public class FacebookRewardedAdapter extends MediatedRewardedAdapter implements MediatedBidderTokenLoader {
    @NonNull private final fbb helper = new fbb();
    @NonNull private final com.yandex.mobile.ads.mediation.base.fbb adapterInfoProvider = new com.yandex.mobile.ads.mediation.base.fbb();
    @NonNull private final fbc bidderTokenLoader = new fbc();
    /**
     * Stays null until the initializer's success callback runs, and returns to null after
     * onInvalidate, so every use checks it first.
     */
    @Nullable private RewardedVideoAd rewardedVideoAd;
    @NonNull
    private final fbd initializer = fbd.a();

    FacebookRewardedAdapter() {}

    @Override
    boolean isLoaded() {
        // Returns false both before any load has reached the success callback and after
        // invalidation.
        return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded();
    }

    @Override
    void loadRewardedAd(@NonNull final Context context,
                        @NonNull final MediatedRewardedAdapterListener listener,
                        @NonNull Map<String, Object> localExtras,
                        @NonNull Map<String, String> serverExtras) {
        try {
            final fbe requestConfig = new fbe(localExtras, serverExtras);

            final String adUnitId = requestConfig.e();
            // TextUtils.isEmpty is true for both null and "", so either value reports a failure
            // before the initializer is touched.
            if (TextUtils.isEmpty(adUnitId)) {
                fbb.a("Invalid ad request parameters", listener);
                return;
            }

            initializer.a(context, new fbd.fba() {
                @Override
                public final void a() {
                    // The ad is created only here, after initialization succeeds, so isLoaded
                    // stays false until this callback has run.
                    rewardedVideoAd = new RewardedVideoAd(context, adUnitId);

                    // The wrapper receives both the shared helper and the mediation listener, so
                    // SDK events reach the mediation layer through it.
                    final fba rewardedAdListener = new fba(helper, listener);
                    RewardedVideoAd.RewardedVideoAdLoadConfigBuilder configBuilder = rewardedVideoAd.buildLoadAdConfig()
                            .withAdListener(rewardedAdListener);

                    final String bidderToken = requestConfig.c();
                    // The bid is attached only for a non-empty token. Otherwise the load config
                    // carries just the listener.
                    if (!TextUtils.isEmpty(bidderToken)) {
                        configBuilder = configBuilder.withBid(bidderToken);
                    }
                    rewardedVideoAd.loadAd(configBuilder.build());
                }

                @Override
                public final void a(@NonNull AdRequestError error) {
                    listener.onRewardedAdFailedToLoad(error);
                }
            });
        } catch (Exception e) {
            fbb.a(e.getMessage(), listener);
        }
    }

    @Override
    void onInvalidate() {
        // Clearing the field after destroy makes later isLoaded calls return false and turns
        // showRewardedAd into a no-op. A second call does nothing.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    @Override
    void showRewardedAd() {
        // All three conditions must hold: created, loaded and not invalidated. Otherwise the call
        // returns quietly and the listener hears nothing.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated()) {
            rewardedVideoAd.show();
        }
    }

    @NonNull
    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        // Adapter info comes from the static method of the base-package fbb class.
        return com.yandex.mobile.ads.mediation.base.fbb.a();
    }

    @Override
    public boolean shouldTrackImpressionAutomatically() {
        // Returns false, opting out of automatic impression tracking.
        return false;
    }

    @Override
    public void loadBidderToken(@NonNull final Context context,
                                @NonNull final Map<String, String> extras,
                                @NonNull final MediatedBidderTokenLoadListener listener) {
        // The token request is passed to fbc with the context and listener.
        fbc.a(context, listener);
    }
}
