/*
 * Supplies ISupportUseCases by taking a SupportUseCasesImpl from useCasesProvider and returning
 * what NetworkModule.provideSupportUseCases makes of it. get(), provideInstance and
 * proxyProvideSupportUseCases form one chain: fetch the dependency, call the module, then check
 * the result for null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.domain.SupportUseCasesImpl;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupportUseCasesFactory implements Factory<ISupportUseCases> {
  private final NetworkModule module;

  private final Provider<SupportUseCasesImpl> useCasesProvider;

  public NetworkModule_ProvideSupportUseCasesFactory(NetworkModule module,
      Provider<SupportUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ISupportUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static ISupportUseCases provideInstance(NetworkModule module,
      Provider<SupportUseCasesImpl> useCasesProvider) {
    // Each call re-queries the provider. If one SupportUseCasesImpl is reused, that comes from the
    // provider, not from this factory.
    return proxyProvideSupportUseCases(module, useCasesProvider.get());
  }

  public static NetworkModule_ProvideSupportUseCasesFactory create(NetworkModule module,
      Provider<SupportUseCasesImpl> useCasesProvider) {
    return new NetworkModule_ProvideSupportUseCasesFactory(module, useCasesProvider);
  }

  public static ISupportUseCases proxyProvideSupportUseCases(NetworkModule instance,
      SupportUseCasesImpl useCases) {
    // The non-null check turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSupportUseCases(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
