/*
 * Supplies MessagingNavigatorImpl objects to Dagger by resolving the support use cases provider
 * inside get() and handing the result to the constructor. newMessagingNavigatorImpl skips the
 * provider for callers that already hold the dependency.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import drug.vokrug.messaging.chat.domain.ISupportUseCases;

import javax.inject.Provider;

public final class MessagingNavigatorImpl_Factory implements Factory<MessagingNavigatorImpl> {
  private final Provider<ISupportUseCases> supportUseCasesProvider;

  public MessagingNavigatorImpl_Factory(Provider<ISupportUseCases> supportUseCasesProvider) {
    this.supportUseCasesProvider = supportUseCasesProvider;
  }

  @Override
  public MessagingNavigatorImpl get() {
    return provideInstance(supportUseCasesProvider);
  }

  /**
   * Each call resolves the provider afresh and constructs a new navigator, so two get() calls give
   * two distinct objects.
   */
  public static MessagingNavigatorImpl provideInstance(
      Provider<ISupportUseCases> supportUseCasesProvider) {
    return new MessagingNavigatorImpl(supportUseCasesProvider.get());
  }

  public static MessagingNavigatorImpl_Factory create(
      Provider<ISupportUseCases> supportUseCasesProvider) {
    return new MessagingNavigatorImpl_Factory(supportUseCasesProvider);
  }

  public static MessagingNavigatorImpl newMessagingNavigatorImpl(
      ISupportUseCases supportUseCases) {
    return new MessagingNavigatorImpl(supportUseCases);
  }
}
