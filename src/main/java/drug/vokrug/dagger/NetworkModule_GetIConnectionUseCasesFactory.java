/*
 * Yields the IConnectionUseCases binding by taking a ConnectionUseCases from its provider and
 * handing it to NetworkModule.getIConnectionUseCases; a null answer from the module aborts with a
 * NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.saa.domain.ConnectionUseCases;
import drug.vokrug.saa.domain.IConnectionUseCases;
import javax.inject.Provider;

public final class NetworkModule_GetIConnectionUseCasesFactory implements Factory<IConnectionUseCases> {
  private final NetworkModule module;

  private final Provider<ConnectionUseCases> useCasesProvider;

  public NetworkModule_GetIConnectionUseCasesFactory(NetworkModule module, Provider<ConnectionUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IConnectionUseCases get() {
    // Routes through the static provideInstance so instance and static callers follow one path
    // with one null check.
    return provideInstance(module, useCasesProvider);
  }

  public static IConnectionUseCases provideInstance(NetworkModule module, Provider<ConnectionUseCases> useCasesProvider) {
    // The provider is resolved only at this point, not when the factory is constructed.
    return proxyGetIConnectionUseCases(module, useCasesProvider.get());
  }

  public static NetworkModule_GetIConnectionUseCasesFactory create(NetworkModule module, Provider<ConnectionUseCases> useCasesProvider) {
    return new NetworkModule_GetIConnectionUseCasesFactory(module, useCasesProvider);
  }

  public static IConnectionUseCases proxyGetIConnectionUseCases(NetworkModule instance, ConnectionUseCases useCases) {
    // Preconditions.checkNotNull returns the value unchanged when non-null and otherwise throws
    // with this message.
    return Preconditions.checkNotNull(
        instance.getIConnectionUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
