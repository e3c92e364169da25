/*
 * Yields IAllGamesProvider by pulling an AllGamesProvider from the injected provider and routing
 * it through UserModule.provideAllGamesProvider. The result is checked for null before it is
 * returned.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.games.IAllGamesProvider;
import drug.vokrug.system.games.domain.AllGamesProvider;
import javax.inject.Provider;

public final class UserModule_ProvideAllGamesProviderFactory implements Factory<IAllGamesProvider> {
  private final UserModule module;

  /**
   * Supplies the concrete AllGamesProvider on demand. Nothing is cached in this class.
   */
  private final Provider<AllGamesProvider> providerProvider;

  public UserModule_ProvideAllGamesProviderFactory(
      UserModule module, Provider<AllGamesProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IAllGamesProvider get() {
    return provideInstance(module, providerProvider);
  }

  /**
   * The provider is read first, and its result becomes the argument to the module method.
   */
  public static IAllGamesProvider provideInstance(
      UserModule module, Provider<AllGamesProvider> providerProvider) {
    return proxyProvideAllGamesProvider(module, providerProvider.get());
  }

  public static UserModule_ProvideAllGamesProviderFactory create(
      UserModule module, Provider<AllGamesProvider> providerProvider) {
    return new UserModule_ProvideAllGamesProviderFactory(module, providerProvider);
  }

  /**
   * Can be called directly with ready instances, bypassing any provider.
   */
  public static IAllGamesProvider proxyProvideAllGamesProvider(
      UserModule instance, AllGamesProvider provider) {
    return Preconditions.checkNotNull(
        instance.provideAllGamesProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
