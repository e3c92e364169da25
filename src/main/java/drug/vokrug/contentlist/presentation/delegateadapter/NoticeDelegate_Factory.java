/*
 * Builds NoticeDelegate instances from ten providers: account, user, friends and broadcast use
 * cases, a rich text interactor, and five navigators. The constructor and create only keep the
 * providers. get passes them to provideInstance, which resolves all ten in constructor order and
 * returns a new delegate each time. newNoticeDelegate serves callers that already have resolved
 * values and need no provider.
 */
package drug.vokrug.contentlist.presentation.delegateadapter;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class NoticeDelegate_Factory implements Factory<NoticeDelegate> {
  private final Provider<IAccountUseCases> accountUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  /**
   * Broadcast dependencies come in two separate providers, one for use cases and one for
   * navigation. They fill different constructor positions.
   */
  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<IModerationNavigator> moderationNavigatorProvider;

  /**
   * The common navigator is also requested by the presenter factory and the fragment injector.
   * Whether all of them receive the same instance depends on how the supplied providers are
   * scoped.
   */
  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IBroadcastNavigator> broadcastNavigatorProvider;

  /**
   * The parameter order mirrors the NoticeDelegate constructor and is repeated in create,
   * provideInstance and newNoticeDelegate. Adding or removing a dependency means changing all of
   * them together.
   */
  public NoticeDelegate_Factory(Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IBroadcastNavigator> broadcastNavigatorProvider) {
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.moderationNavigatorProvider = moderationNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.broadcastNavigatorProvider = broadcastNavigatorProvider;
  }

  /**
   * Delegates to provideInstance, so each call resolves all ten providers again and builds a new
   * delegate.
   */
  @Override
  public NoticeDelegate get() {
    return provideInstance(accountUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, broadcastUseCasesProvider, richTextInteractorProvider, userNavigatorProvider, messagingNavigatorProvider, moderationNavigatorProvider, commonNavigatorProvider, broadcastNavigatorProvider);
  }

  /**
   * Resolves each provider exactly once, left to right as Java evaluates arguments. If any get
   * throws, the providers after it are not asked and no delegate is created. For example, a
   * moderation navigator provider that throws leaves the common and broadcast navigator providers
   * unrequested.
   */
  public static NoticeDelegate provideInstance(
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IBroadcastNavigator> broadcastNavigatorProvider) {
    return new NoticeDelegate(accountUseCasesProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get(), broadcastUseCasesProvider.get(), richTextInteractorProvider.get(), userNavigatorProvider.get(), messagingNavigatorProvider.get(), moderationNavigatorProvider.get(), commonNavigatorProvider.get(), broadcastNavigatorProvider.get());
  }

  /**
   * Equivalent to the constructor. The returned factory resolves nothing until its get is called.
   */
  public static NoticeDelegate_Factory create(Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IBroadcastNavigator> broadcastNavigatorProvider) {
    return new NoticeDelegate_Factory(accountUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, broadcastUseCasesProvider, richTextInteractorProvider, userNavigatorProvider, messagingNavigatorProvider, moderationNavigatorProvider, commonNavigatorProvider, broadcastNavigatorProvider);
  }

  /**
   * Takes values that are already resolved and checks none of them for null before passing them to
   * the delegate constructor.
   */
  public static NoticeDelegate newNoticeDelegate(IAccountUseCases accountUseCases,
      IUserUseCases userUseCases, IFriendsUseCases friendsUseCases,
      IBroadcastUseCases broadcastUseCases, IRichTextInteractor richTextInteractor,
      IUserNavigator userNavigator, IMessagingNavigator messagingNavigator,
      IModerationNavigator moderationNavigator, ICommonNavigator commonNavigator,
      IBroadcastNavigator broadcastNavigator) {
    return new NoticeDelegate(accountUseCases, userUseCases, friendsUseCases, broadcastUseCases, richTextInteractor, userNavigator, messagingNavigator, moderationNavigator, commonNavigator, broadcastNavigator);
  }
}
