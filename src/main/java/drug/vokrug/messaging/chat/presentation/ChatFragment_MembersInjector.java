/*
 * Fills the injectable fields of a ChatFragment after the fragment has been created. injectMembers
 * first sets the view-model factory through the base fragment's injector. It then sets the user,
 * date-time, sticker, message panel delegate and login service dependencies, each taken from its
 * provider at that moment. Each static inject method assigns one field and can be called on its
 * own, so those ChatFragment fields must be reachable from this package.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Supplies a factory for CleanPresenterStorage tied to the chat view contract and ChatPresenter.
   * Its value goes to the base class setter, not to a ChatFragment field.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IChatCleanView, ChatPresenter>>> valueProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateUseCasesProvider;

  private final Provider<IStickersUseCases> stickerUseCasesProvider;

  private final Provider<ChatFragmentMessagePanelDelegate> messagePanelDelegateProvider;

  private final Provider<ILoginService> loginServiceProvider;

  public ChatFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IChatCleanView, ChatPresenter>>> valueProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateUseCasesProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<ChatFragmentMessagePanelDelegate> messagePanelDelegateProvider,
      Provider<ILoginService> loginServiceProvider) {
    this.valueProvider = valueProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.dateUseCasesProvider = dateUseCasesProvider;
    this.stickerUseCasesProvider = stickerUseCasesProvider;
    this.messagePanelDelegateProvider = messagePanelDelegateProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Returns a new injector over the given providers. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ChatFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IChatCleanView, ChatPresenter>>> valueProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateUseCasesProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<ChatFragmentMessagePanelDelegate> messagePanelDelegateProvider,
      Provider<ILoginService> loginServiceProvider) {
    return new ChatFragment_MembersInjector(valueProvider, userUseCasesProvider, dateUseCasesProvider, stickerUseCasesProvider, messagePanelDelegateProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Base-class injection runs first, so the view-model factory is in place before the fragment's
    // own fields are assigned.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectDateUseCases(instance, dateUseCasesProvider.get());
    injectStickerUseCases(instance, stickerUseCasesProvider.get());
    // Each call to injectMembers takes a fresh value from this provider. Injecting the same
    // fragment twice may therefore swap in a different delegate object unless the provider is
    // scoped.
    injectMessagePanelDelegate(instance, messagePanelDelegateProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  /**
   * @see {@link ChatFragment#userUseCases}
   */
  public static void injectUserUseCases(ChatFragment instance, IUserUseCases userUseCases) {
    // This is a plain field assignment with no null check, so a null passed here is stored as it
    // is.
    instance.userUseCases = userUseCases;
  }

  /**
   * @see {@link ChatFragment#dateUseCases}
   */
  public static void injectDateUseCases(ChatFragment instance, IDateTimeUseCases dateUseCases) {
    instance.dateUseCases = dateUseCases;
  }

  /**
   * @see {@link ChatFragment#stickerUseCases}
   */
  public static void injectStickerUseCases(ChatFragment instance,
      IStickersUseCases stickerUseCases) {
    instance.stickerUseCases = stickerUseCases;
  }

  /**
   * @see {@link ChatFragment#messagePanelDelegate}
   */
  public static void injectMessagePanelDelegate(ChatFragment instance,
      ChatFragmentMessagePanelDelegate messagePanelDelegate) {
    instance.messagePanelDelegate = messagePanelDelegate;
  }

  /**
   * @see {@link ChatFragment#loginService}
   */
  public static void injectLoginService(ChatFragment instance, ILoginService loginService) {
    instance.loginService = loginService;
  }
}
