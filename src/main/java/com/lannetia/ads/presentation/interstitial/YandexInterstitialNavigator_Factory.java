/*
 * Builds YandexInterstitialNavigator objects for Dagger from three injected providers: a Context,
 * the interstitial ad use cases and a stat source. The instance method get() resolves all three
 * providers and hands them to provideInstance. The static methods create() and
 * newYandexInterstitialNavigator let callers wire up the factory, or build a navigator from values
 * they already hold. The factory keeps no state beyond the three providers and caches nothing, so
 * each get() returns a new navigator.
 */
package com.lannetia.ads.presentation.interstitial;

import android.content.Context;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YandexInterstitialNavigator_Factory implements Factory<YandexInterstitialNavigator> {
  private final Provider<Context> sourceProvider;

  private final Provider<IInterstitialAdsUseCases> useCasesProvider;

  private final Provider<YandexInterstitialStatDecorator.YandexInterstitialSource> statSourceProvider;

  /**
   * The providers are stored unresolved. Nothing is fetched until get() runs, so building the
   * factory never constructs any dependency.
   */
  public YandexInterstitialNavigator_Factory(Provider<Context> sourceProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider,
      Provider<YandexInterstitialStatDecorator.YandexInterstitialSource> statSourceProvider) {
    this.sourceProvider = sourceProvider;
    this.useCasesProvider = useCasesProvider;
    this.statSourceProvider = statSourceProvider;
  }

  @Override
  public YandexInterstitialNavigator get() {
    return provideInstance(sourceProvider, useCasesProvider, statSourceProvider);
  }

  /**
   * Resolves the providers in argument order (context, use cases, stat source) and passes them by
   * position to the navigator's constructor, so this order must match that constructor.
   */
  public static YandexInterstitialNavigator provideInstance(Provider<Context> sourceProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider,
      Provider<YandexInterstitialStatDecorator.YandexInterstitialSource> statSourceProvider) {
    return new YandexInterstitialNavigator(sourceProvider.get(), useCasesProvider.get(), statSourceProvider.get());
  }

  public static YandexInterstitialNavigator_Factory create(Provider<Context> sourceProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider,
      Provider<YandexInterstitialStatDecorator.YandexInterstitialSource> statSourceProvider) {
    return new YandexInterstitialNavigator_Factory(sourceProvider, useCasesProvider, statSourceProvider);
  }

  public static YandexInterstitialNavigator newYandexInterstitialNavigator(Context source,
      IInterstitialAdsUseCases useCases,
      YandexInterstitialStatDecorator.YandexInterstitialSource statSource) {
    return new YandexInterstitialNavigator(source, useCases, statSource);
  }
}
