/*
 * Builds an IInterstitialNavigator by resolving a Context, a
 * YandexInterstitialStatDecorator.YandexInterstitialSource and an IInterstitialAdsUseCases, then
 * passing all three to the module's bindNavigator. get() delegates to the static provideInstance,
 * which reads the providers. It then calls proxyBindNavigator, which makes the module call and
 * rejects a null result. The constructor and create only store the module and the three providers,
 * so nothing is resolved until get() runs.
 */
package com.lannetia.ads.di;

import android.content.Context;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator;
import com.lannetia.ads.presentation.interstitial.YandexInterstitialStatDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterstitialAdsNavigatorModule_BindNavigatorFactory implements Factory<IInterstitialNavigator> {
  private final InterstitialAdsNavigatorModule module;

  private final Provider<Context> contextProvider;

  /**
   * Read on each get() along with the other two providers, after the context and before the use
   * cases.
   */
  private final Provider<YandexInterstitialStatDecorator.YandexInterstitialSource> statSourceProvider;

  private final Provider<IInterstitialAdsUseCases> useCasesProvider;

  public InterstitialAdsNavigatorModule_BindNavigatorFactory(InterstitialAdsNavigatorModule module,
      Provider<Context> contextProvider,
      Provider<YandexInterstitialStatDecorator.YandexInterstitialSource> statSourceProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.statSourceProvider = statSourceProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IInterstitialNavigator get() {
    return provideInstance(module, contextProvider, statSourceProvider, useCasesProvider);
  }

  public static IInterstitialNavigator provideInstance(InterstitialAdsNavigatorModule module,
      Provider<Context> contextProvider,
      Provider<YandexInterstitialStatDecorator.YandexInterstitialSource> statSourceProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider) {
    // The three providers are read left to right before bindNavigator runs. If any of them throws,
    // the module is never called and no navigator is produced.
    return proxyBindNavigator(module, contextProvider.get(), statSourceProvider.get(), useCasesProvider.get());
  }

  public static InterstitialAdsNavigatorModule_BindNavigatorFactory create(
      InterstitialAdsNavigatorModule module, Provider<Context> contextProvider,
      Provider<YandexInterstitialStatDecorator.YandexInterstitialSource> statSourceProvider,
      Provider<IInterstitialAdsUseCases> useCasesProvider) {
    return new InterstitialAdsNavigatorModule_BindNavigatorFactory(module, contextProvider, statSourceProvider, useCasesProvider);
  }

  public static IInterstitialNavigator proxyBindNavigator(InterstitialAdsNavigatorModule instance,
      Context context, YandexInterstitialStatDecorator.YandexInterstitialSource statSource, IInterstitialAdsUseCases useCases) {
    // bindNavigator must not return null; a null result becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.bindNavigator(context, statSource, useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
