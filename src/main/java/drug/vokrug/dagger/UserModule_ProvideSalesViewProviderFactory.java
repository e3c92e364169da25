/*
 * Supplies an ISalesViewProvider to the Dagger graph. get() asks the stored provider for a
 * SalesViewProvider, passes it to UserModule.provideSalesViewProvider, and returns the result
 * after a null check. The module and the provider are fixed at construction and reused on every
 * call.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.sales.SalesViewProvider;
import drug.vokrug.uikit.sales.ISalesViewProvider;
import javax.inject.Provider;

public final class UserModule_ProvideSalesViewProviderFactory
    implements Factory<ISalesViewProvider> {
  private final UserModule module;

  /**
   * Queried once per get() call. Whether that yields a new or a shared SalesViewProvider depends
   * on how this provider is scoped.
   */
  private final Provider<SalesViewProvider> providerProvider;

  public UserModule_ProvideSalesViewProviderFactory(
      UserModule module, Provider<SalesViewProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ISalesViewProvider get() {
    return provideInstance(module, providerProvider);
  }

  public static ISalesViewProvider provideInstance(
      UserModule module, Provider<SalesViewProvider> providerProvider) {
    return proxyProvideSalesViewProvider(module, providerProvider.get());
  }

  public static UserModule_ProvideSalesViewProviderFactory create(
      UserModule module, Provider<SalesViewProvider> providerProvider) {
    return new UserModule_ProvideSalesViewProviderFactory(module, providerProvider);
  }

  public static ISalesViewProvider proxyProvideSalesViewProvider(
      UserModule instance, SalesViewProvider provider) {
    // A null from the module method surfaces here as a NullPointerException with the message
    // below, instead of reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideSalesViewProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
