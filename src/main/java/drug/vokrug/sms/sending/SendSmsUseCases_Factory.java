/*
 * Creates SendSmsUseCases for Dagger from a single Context provider, which is resolved each time
 * get() or provideInstance runs. create defers that lookup, and newSendSmsUseCases takes a Context
 * directly.
 */
package drug.vokrug.sms.sending;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSmsUseCases_Factory implements Factory<SendSmsUseCases> {
  private final Provider<Context> contextProvider;

  public SendSmsUseCases_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new SendSmsUseCases on every call, because the factory caches nothing.
   */
  @Override
  public SendSmsUseCases get() {
    return provideInstance(contextProvider);
  }

  public static SendSmsUseCases provideInstance(Provider<Context> contextProvider) {
    return new SendSmsUseCases(contextProvider.get());
  }

  public static SendSmsUseCases_Factory create(Provider<Context> contextProvider) {
    return new SendSmsUseCases_Factory(contextProvider);
  }

  public static SendSmsUseCases newSendSmsUseCases(Context context) {
    return new SendSmsUseCases(context);
  }
}
