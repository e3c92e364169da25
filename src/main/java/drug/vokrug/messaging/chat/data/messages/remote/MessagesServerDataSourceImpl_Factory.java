/*
 * Dagger factory that builds MessagesServerDataSourceImpl from five dependencies: the server data
 * source, fake-id use cases, date-time use cases, the paid-messages server data source and user
 * use cases. get() passes the stored providers to provideInstance, which resolves each one and
 * calls the constructor positionally. create wraps providers into a factory, and
 * newMessagesServerDataSourceImpl takes dependencies that are already resolved.
 */
package drug.vokrug.messaging.chat.data.messages.remote;

import dagger.internal.Factory;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class MessagesServerDataSourceImpl_Factory
    implements Factory<MessagesServerDataSourceImpl> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get() runs.
   */
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IFakeIdUseCases> fakeIdUseCasesProvider;

  private final Provider<IDateTimeUseCases> timeUseCasesProvider;

  /**
   * The paid data source is injected as the interface, so the impl receives whatever binding
   * supplies IPaidMessagesServerDataSource.
   */
  private final Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public MessagesServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.fakeIdUseCasesProvider = fakeIdUseCasesProvider;
    this.timeUseCasesProvider = timeUseCasesProvider;
    this.paidMessagesServerDataSourceProvider = paidMessagesServerDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  /**
   * A new MessagesServerDataSourceImpl is constructed on every call; this factory keeps no
   * instance.
   */
  @Override
  public MessagesServerDataSourceImpl get() {
    return provideInstance(
        serverDataSourceProvider,
        fakeIdUseCasesProvider,
        timeUseCasesProvider,
        paidMessagesServerDataSourceProvider,
        userUseCasesProvider);
  }

  public static MessagesServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Arguments go to the constructor in the same order as the fields, and each provider's get()
    // runs left to right in that order before the constructor is reached.
    return new MessagesServerDataSourceImpl(
        serverDataSourceProvider.get(),
        fakeIdUseCasesProvider.get(),
        timeUseCasesProvider.get(),
        paidMessagesServerDataSourceProvider.get(),
        userUseCasesProvider.get());
  }

  /**
   * Only stores the providers; it resolves none of them.
   */
  public static MessagesServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new MessagesServerDataSourceImpl_Factory(
        serverDataSourceProvider,
        fakeIdUseCasesProvider,
        timeUseCasesProvider,
        paidMessagesServerDataSourceProvider,
        userUseCasesProvider);
  }

  /**
   * For callers that already have the dependencies in hand; no provider is touched.
   */
  public static MessagesServerDataSourceImpl newMessagesServerDataSourceImpl(
      IServerDataSource serverDataSource,
      IFakeIdUseCases fakeIdUseCases,
      IDateTimeUseCases timeUseCases,
      IPaidMessagesServerDataSource paidMessagesServerDataSource,
      IUserUseCases userUseCases) {
    return new MessagesServerDataSourceImpl(
        serverDataSource, fakeIdUseCases, timeUseCases, paidMessagesServerDataSource, userUseCases);
  }
}
