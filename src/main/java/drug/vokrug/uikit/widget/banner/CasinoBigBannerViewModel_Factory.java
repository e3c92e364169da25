/*
 * Builds CasinoBigBannerViewModel for Dagger from five dependencies: the deep-link navigator,
 * deep-link use cases, preferences, sales use cases and casino quest use cases. The factory holds
 * one Provider per dependency. get() forwards them to provideInstance, which resolves each one and
 * calls the constructor, so every get() yields a new view model. create wraps the providers in a
 * factory, and newCasinoBigBannerViewModel builds the view model directly from instances the
 * caller already holds.
 */
package drug.vokrug.uikit.widget.banner;

import com.lannetia.billing.sales.ISalesUseCases;

import dagger.internal.Factory;

import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class CasinoBigBannerViewModel_Factory implements Factory<CasinoBigBannerViewModel> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when a view model is
   * built.
   */
  private final Provider<IDeepLinkNavigator> deeplinkNavigatorProvider;

  private final Provider<IDeepLinkUseCases> deeplinkUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<ISalesUseCases> salesUseCasesProvider;

  private final Provider<ICasinoQuestsUseCases> casinoQuestsUseCasesProvider;

  public CasinoBigBannerViewModel_Factory(Provider<IDeepLinkNavigator> deeplinkNavigatorProvider,
      Provider<IDeepLinkUseCases> deeplinkUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ISalesUseCases> salesUseCasesProvider,
      Provider<ICasinoQuestsUseCases> casinoQuestsUseCasesProvider) {
    this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
    this.deeplinkUseCasesProvider = deeplinkUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.salesUseCasesProvider = salesUseCasesProvider;
    this.casinoQuestsUseCasesProvider = casinoQuestsUseCasesProvider;
  }

  @Override
  public CasinoBigBannerViewModel get() {
    return provideInstance(deeplinkNavigatorProvider, deeplinkUseCasesProvider, prefsUseCasesProvider, salesUseCasesProvider, casinoQuestsUseCasesProvider);
  }

  public static CasinoBigBannerViewModel provideInstance(
      Provider<IDeepLinkNavigator> deeplinkNavigatorProvider,
      Provider<IDeepLinkUseCases> deeplinkUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ISalesUseCases> salesUseCasesProvider,
      Provider<ICasinoQuestsUseCases> casinoQuestsUseCasesProvider) {
    // Arguments follow the CasinoBigBannerViewModel constructor order. Providers are resolved left
    // to right, once per call, and any scoping depends on how each Provider was bound.
    return new CasinoBigBannerViewModel(deeplinkNavigatorProvider.get(), deeplinkUseCasesProvider.get(), prefsUseCasesProvider.get(), salesUseCasesProvider.get(), casinoQuestsUseCasesProvider.get());
  }

  public static CasinoBigBannerViewModel_Factory create(
      Provider<IDeepLinkNavigator> deeplinkNavigatorProvider,
      Provider<IDeepLinkUseCases> deeplinkUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ISalesUseCases> salesUseCasesProvider,
      Provider<ICasinoQuestsUseCases> casinoQuestsUseCasesProvider) {
    return new CasinoBigBannerViewModel_Factory(deeplinkNavigatorProvider, deeplinkUseCasesProvider, prefsUseCasesProvider, salesUseCasesProvider, casinoQuestsUseCasesProvider);
  }

  public static CasinoBigBannerViewModel newCasinoBigBannerViewModel(
      IDeepLinkNavigator deeplinkNavigator, IDeepLinkUseCases deeplinkUseCases,
      IPrefsUseCases prefsUseCases, ISalesUseCases salesUseCases,
      ICasinoQuestsUseCases casinoQuestsUseCases) {
    // For callers that already hold every dependency; no Provider lookup takes place.
    return new CasinoBigBannerViewModel(deeplinkNavigator, deeplinkUseCases, prefsUseCases, salesUseCases, casinoQuestsUseCases);
  }
}
