/*
 * Builds an IDateTimeRepository for injection. Each get() pulls a DateTimeRepository from the held
 * provider, passes it to UtilsNetworkModule's provide method and returns the result after a null
 * check. create does the same as the constructor. The static provideInstance and proxy methods run
 * the same steps without a factory instance, or with a repository that is already resolved.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.datetime.data.DateTimeRepository;
import drug.vokrug.datetime.domain.IDateTimeRepository;

import javax.inject.Provider;

public final class UtilsNetworkModule_ProvideIDateTimeRepository$utils_frimMarketReleaseFactory implements Factory<IDateTimeRepository> {
  private final UtilsNetworkModule module;

  private final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  public UtilsNetworkModule_ProvideIDateTimeRepository$utils_frimMarketReleaseFactory(
      UtilsNetworkModule module, Provider<DateTimeRepository> dateTimeRepositoryProvider) {
    this.module = module;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
  }

  @Override
  public IDateTimeRepository get() {
    return provideInstance(module, dateTimeRepositoryProvider);
  }

  public static IDateTimeRepository provideInstance(UtilsNetworkModule module,
      Provider<DateTimeRepository> dateTimeRepositoryProvider) {
    // dateTimeRepositoryProvider.get() runs before the module call, so an exception from the
    // provider means the module method is never invoked.
    return proxyProvideIDateTimeRepository$utils_frimMarketRelease(module, dateTimeRepositoryProvider.get());
  }

  public static UtilsNetworkModule_ProvideIDateTimeRepository$utils_frimMarketReleaseFactory create(
      UtilsNetworkModule module, Provider<DateTimeRepository> dateTimeRepositoryProvider) {
    return new UtilsNetworkModule_ProvideIDateTimeRepository$utils_frimMarketReleaseFactory(module, dateTimeRepositoryProvider);
  }

  public static IDateTimeRepository proxyProvideIDateTimeRepository$utils_frimMarketRelease(
      UtilsNetworkModule instance, DateTimeRepository dateTimeRepository) {
    // A null from the module is rejected with NullPointerException rather than returned.
    return Preconditions.checkNotNull(instance.provideIDateTimeRepository$utils_frimMarketRelease(dateTimeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
