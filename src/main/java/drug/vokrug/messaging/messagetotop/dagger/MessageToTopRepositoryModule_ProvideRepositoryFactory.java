/*
 * Dagger factory that supplies IMessageToTopRepository by passing a MessageToTopRepositoryImpl
 * from its provider to the module's provideRepository method. get() goes through provideInstance
 * and then proxyProvideRepository, taking a fresh impl from the provider on each call. The module
 * instance is fixed at construction.
 */
package drug.vokrug.messaging.messagetotop.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.messagetotop.data.MessageToTopRepositoryImpl;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;

import javax.inject.Provider;

public final class MessageToTopRepositoryModule_ProvideRepositoryFactory implements Factory<IMessageToTopRepository> {
  private final MessageToTopRepositoryModule module;

  private final Provider<MessageToTopRepositoryImpl> implProvider;

  public MessageToTopRepositoryModule_ProvideRepositoryFactory(
      MessageToTopRepositoryModule module, Provider<MessageToTopRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IMessageToTopRepository get() {
    return provideInstance(module, implProvider);
  }

  /**
   * The impl provider is read here, not at construction.
   */
  public static IMessageToTopRepository provideInstance(MessageToTopRepositoryModule module,
      Provider<MessageToTopRepositoryImpl> implProvider) {
    return proxyProvideRepository(module, implProvider.get());
  }

  public static MessageToTopRepositoryModule_ProvideRepositoryFactory create(
      MessageToTopRepositoryModule module, Provider<MessageToTopRepositoryImpl> implProvider) {
    return new MessageToTopRepositoryModule_ProvideRepositoryFactory(module, implProvider);
  }

  /**
   * A null result from provideRepository is not passed on: checkNotNull fails with the given
   * message, so callers of get() never receive null.
   */
  public static IMessageToTopRepository proxyProvideRepository(MessageToTopRepositoryModule instance,
      MessageToTopRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideRepository(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
