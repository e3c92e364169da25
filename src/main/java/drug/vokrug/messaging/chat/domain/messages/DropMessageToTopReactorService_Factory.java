/*
 * Builds DropMessageToTopReactorService for Dagger: get() hands the stored IChatsUseCases provider
 * to provideInstance, which resolves it and calls the constructor. create() wraps a provider in a
 * factory, while newDropMessageToTopReactorService skips providers and takes a ready instance.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;

import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;

import javax.inject.Provider;

public final class DropMessageToTopReactorService_Factory implements Factory<DropMessageToTopReactorService> {
  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  public DropMessageToTopReactorService_Factory(Provider<IChatsUseCases> chatsUseCasesProvider) {
    this.chatsUseCasesProvider = chatsUseCasesProvider;
  }

  @Override
  public DropMessageToTopReactorService get() {
    return provideInstance(chatsUseCasesProvider);
  }

  public static DropMessageToTopReactorService provideInstance(
      Provider<IChatsUseCases> chatsUseCasesProvider) {
    // The provider is read on each call, so every get() constructs a new service.
    return new DropMessageToTopReactorService(chatsUseCasesProvider.get());
  }

  public static DropMessageToTopReactorService_Factory create(
      Provider<IChatsUseCases> chatsUseCasesProvider) {
    return new DropMessageToTopReactorService_Factory(chatsUseCasesProvider);
  }

  public static DropMessageToTopReactorService newDropMessageToTopReactorService(
      IChatsUseCases chatsUseCases) {
    return new DropMessageToTopReactorService(chatsUseCases);
  }
}
