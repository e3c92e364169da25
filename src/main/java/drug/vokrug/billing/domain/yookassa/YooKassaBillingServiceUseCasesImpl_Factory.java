/*
 * Dagger factory for YooKassaBillingServiceUseCasesImpl that takes the same three inputs as the
 * Qiwi factory: a Context, the CurrentUserInfo and the config use cases. The constructor and
 * create() only store the providers. get() goes through provideInstance, which resolves each
 * provider once and builds a fresh instance on every call. newYooKassaBillingServiceUseCasesImpl
 * skips the providers and passes the given values straight to the constructor.
 */
package drug.vokrug.billing.domain.yookassa;

import android.content.Context;
import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import javax.inject.Provider;

public final class YooKassaBillingServiceUseCasesImpl_Factory
    implements Factory<YooKassaBillingServiceUseCasesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentUserInfo> cuiProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public YooKassaBillingServiceUseCasesImpl_Factory(
      Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.cuiProvider = cuiProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public YooKassaBillingServiceUseCasesImpl get() {
    // No instance is cached here, so two get() calls return two distinct objects.
    return provideInstance(contextProvider, cuiProvider, configUseCasesProvider);
  }

  public static YooKassaBillingServiceUseCasesImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Providers are asked left to right in parameter order. If one throws, nothing is built and
    // the rest are not asked.
    return new YooKassaBillingServiceUseCasesImpl(
        contextProvider.get(), cuiProvider.get(), configUseCasesProvider.get());
  }

  public static YooKassaBillingServiceUseCasesImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new YooKassaBillingServiceUseCasesImpl_Factory(
        contextProvider, cuiProvider, configUseCasesProvider);
  }

  /**
   * The three parameter types all differ, so swapping two arguments fails to compile unless one
   * type extends another.
   */
  public static YooKassaBillingServiceUseCasesImpl newYooKassaBillingServiceUseCasesImpl(
      Context context, CurrentUserInfo cui, IConfigUseCases configUseCases) {
    return new YooKassaBillingServiceUseCasesImpl(context, cui, configUseCases);
  }
}
