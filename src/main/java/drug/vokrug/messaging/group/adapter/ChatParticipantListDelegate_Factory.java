/*
 * Dagger factory that builds a ChatParticipantListDelegate from three providers: user use cases, a
 * rich-text interactor and an integer layout id. The instance get() takes a fresh value from each
 * provider on every call and hands them to the static provideInstance, so nothing is cached here
 * and each call yields a new delegate. create wraps the providers in a factory, while
 * newChatParticipantListDelegate skips providers and takes ready values.
 */
package drug.vokrug.messaging.group.adapter;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatParticipantListDelegate_Factory implements Factory<ChatParticipantListDelegate> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<Integer> layoutIdProvider;

  public ChatParticipantListDelegate_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider, Provider<Integer> layoutIdProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.layoutIdProvider = layoutIdProvider;
  }

  @Override
  public ChatParticipantListDelegate get() {
    return provideInstance(userUseCasesProvider, richTextInteractorProvider, layoutIdProvider);
  }

  /**
   * Providers are read here, in constructor order (user use cases, rich text, layout id), and not
   * when the factory is made.
   */
  public static ChatParticipantListDelegate provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider, Provider<Integer> layoutIdProvider) {
    return new ChatParticipantListDelegate(
        userUseCasesProvider.get(), 
        richTextInteractorProvider.get(), 
        layoutIdProvider.get());
  }

  public static ChatParticipantListDelegate_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider, 
      Provider<Integer> layoutIdProvider) {
    return new ChatParticipantListDelegate_Factory(
        userUseCasesProvider, richTextInteractorProvider, layoutIdProvider);
  }

  public static ChatParticipantListDelegate newChatParticipantListDelegate(
      IUserUseCases userUseCases, IRichTextInteractor richTextInteractor, int layoutId) {
    return new ChatParticipantListDelegate(userUseCases, richTextInteractor, layoutId);
  }
}
