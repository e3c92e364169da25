/*
 * Fills six dependency fields of an EventCommentListFragment by assigning them directly, each
 * value taken from its own Provider. The constructor and create() only store the providers. Each
 * injectMembers call asks every provider once and hands the value to a matching static setter. The
 * setters can also be called alone to set a single field, for example in a test. Fields are set in
 * a fixed order, but no setter reads another field, so the order carries no dependency.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class EventCommentListFragment_MembersInjector implements MembersInjector<EventCommentListFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call fetches a fresh get();
   * whether that is a new object or a shared one depends on how the provider is bound.
   */
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<BadgesComponent> badgesComponentProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  public EventCommentListFragment_MembersInjector(Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<BadgesComponent> badgesComponentProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.badgesComponentProvider = badgesComponentProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, so callers can obtain the injector
   * through the MembersInjector interface type.
   */
  public static MembersInjector<EventCommentListFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<BadgesComponent> badgesComponentProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    return new EventCommentListFragment_MembersInjector(giftNavigatorProvider, richTextInteractorProvider, userUseCasesProvider, configUseCasesProvider, badgesComponentProvider, friendsUseCasesProvider);
  }

  @Override
  public void injectMembers(EventCommentListFragment instance) {
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectRichTextInteractor(instance, richTextInteractorProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectConfigUseCases(instance, configUseCasesProvider.get());
    injectBadgesComponent(instance, badgesComponentProvider.get());
    injectFriendsUseCases(instance, friendsUseCasesProvider.get());
  }

  /**
   * The setters write package-visible fields of the fragment without any check, so a null argument
   * is stored as it is.
   */
  public static void injectGiftNavigator(EventCommentListFragment instance,
      IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectRichTextInteractor(EventCommentListFragment instance,
      IRichTextInteractor richTextInteractor) {
    instance.richTextInteractor = richTextInteractor;
  }

  public static void injectUserUseCases(EventCommentListFragment instance,
      IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectConfigUseCases(EventCommentListFragment instance,
      IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }

  public static void injectBadgesComponent(EventCommentListFragment instance,
      BadgesComponent badgesComponent) {
    instance.badgesComponent = badgesComponent;
  }

  public static void injectFriendsUseCases(EventCommentListFragment instance,
      IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }
}
