/*
 * Supplies InterstitialAdsInMemoryDataSource objects to Dagger. Because nothing is injected,
 * create() hands out one static factory instance.
 */
package com.lannetia.ads.data.interstitial;

import dagger.internal.Factory;

public final class InterstitialAdsInMemoryDataSource_Factory implements Factory<InterstitialAdsInMemoryDataSource> {
  private static final InterstitialAdsInMemoryDataSource_Factory INSTANCE = new InterstitialAdsInMemoryDataSource_Factory();

  @Override
  public InterstitialAdsInMemoryDataSource get() {
    return provideInstance();
  }

  public static InterstitialAdsInMemoryDataSource provideInstance() {
    // Each call builds a separate data source, so this factory by itself never makes callers share
    // in-memory contents.
    return new InterstitialAdsInMemoryDataSource();
  }

  public static InterstitialAdsInMemoryDataSource_Factory create() {
    return INSTANCE;
  }

  public static InterstitialAdsInMemoryDataSource newInterstitialAdsInMemoryDataSource() {
    // This is the same construction as provideInstance(), offered for direct use.
    return new InterstitialAdsInMemoryDataSource();
  }
}
