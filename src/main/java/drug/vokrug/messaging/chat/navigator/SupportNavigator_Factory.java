/*
 * Builds SupportNavigator instances for Dagger from four providers: support use cases, config use
 * cases, the messaging navigator and the common navigator. The graph holds one factory made by
 * create. Each get call resolves all four providers at that moment and passes the results, in
 * constructor order, to a new SupportNavigator. newSupportNavigator skips the providers for
 * callers that already hold the resolved dependencies.
 */
package drug.vokrug.messaging.chat.navigator;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;

import javax.inject.Provider;

public final class SupportNavigator_Factory implements Factory<SupportNavigator> {
  /**
   * Providers are kept unresolved, so dependencies are looked up on each get rather than once when
   * the factory is built.
   */
  private final Provider<ISupportUseCases> supportUseCasesProvider;

  private final Provider<IConfigUseCases> configProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public SupportNavigator_Factory(Provider<ISupportUseCases> supportUseCasesProvider,
      Provider<IConfigUseCases> configProvider, Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.supportUseCasesProvider = supportUseCasesProvider;
    this.configProvider = configProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public SupportNavigator get() {
    return provideInstance(supportUseCasesProvider, configProvider, messagingNavigatorProvider, commonNavigatorProvider);
  }

  /**
   * Calls get on every provider once per invocation, so a provider bound without a scope yields
   * fresh dependencies for each navigator built, and a scoped one hands every navigator the same
   * object.
   */
  public static SupportNavigator provideInstance(
      Provider<ISupportUseCases> supportUseCasesProvider, Provider<IConfigUseCases> configProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new SupportNavigator(supportUseCasesProvider.get(), configProvider.get(), messagingNavigatorProvider.get(), commonNavigatorProvider.get());
  }

  public static SupportNavigator_Factory create(Provider<ISupportUseCases> supportUseCasesProvider,
      Provider<IConfigUseCases> configProvider, Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new SupportNavigator_Factory(supportUseCasesProvider, configProvider, messagingNavigatorProvider, commonNavigatorProvider);
  }

  public static SupportNavigator newSupportNavigator(ISupportUseCases supportUseCases,
      IConfigUseCases config, IMessagingNavigator messagingNavigator,
      ICommonNavigator commonNavigator) {
    return new SupportNavigator(supportUseCases, config, messagingNavigator, commonNavigator);
  }
}
