/*
 * Produces IDateTimeUseCases values by resolving a DateTimeUseCases through the stored provider
 * and giving it to UtilsNetworkModule's provide method. The instance path, from get() to
 * provideInstance to the proxy method, does the same as the static path and differs only in where
 * the module and provider come from.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.datetime.domain.DateTimeUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

import javax.inject.Provider;

public final class UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory implements Factory<IDateTimeUseCases> {
  private final UtilsNetworkModule module;

  /**
   * Kept as a Provider rather than a resolved value, so resolution waits until get() is called and
   * is repeated on each call.
   */
  private final Provider<DateTimeUseCases> dateTimeUseCasesProvider;

  public UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory(
      UtilsNetworkModule module, Provider<DateTimeUseCases> dateTimeUseCasesProvider) {
    this.module = module;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  @Override
  public IDateTimeUseCases get() {
    return provideInstance(module, dateTimeUseCasesProvider);
  }

  public static IDateTimeUseCases provideInstance(UtilsNetworkModule module,
      Provider<DateTimeUseCases> dateTimeUseCasesProvider) {
    return proxyProvideIDateTimeUseCases$utils_frimMarketRelease(module, dateTimeUseCasesProvider.get());
  }

  public static UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory create(
      UtilsNetworkModule module, Provider<DateTimeUseCases> dateTimeUseCasesProvider) {
    return new UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory(module, dateTimeUseCasesProvider);
  }

  public static IDateTimeUseCases proxyProvideIDateTimeUseCases$utils_frimMarketRelease(
      UtilsNetworkModule instance, DateTimeUseCases dateTimeUseCases) {
    // Throws NullPointerException with this message if the module's method yields null.
    return Preconditions.checkNotNull(instance.provideIDateTimeUseCases$utils_frimMarketRelease(dateTimeUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
