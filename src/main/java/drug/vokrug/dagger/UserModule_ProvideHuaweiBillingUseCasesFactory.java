/*
 * Resolves IHuaweiBillingServiceUseCases by fetching a HuaweiBillingUseCasesImpl from its provider
 * and passing it to UserModule.provideHuaweiBillingUseCases. Control runs from get into the static
 * provideInstance and then into the proxy, which wraps the module call in a null check.
 */
package drug.vokrug.dagger;

import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.billing.domain.huawei.HuaweiBillingUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_ProvideHuaweiBillingUseCasesFactory
    implements Factory<IHuaweiBillingServiceUseCases> {
  private final UserModule module;

  /**
   * Held as a provider rather than an instance, so the dependency is only obtained when get runs.
   */
  private final Provider<HuaweiBillingUseCasesImpl> useCasesProvider;

  public UserModule_ProvideHuaweiBillingUseCasesFactory(
      UserModule module, Provider<HuaweiBillingUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IHuaweiBillingServiceUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IHuaweiBillingServiceUseCases provideInstance(
      UserModule module, Provider<HuaweiBillingUseCasesImpl> useCasesProvider) {
    return proxyProvideHuaweiBillingUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideHuaweiBillingUseCasesFactory create(
      UserModule module, Provider<HuaweiBillingUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideHuaweiBillingUseCasesFactory(module, useCasesProvider);
  }

  public static IHuaweiBillingServiceUseCases proxyProvideHuaweiBillingUseCases(
      UserModule instance, HuaweiBillingUseCasesImpl useCases) {
    // checkNotNull passes a non-null result straight through and throws NullPointerException with
    // this text on null.
    return Preconditions.checkNotNull(
        instance.provideHuaweiBillingUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
