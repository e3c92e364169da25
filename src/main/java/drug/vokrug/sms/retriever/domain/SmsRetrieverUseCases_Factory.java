/*
 * Produces SmsRetrieverUseCases for Dagger from a Context and an SmsPassParseUseCase. Both
 * providers are resolved on every get(), so the parse use case is obtained anew each time instead
 * of being held by this factory. newSmsRetrieverUseCases accepts both objects directly.
 */
package drug.vokrug.sms.retriever.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsRetrieverUseCases_Factory implements Factory<SmsRetrieverUseCases> {
  private final Provider<Context> contextProvider;

  private final Provider<SmsPassParseUseCase> smsPassParseUseCaseProvider;

  public SmsRetrieverUseCases_Factory(Provider<Context> contextProvider,
      Provider<SmsPassParseUseCase> smsPassParseUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.smsPassParseUseCaseProvider = smsPassParseUseCaseProvider;
  }

  @Override
  public SmsRetrieverUseCases get() {
    return provideInstance(contextProvider, smsPassParseUseCaseProvider);
  }

  /**
   * Gets the Context first and the parse use case second. The result holds whatever objects those
   * providers returned.
   */
  public static SmsRetrieverUseCases provideInstance(Provider<Context> contextProvider,
      Provider<SmsPassParseUseCase> smsPassParseUseCaseProvider) {
    return new SmsRetrieverUseCases(contextProvider.get(), smsPassParseUseCaseProvider.get());
  }

  public static SmsRetrieverUseCases_Factory create(Provider<Context> contextProvider,
      Provider<SmsPassParseUseCase> smsPassParseUseCaseProvider) {
    return new SmsRetrieverUseCases_Factory(contextProvider, smsPassParseUseCaseProvider);
  }

  public static SmsRetrieverUseCases newSmsRetrieverUseCases(Context context,
      SmsPassParseUseCase smsPassParseUseCase) {
    return new SmsRetrieverUseCases(context, smsPassParseUseCase);
  }
}
