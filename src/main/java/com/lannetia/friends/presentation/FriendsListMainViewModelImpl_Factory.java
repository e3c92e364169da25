/*
 * Builds FriendsListMainViewModelImpl from nine dependencies: friends and user use cases,
 * preferences, and six navigators covering common, user, messaging, main-screen, gifts and
 * moderation screens. The factory keeps a Provider for each one. get passes all nine to
 * provideInstance, which resolves every provider and calls the constructor. create wraps a set of
 * providers without resolving any of them. newFriendsListMainViewModelImpl takes instances that
 * are already resolved. Nothing is cached, so each get constructs a new view model.
 */
package com.lannetia.friends.presentation;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FriendsListMainViewModelImpl_Factory implements Factory<FriendsListMainViewModelImpl> {
  /**
   * These nine final fields hold the providers in exactly the order of the view model's
   * constructor parameters, and every method here relies on that order.
   */
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<IMainScreenNavigator> mainScreenNavigatorProvider;

  /**
   * This provider delivers the IGiftsNavigator argument, the eighth of the nine.
   */
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IModerationNavigator> moderationNavigatorProvider;

  /**
   * Only stores the providers. No dependency is resolved until get is called.
   */
  public FriendsListMainViewModelImpl_Factory(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider) {
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.mainScreenNavigatorProvider = mainScreenNavigatorProvider;
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.moderationNavigatorProvider = moderationNavigatorProvider;
  }

  @Override
  public FriendsListMainViewModelImpl get() {
    // Forwards the stored providers unchanged. The work is in the static provideInstance, so
    // callers can also use it without an instance of this factory.
    return provideInstance(friendsUseCasesProvider, userUseCasesProvider, commonNavigatorProvider, userNavigatorProvider, prefsUseCasesProvider, messagingNavigatorProvider, mainScreenNavigatorProvider, giftNavigatorProvider, moderationNavigatorProvider);
  }

  public static FriendsListMainViewModelImpl provideInstance(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider) {
    // The providers are called left to right, from friends use cases to the moderation navigator.
    // If one throws, no view model is built and the providers after it are never called. Because
    // the arguments are positional, reordering them here would pass a value to the wrong parameter
    // whenever two of them share a type.
    return new FriendsListMainViewModelImpl(friendsUseCasesProvider.get(), userUseCasesProvider.get(), commonNavigatorProvider.get(), userNavigatorProvider.get(), prefsUseCasesProvider.get(), messagingNavigatorProvider.get(), mainScreenNavigatorProvider.get(), giftNavigatorProvider.get(), moderationNavigatorProvider.get());
  }

  /**
   * Static entry point. It is equivalent to the constructor and calls none of the providers.
   */
  public static FriendsListMainViewModelImpl_Factory create(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider) {
    return new FriendsListMainViewModelImpl_Factory(friendsUseCasesProvider, userUseCasesProvider, commonNavigatorProvider, userNavigatorProvider, prefsUseCasesProvider, messagingNavigatorProvider, mainScreenNavigatorProvider, giftNavigatorProvider, moderationNavigatorProvider);
  }

  /**
   * Calls the constructor directly with the nine values in the same order. A null argument is
   * passed through unchecked.
   */
  public static FriendsListMainViewModelImpl newFriendsListMainViewModelImpl(
      IFriendsUseCases friendsUseCases, IUserUseCases userUseCases,
      ICommonNavigator commonNavigator, IUserNavigator userNavigator,
      IPrefsUseCases prefsUseCases, IMessagingNavigator messagingNavigator,
      IMainScreenNavigator mainScreenNavigator, IGiftsNavigator giftNavigator,
      IModerationNavigator moderationNavigator) {
    return new FriendsListMainViewModelImpl(friendsUseCases, userUseCases, commonNavigator, userNavigator, prefsUseCases, messagingNavigator, mainScreenNavigator, giftNavigator, moderationNavigator);
  }
}
