/*
 * Builds ConfigUseCases from an IConfigRepository provider. create wraps the provider, get
 * resolves it through provideInstance and constructs a new object, and newConfigUseCases takes a
 * repository that is already resolved.
 */
package drug.vokrug.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUseCases_Factory implements Factory<ConfigUseCases> {
  private final Provider<IConfigRepository> repoProvider;

  public ConfigUseCases_Factory(Provider<IConfigRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ConfigUseCases get() {
    return provideInstance(repoProvider);
  }

  public static ConfigUseCases provideInstance(Provider<IConfigRepository> repoProvider) {
    // The provider is resolved on each call and its value is not stored.
    return new ConfigUseCases(repoProvider.get());
  }

  public static ConfigUseCases_Factory create(Provider<IConfigRepository> repoProvider) {
    return new ConfigUseCases_Factory(repoProvider);
  }

  public static ConfigUseCases newConfigUseCases(IConfigRepository repo) {
    return new ConfigUseCases(repo);
  }
}
