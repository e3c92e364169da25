/*
 * Builds AdsUseCases from an AdsComponent and an IConfigUseCases, each resolved through its own
 * Provider when an instance is requested.
 */
package drug.vokrug.ads.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.system.component.ads.AdsComponent;

import javax.inject.Provider;

public final class AdsUseCases_Factory implements Factory<AdsUseCases> {
  private final Provider<AdsComponent> adsComponentProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public AdsUseCases_Factory(
      Provider<AdsComponent> adsComponentProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.adsComponentProvider = adsComponentProvider;
    // Providers are stored unresolved, so building this factory does not create the ads component
    // or the config use cases.
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public AdsUseCases get() {
    return provideInstance(adsComponentProvider, configUseCasesProvider);
  }

  public static AdsUseCases provideInstance(
      Provider<AdsComponent> adsComponentProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Both providers are asked on every call, in constructor-argument order: the ads component
    // first, then the config use cases.
    return new AdsUseCases(adsComponentProvider.get(), configUseCasesProvider.get());
  }

  public static AdsUseCases_Factory create(
      Provider<AdsComponent> adsComponentProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new AdsUseCases_Factory(adsComponentProvider, configUseCasesProvider);
  }

  /**
   * For callers that already hold both dependencies; bypasses the providers entirely.
   */
  public static AdsUseCases newAdsUseCases(AdsComponent adsComponent,
      IConfigUseCases configUseCases) {
    return new AdsUseCases(adsComponent, configUseCases);
  }
}
