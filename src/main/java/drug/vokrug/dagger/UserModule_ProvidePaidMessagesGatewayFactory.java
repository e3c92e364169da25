/*
 * Produces an IPaidMessagesServerDataSource by resolving a PaidMessagesServerDataSourceImpl and
 * passing it to UserModule.providePaidMessagesGateway. The field and method names say gateway
 * while the types say server data source, so search by the module method name when tracing this
 * binding. get leads through provideInstance to the proxy method, where a null result is rejected.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.data.messages.remote.IPaidMessagesServerDataSource;
import drug.vokrug.messaging.chat.data.messages.remote.PaidMessagesServerDataSourceImpl;
import javax.inject.Provider;

public final class UserModule_ProvidePaidMessagesGatewayFactory
    implements Factory<IPaidMessagesServerDataSource> {
  private final UserModule module;

  /**
   * Read on every get call, because no instance is stored between requests.
   */
  private final Provider<PaidMessagesServerDataSourceImpl> gatewayProvider;

  public UserModule_ProvidePaidMessagesGatewayFactory(
      UserModule module, Provider<PaidMessagesServerDataSourceImpl> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public IPaidMessagesServerDataSource get() {
    return provideInstance(module, gatewayProvider);
  }

  public static IPaidMessagesServerDataSource provideInstance(
      UserModule module, Provider<PaidMessagesServerDataSourceImpl> gatewayProvider) {
    return proxyProvidePaidMessagesGateway(module, gatewayProvider.get());
  }

  public static UserModule_ProvidePaidMessagesGatewayFactory create(
      UserModule module, Provider<PaidMessagesServerDataSourceImpl> gatewayProvider) {
    return new UserModule_ProvidePaidMessagesGatewayFactory(module, gatewayProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if
   * providePaidMessagesGateway returns null.
   */
  public static IPaidMessagesServerDataSource proxyProvidePaidMessagesGateway(
      UserModule instance, PaidMessagesServerDataSourceImpl gateway) {
    return Preconditions.checkNotNull(
        instance.providePaidMessagesGateway(gateway),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
