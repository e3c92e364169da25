/*
 * Supplies the IOpenVideoStreamNavigator binding by handing interstitial ad use cases, an
 * interstitial navigator and a base IOpenVideoStreamNavigator to
 * OpenVideoStreamNavigatorInterstitialDecoratorModule.getNavigator. The three dependencies come
 * from providers that stay unresolved until get() is called. Each call resolves them in order,
 * asks the module again, and refuses a null result.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator;

import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;

import javax.inject.Provider;

public final class OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory implements Factory<IOpenVideoStreamNavigator> {
  private final OpenVideoStreamNavigatorInterstitialDecoratorModule module;

  private final Provider<IInterstitialAdsUseCases> useCasesProvider;

  private final Provider<IInterstitialNavigator> navigatorProvider;

  /**
   * This provider must point somewhere other than this factory. If it pointed back to this
   * factory, get() would call itself through provideInstance without end and overflow the stack.
   */
  private final Provider<IOpenVideoStreamNavigator> baseNavigatorProvider;

  public OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory(
      OpenVideoStreamNavigatorInterstitialDecoratorModule module,
      Provider<IInterstitialAdsUseCases> useCasesProvider,
      Provider<IInterstitialNavigator> navigatorProvider,
      Provider<IOpenVideoStreamNavigator> baseNavigatorProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
    this.navigatorProvider = navigatorProvider;
    this.baseNavigatorProvider = baseNavigatorProvider;
  }

  @Override
  public IOpenVideoStreamNavigator get() {
    return provideInstance(module, useCasesProvider, navigatorProvider, baseNavigatorProvider);
  }

  public static IOpenVideoStreamNavigator provideInstance(
      OpenVideoStreamNavigatorInterstitialDecoratorModule module,
      Provider<IInterstitialAdsUseCases> useCasesProvider,
      Provider<IInterstitialNavigator> navigatorProvider,
      Provider<IOpenVideoStreamNavigator> baseNavigatorProvider) {
    // The three providers are asked left to right. If one throws, the later ones are not asked and
    // the module is not called.
    return proxyGetNavigator(module, useCasesProvider.get(), navigatorProvider.get(), baseNavigatorProvider.get());
  }

  public static OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory create(
      OpenVideoStreamNavigatorInterstitialDecoratorModule module,
      Provider<IInterstitialAdsUseCases> useCasesProvider,
      Provider<IInterstitialNavigator> navigatorProvider,
      Provider<IOpenVideoStreamNavigator> baseNavigatorProvider) {
    return new OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory(module, useCasesProvider, navigatorProvider, baseNavigatorProvider);
  }

  public static IOpenVideoStreamNavigator proxyGetNavigator(
      OpenVideoStreamNavigatorInterstitialDecoratorModule instance,
      IInterstitialAdsUseCases useCases,
      IInterstitialNavigator navigator,
      IOpenVideoStreamNavigator baseNavigator) {
    // A null from getNavigator is turned into a NullPointerException with this message, so get()
    // either returns a navigator or throws.
    return Preconditions.checkNotNull(instance.getNavigator(useCases, navigator, baseNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
