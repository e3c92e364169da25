/*
 * Resolves IConfigUseCases through UtilsAppModule by passing a ConfigUseCases from
 * configUseCasesProvider to the module's provides method and null-checking the result. The module
 * and the provider are final fields set once, and each get() repeats the lookup.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.config.ConfigUseCases;
import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class UtilsAppModule_ProvideIConfigUseCases$utils_frimMarketReleaseFactory implements Factory<IConfigUseCases> {
  private final UtilsAppModule module;

  /**
   * Fetched from at call time only, so building this factory does not create a ConfigUseCases.
   */
  private final Provider<ConfigUseCases> configUseCasesProvider;

  public UtilsAppModule_ProvideIConfigUseCases$utils_frimMarketReleaseFactory(
      UtilsAppModule module, Provider<ConfigUseCases> configUseCasesProvider) {
    this.module = module;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public IConfigUseCases get() {
    return provideInstance(module, configUseCasesProvider);
  }

  public static IConfigUseCases provideInstance(UtilsAppModule module,
      Provider<ConfigUseCases> configUseCasesProvider) {
    return proxyProvideIConfigUseCases$utils_frimMarketRelease(module, configUseCasesProvider.get());
  }

  /**
   * Static route to an instance, equivalent to the constructor.
   */
  public static UtilsAppModule_ProvideIConfigUseCases$utils_frimMarketReleaseFactory create(
      UtilsAppModule module, Provider<ConfigUseCases> configUseCasesProvider) {
    return new UtilsAppModule_ProvideIConfigUseCases$utils_frimMarketReleaseFactory(module, configUseCasesProvider);
  }

  public static IConfigUseCases proxyProvideIConfigUseCases$utils_frimMarketRelease(
      UtilsAppModule instance, ConfigUseCases configUseCases) {
    // If the module hands back null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideIConfigUseCases$utils_frimMarketRelease(configUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
