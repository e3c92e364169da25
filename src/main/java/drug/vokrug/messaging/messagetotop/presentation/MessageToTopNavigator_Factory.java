/*
 * Builds MessageToTopNavigator objects from a stat-source String, a billing navigator and
 * MessageToTopUseCases. get() hands the stored providers to provideInstance, which resolves each
 * one once and calls the constructor. create is the provider-based entry point and
 * newMessageToTopNavigator the direct one. The use-cases dependency is the type that
 * MessageToTopUseCases_Factory builds.
 */
package drug.vokrug.messaging.messagetotop.presentation;

import dagger.internal.Factory;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.messaging.messagetotop.domain.MessageToTopUseCases;

import javax.inject.Provider;

public final class MessageToTopNavigator_Factory implements Factory<MessageToTopNavigator> {
  /**
   * The stat source comes from a plain String provider with no qualifier in this class. Its value
   * is read again each time a navigator is built.
   */
  private final Provider<String> statSourceProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<MessageToTopUseCases> messageToTopUseCasesProvider;

  public MessageToTopNavigator_Factory(Provider<String> statSourceProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<MessageToTopUseCases> messageToTopUseCasesProvider) {
    this.statSourceProvider = statSourceProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.messageToTopUseCasesProvider = messageToTopUseCasesProvider;
  }

  @Override
  public MessageToTopNavigator get() {
    // Each call constructs a new navigator. Nothing is cached here.
    return provideInstance(statSourceProvider, billingNavigatorProvider, messageToTopUseCasesProvider);
  }

  public static MessageToTopNavigator provideInstance(Provider<String> statSourceProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<MessageToTopUseCases> messageToTopUseCasesProvider) {
    return new MessageToTopNavigator(
        statSourceProvider.get(),
        billingNavigatorProvider.get(),
        messageToTopUseCasesProvider.get());
  }

  public static MessageToTopNavigator_Factory create(Provider<String> statSourceProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<MessageToTopUseCases> messageToTopUseCasesProvider) {
    return new MessageToTopNavigator_Factory(statSourceProvider, billingNavigatorProvider, messageToTopUseCasesProvider);
  }

  /**
   * Direct constructor route for callers that already hold the objects. The argument order matches
   * provideInstance.
   */
  public static MessageToTopNavigator newMessageToTopNavigator(String statSource, IBillingNavigator billingNavigator, MessageToTopUseCases messageToTopUseCases) {
    return new MessageToTopNavigator(statSource, billingNavigator, messageToTopUseCases);
  }
}
