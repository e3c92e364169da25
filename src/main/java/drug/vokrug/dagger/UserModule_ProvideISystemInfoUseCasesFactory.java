/*
 * Binds ISystemInfoUseCases by feeding the SystemInfoUseCases from useCasesProvider to
 * UserModule.provideISystemInfoUseCases. get calls the static provideInstance with its stored
 * fields, which resolves the use cases and passes them to the null-checking proxy. create builds a
 * factory from a module and provider.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.system.ISystemInfoUseCases;
import drug.vokrug.system.SystemInfoUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideISystemInfoUseCasesFactory
    implements Factory<ISystemInfoUseCases> {
  private final UserModule module;

  private final Provider<SystemInfoUseCases> useCasesProvider;

  public UserModule_ProvideISystemInfoUseCasesFactory(
      UserModule module, Provider<SystemInfoUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ISystemInfoUseCases get() {
    // Repeats the provider lookup and module call on every invocation.
    return provideInstance(module, useCasesProvider);
  }

  public static ISystemInfoUseCases provideInstance(
      UserModule module, Provider<SystemInfoUseCases> useCasesProvider) {
    return proxyProvideISystemInfoUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideISystemInfoUseCasesFactory create(
      UserModule module, Provider<SystemInfoUseCases> useCasesProvider) {
    return new UserModule_ProvideISystemInfoUseCasesFactory(module, useCasesProvider);
  }

  public static ISystemInfoUseCases proxyProvideISystemInfoUseCases(
      UserModule instance, SystemInfoUseCases useCases) {
    // A null from provideISystemInfoUseCases throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideISystemInfoUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
