/*
 * Assembles an OpenVideoStreamNavigatorInterstitialDecorator from interstitial ad use cases, an
 * interstitial navigator and a base IOpenVideoStreamNavigator. The three providers are stored at
 * construction and queried only when get runs. get delegates to provideInstance, which resolves
 * each provider once and calls the constructor, so every get yields a new decorator. create and
 * newOpenVideoStreamNavigatorInterstitialDecorator offer the same construction from providers or
 * from values already in hand.
 */
package drug.vokrug.video.presentation.navigation;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenVideoStreamNavigatorInterstitialDecorator_Factory implements Factory<OpenVideoStreamNavigatorInterstitialDecorator> {
  private final Provider<IInterstitialAdsUseCases> interstitialAdsUseCasesProvider;

  private final Provider<IInterstitialNavigator> interstitialNavigatorProvider;

  /**
   * This is the same IOpenVideoStreamNavigator type that
   * OpenVideoStreamFromChatNavigatorImpl_Factory consumes, so which implementation reaches each
   * one depends on how the bindings are set up.
   */
  private final Provider<IOpenVideoStreamNavigator> baseNavigatorProvider;

  public OpenVideoStreamNavigatorInterstitialDecorator_Factory(
      Provider<IInterstitialAdsUseCases> interstitialAdsUseCasesProvider,
      Provider<IInterstitialNavigator> interstitialNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> baseNavigatorProvider) {
    this.interstitialAdsUseCasesProvider = interstitialAdsUseCasesProvider;
    this.interstitialNavigatorProvider = interstitialNavigatorProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
  }

  @Override
  public OpenVideoStreamNavigatorInterstitialDecorator get() {
    return provideInstance(interstitialAdsUseCasesProvider, interstitialNavigatorProvider, baseNavigatorProvider);
  }

  public static OpenVideoStreamNavigatorInterstitialDecorator provideInstance(
      Provider<IInterstitialAdsUseCases> interstitialAdsUseCasesProvider,
      Provider<IInterstitialNavigator> interstitialNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> baseNavigatorProvider) {
    // Providers are resolved left to right, in constructor parameter order. If any provider
    // throws, no decorator is built and the exception propagates.
    return new OpenVideoStreamNavigatorInterstitialDecorator(interstitialAdsUseCasesProvider.get(), interstitialNavigatorProvider.get(), baseNavigatorProvider.get());
  }

  public static OpenVideoStreamNavigatorInterstitialDecorator_Factory create(
      Provider<IInterstitialAdsUseCases> interstitialAdsUseCasesProvider,
      Provider<IInterstitialNavigator> interstitialNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> baseNavigatorProvider) {
    return new OpenVideoStreamNavigatorInterstitialDecorator_Factory(interstitialAdsUseCasesProvider, interstitialNavigatorProvider, baseNavigatorProvider);
  }

  /**
   * Takes the resolved dependencies in constructor order: use cases first, then the interstitial
   * navigator, then the base navigator.
   */
  public static OpenVideoStreamNavigatorInterstitialDecorator newOpenVideoStreamNavigatorInterstitialDecorator(
      IInterstitialAdsUseCases interstitialAdsUseCases,
      IInterstitialNavigator interstitialNavigator, IOpenVideoStreamNavigator baseNavigator) {
    return new OpenVideoStreamNavigatorInterstitialDecorator(interstitialAdsUseCases, interstitialNavigator, baseNavigator);
  }
}
