/*
 * Creates an ExchangeNavigator from an Android Context. get resolves the Context from its provider
 * and builds a new navigator on every call, while newExchangeNavigator does the same from a
 * Context already in hand.
 */
package drug.vokrug.activity.exchange.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeNavigator_Factory implements Factory<ExchangeNavigator> {
  private final Provider<Context> contextProvider;

  public ExchangeNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExchangeNavigator get() {
    return provideInstance(contextProvider);
  }

  public static ExchangeNavigator provideInstance(Provider<Context> contextProvider) {
    // Which Context arrives, for example an application or an activity context, is decided by the
    // provider's binding, not by this factory.
    return new ExchangeNavigator(contextProvider.get());
  }

  public static ExchangeNavigator_Factory create(Provider<Context> contextProvider) {
    return new ExchangeNavigator_Factory(contextProvider);
  }

  public static ExchangeNavigator newExchangeNavigator(Context context) {
    return new ExchangeNavigator(context);
  }
}
