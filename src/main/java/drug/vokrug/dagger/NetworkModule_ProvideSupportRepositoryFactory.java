/*
 * Resolves ISupportRepository by passing a SupportRepositoryImpl from its provider through
 * NetworkModule.provideSupportRepository. Control runs from get() to provideInstance to
 * proxyProvideSupportRepository. The static create and proxy methods let callers run the same
 * steps with or without a factory instance.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.data.SupportRepositoryImpl;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupportRepositoryFactory implements Factory<ISupportRepository> {
  private final NetworkModule module;

  /**
   * The factory holds no value itself, and each get() asks this provider again.
   */
  private final Provider<SupportRepositoryImpl> repositoryProvider;

  public NetworkModule_ProvideSupportRepositoryFactory(NetworkModule module,
      Provider<SupportRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ISupportRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static ISupportRepository provideInstance(NetworkModule module,
      Provider<SupportRepositoryImpl> repositoryProvider) {
    return proxyProvideSupportRepository(module, repositoryProvider.get());
  }

  public static NetworkModule_ProvideSupportRepositoryFactory create(NetworkModule module,
      Provider<SupportRepositoryImpl> repositoryProvider) {
    return new NetworkModule_ProvideSupportRepositoryFactory(module, repositoryProvider);
  }

  public static ISupportRepository proxyProvideSupportRepository(NetworkModule instance,
      SupportRepositoryImpl repository) {
    // If the module method returns null, the call fails here with a NullPointerException before
    // the value reaches the injection site.
    return Preconditions.checkNotNull(instance.provideSupportRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
