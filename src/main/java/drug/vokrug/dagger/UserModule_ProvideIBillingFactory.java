/*
 * Binds IBilling by handing the Billing from the held provider to UserModule.provideIBilling and
 * rejecting a null result. get, provideInstance and proxyProvideIBilling form one chain. create
 * builds the factory from a module and a provider.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.IBilling;
import drug.vokrug.utils.payments.impl.Billing;
import javax.inject.Provider;

public final class UserModule_ProvideIBillingFactory implements Factory<IBilling> {
  private final UserModule module;

  private final Provider<Billing> billingProvider;

  public UserModule_ProvideIBillingFactory(UserModule module, Provider<Billing> billingProvider) {
    this.module = module;
    this.billingProvider = billingProvider;
  }

  @Override
  public IBilling get() {
    return provideInstance(module, billingProvider);
  }

  public static IBilling provideInstance(UserModule module, Provider<Billing> billingProvider) {
    // The Billing is fetched anew on each call, before the module is asked.
    return proxyProvideIBilling(module, billingProvider.get());
  }

  public static UserModule_ProvideIBillingFactory create(
      UserModule module, Provider<Billing> billingProvider) {
    return new UserModule_ProvideIBillingFactory(module, billingProvider);
  }

  public static IBilling proxyProvideIBilling(UserModule instance, Billing billing) {
    // A null return causes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideIBilling(billing),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
