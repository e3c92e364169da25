/*
 * Supplies IConfigRepository from UtilsAppModule. get() pulls a ConfigRepository from
 * configRepositoryProvider, passes it to the module's provides method, and returns the result once
 * the null check passes. The names containing $ are ordinary Java identifiers, so call sites must
 * spell them exactly as declared.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.config.ConfigRepository;
import drug.vokrug.config.IConfigRepository;

import javax.inject.Provider;

public final class UtilsAppModule_ProvideIConfigRepository$utils_frimMarketReleaseFactory implements Factory<IConfigRepository> {
  private final UtilsAppModule module;

  /**
   * Read on every get(). No instance is cached in this factory.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  public UtilsAppModule_ProvideIConfigRepository$utils_frimMarketReleaseFactory(
      UtilsAppModule module, Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public IConfigRepository get() {
    return provideInstance(module, configRepositoryProvider);
  }

  /**
   * Static body of get(), usable with only a module and a provider.
   */
  public static IConfigRepository provideInstance(UtilsAppModule module,
      Provider<ConfigRepository> configRepositoryProvider) {
    return proxyProvideIConfigRepository$utils_frimMarketRelease(module, configRepositoryProvider.get());
  }

  public static UtilsAppModule_ProvideIConfigRepository$utils_frimMarketReleaseFactory create(
      UtilsAppModule module, Provider<ConfigRepository> configRepositoryProvider) {
    return new UtilsAppModule_ProvideIConfigRepository$utils_frimMarketReleaseFactory(module, configRepositoryProvider);
  }

  public static IConfigRepository proxyProvideIConfigRepository$utils_frimMarketRelease(
      UtilsAppModule instance, ConfigRepository configRepository) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideIConfigRepository$utils_frimMarketRelease(configRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
