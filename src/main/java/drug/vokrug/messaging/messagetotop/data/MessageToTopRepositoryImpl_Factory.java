/*
 * Dagger factory that builds a MessageToTopRepositoryImpl around a MessageToTopIntentDao. get()
 * reads the DAO provider on each call and constructs a new repository, so nothing is cached here.
 * create wraps the provider, while newMessageToTopRepositoryImpl takes a ready DAO.
 */
package drug.vokrug.messaging.messagetotop.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageToTopRepositoryImpl_Factory implements Factory<MessageToTopRepositoryImpl> {
  private final Provider<MessageToTopIntentDao> daoProvider;

  public MessageToTopRepositoryImpl_Factory(Provider<MessageToTopIntentDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MessageToTopRepositoryImpl get() {
    return provideInstance(daoProvider);
  }

  /**
   * The DAO provider is read only when this method runs.
   */
  public static MessageToTopRepositoryImpl provideInstance(
      Provider<MessageToTopIntentDao> daoProvider) {
    return new MessageToTopRepositoryImpl(daoProvider.get());
  }

  public static MessageToTopRepositoryImpl_Factory create(
      Provider<MessageToTopIntentDao> daoProvider) {
    return new MessageToTopRepositoryImpl_Factory(daoProvider);
  }

  public static MessageToTopRepositoryImpl newMessageToTopRepositoryImpl(
      MessageToTopIntentDao dao) {
    return new MessageToTopRepositoryImpl(dao);
  }
}
