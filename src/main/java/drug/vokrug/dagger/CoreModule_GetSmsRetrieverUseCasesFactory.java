/*
 * Supplies ISmsRetrieverUseCases by passing an SmsRetrieverUseCases from its provider to
 * CoreModule.getSmsRetrieverUseCases. get delegates to provideInstance, which fetches from
 * smsRetrieverUseCasesProvider on every call, then to proxyGetSmsRetrieverUseCases, which calls
 * the module and checks the result. The factory itself keeps no result between calls.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.sms.retriever.domain.SmsRetrieverUseCases;
import javax.inject.Provider;

public final class CoreModule_GetSmsRetrieverUseCasesFactory implements Factory<ISmsRetrieverUseCases> {
  private final CoreModule module;

  private final Provider<SmsRetrieverUseCases> smsRetrieverUseCasesProvider;

  public CoreModule_GetSmsRetrieverUseCasesFactory(CoreModule module, Provider<SmsRetrieverUseCases> smsRetrieverUseCasesProvider) {
    this.module = module;
    this.smsRetrieverUseCasesProvider = smsRetrieverUseCasesProvider;
  }

  @Override
  public ISmsRetrieverUseCases get() {
    return provideInstance(module, smsRetrieverUseCasesProvider);
  }

  public static ISmsRetrieverUseCases provideInstance(CoreModule module, Provider<SmsRetrieverUseCases> smsRetrieverUseCasesProvider) {
    return proxyGetSmsRetrieverUseCases(module, smsRetrieverUseCasesProvider.get());
  }

  /**
   * Stores the module and provider only; the provider is first asked when get runs.
   */
  public static CoreModule_GetSmsRetrieverUseCasesFactory create(CoreModule module, Provider<SmsRetrieverUseCases> smsRetrieverUseCasesProvider) {
    return new CoreModule_GetSmsRetrieverUseCasesFactory(module, smsRetrieverUseCasesProvider);
  }

  public static ISmsRetrieverUseCases proxyGetSmsRetrieverUseCases(CoreModule instance, SmsRetrieverUseCases smsRetrieverUseCases) {
    // If the module method returns null, checkNotNull throws NullPointerException with the message
    // below, so get never yields null.
    return Preconditions.checkNotNull(
        instance.getSmsRetrieverUseCases(smsRetrieverUseCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
