/*
 * Supplies AdsComponent instances through Dagger's Factory interface. Seven providers are stored
 * at construction: context, current user, ads repository, config, inner advertising, link
 * navigation and Yandex mediation. get() forwards them to the static provideInstance, which
 * resolves each provider and builds a new AdsComponent. The factory keeps no reference to the
 * component it returns, so repeated get() calls build separate objects. create() and
 * newAdsComponent offer provider-based and value-based construction without going through get().
 */
package drug.vokrug.system.component.ads;

import android.content.Context;

import com.lannetia.ads.domain.IYandexMediationUseCases;

import dagger.internal.Factory;

import drug.vokrug.ad.IInnerAdvertisingUseCases;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AdsComponent_Factory implements Factory<AdsComponent> {
  private final Provider<Context> contextProvider;

  /**
   * The current user's info is fetched from this provider at every construction, not once when the
   * factory is created.
   */
  private final Provider<CurrentUserInfo> cuiProvider;

  private final Provider<IAdsRepository> adsRepositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IInnerAdvertisingUseCases> innerAdvertisingUseCasesProvider;

  private final Provider<ILinkNavigator> linkNavigatorProvider;

  private final Provider<IYandexMediationUseCases> yandexMediationUseCasesProvider;

  public AdsComponent_Factory(Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider, Provider<IAdsRepository> adsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IInnerAdvertisingUseCases> innerAdvertisingUseCasesProvider,
      Provider<ILinkNavigator> linkNavigatorProvider,
      Provider<IYandexMediationUseCases> yandexMediationUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.cuiProvider = cuiProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.innerAdvertisingUseCasesProvider = innerAdvertisingUseCasesProvider;
    this.linkNavigatorProvider = linkNavigatorProvider;
    this.yandexMediationUseCasesProvider = yandexMediationUseCasesProvider;
  }

  @Override
  public AdsComponent get() {
    // All seven provider types differ, so passing them in the wrong order fails at compile time
    // instead of mixing up dependencies.
    return provideInstance(contextProvider, cuiProvider, adsRepositoryProvider, configUseCasesProvider, innerAdvertisingUseCasesProvider, linkNavigatorProvider, yandexMediationUseCasesProvider);
  }

  public static AdsComponent provideInstance(Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider, Provider<IAdsRepository> adsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IInnerAdvertisingUseCases> innerAdvertisingUseCasesProvider,
      Provider<ILinkNavigator> linkNavigatorProvider,
      Provider<IYandexMediationUseCases> yandexMediationUseCasesProvider) {
    // Calls get() on each provider exactly once, in the same order as the AdsComponent constructor
    // parameters; a provider that throws stops construction before any component exists.
    return new AdsComponent(contextProvider.get(), cuiProvider.get(), adsRepositoryProvider.get(), configUseCasesProvider.get(), innerAdvertisingUseCasesProvider.get(), linkNavigatorProvider.get(), yandexMediationUseCasesProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static AdsComponent_Factory create(Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider, Provider<IAdsRepository> adsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IInnerAdvertisingUseCases> innerAdvertisingUseCasesProvider,
      Provider<ILinkNavigator> linkNavigatorProvider,
      Provider<IYandexMediationUseCases> yandexMediationUseCasesProvider) {
    return new AdsComponent_Factory(contextProvider, cuiProvider, adsRepositoryProvider, configUseCasesProvider, innerAdvertisingUseCasesProvider, linkNavigatorProvider, yandexMediationUseCasesProvider);
  }

  /**
   * Builds directly from resolved values and bypasses all providers.
   */
  public static AdsComponent newAdsComponent(Context context, CurrentUserInfo cui,
      IAdsRepository adsRepository, IConfigUseCases configUseCases,
      IInnerAdvertisingUseCases innerAdvertisingUseCases, ILinkNavigator linkNavigator,
      IYandexMediationUseCases yandexMediationUseCases) {
    return new AdsComponent(context, cui, adsRepository, configUseCases, innerAdvertisingUseCases, linkNavigator, yandexMediationUseCases);
  }
}
