/*
 * Dagger factory that supplies a String token by resolving AuthStorage and passing it to
 * KamaTokenProviderModule.provideToken.
 */
package drug.vokrug.system.games.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.system.auth.AuthStorage;

import javax.inject.Provider;

public final class KamaTokenProviderModule_ProvideTokenFactory implements Factory<String> {
  private final KamaTokenProviderModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public KamaTokenProviderModule_ProvideTokenFactory(
      KamaTokenProviderModule module, Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public String get() {
    // The factory stores no token; every get resolves AuthStorage and calls provideToken again.
    return provideInstance(module, authStorageProvider);
  }

  public static String provideInstance(
      KamaTokenProviderModule module, Provider<AuthStorage> authStorageProvider) {
    return proxyProvideToken(module, authStorageProvider.get());
  }

  public static KamaTokenProviderModule_ProvideTokenFactory create(
      KamaTokenProviderModule module, Provider<AuthStorage> authStorageProvider) {
    // Keeps the provider unresolved until get is called.
    return new KamaTokenProviderModule_ProvideTokenFactory(module, authStorageProvider);
  }

  public static String proxyProvideToken(
      KamaTokenProviderModule instance, AuthStorage authStorage) {
    // A null token throws NullPointerException with this message, so callers never receive null
    // from this binding.
    return Preconditions.checkNotNull(
        instance.provideToken(authStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
