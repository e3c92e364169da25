/*
 * Fills the eight @Inject fields of EventListFragment from Providers. The constructor and create
 * only store the providers. injectMembers calls get() on each provider once per call and hands
 * each value to a static setter that assigns the matching field, in a fixed order. The setters can
 * also be called on their own to set a single field.
 */
package drug.vokrug.activity.mian.events.mvp;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  /**
   * One Provider per injected field. Each is read only inside injectMembers, so whether a call
   * yields a shared or a fresh instance is up to the provider.
   */
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<BadgesComponent> badgesComponentProvider;

  /**
   * Every parameter has a distinct Provider type, so passing arguments in the wrong order fails to
   * compile.
   */
  public EventListFragment_MembersInjector(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<BadgesComponent> badgesComponentProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.badgesComponentProvider = badgesComponentProvider;
  }

  /**
   * Static factory with the same result as the constructor.
   */
  public static MembersInjector<EventListFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<BadgesComponent> badgesComponentProvider) {
    return new EventListFragment_MembersInjector(
        giftNavigatorProvider,
        userUseCasesProvider,
        friendsUseCasesProvider,
        selectNavigatorProvider,
        billingNavigatorProvider,
        richTextInteractorProvider,
        configUseCasesProvider,
        badgesComponentProvider);
  }

  /**
   * Each get() runs at injection time, so every call can receive new values. If a provider throws,
   * the fields after it in this order stay unset.
   */
  @Override
  public void injectMembers(EventListFragment instance) {
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectFriendsUseCases(instance, friendsUseCasesProvider.get());
    injectSelectNavigator(instance, selectNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectRichTextInteractor(instance, richTextInteractorProvider.get());
    injectConfigUseCases(instance, configUseCasesProvider.get());
    injectBadgesComponent(instance, badgesComponentProvider.get());
  }

  /**
   * The setters write the fields directly. This works because the fields in EventListFragment are
   * package-private and this class is in the same package.
   */
  public static void injectGiftNavigator(EventListFragment instance, IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectUserUseCases(EventListFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectFriendsUseCases(EventListFragment instance,
      IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }

  public static void injectSelectNavigator(EventListFragment instance,
      ISelectNavigator selectNavigator) {
    instance.selectNavigator = selectNavigator;
  }

  public static void injectBillingNavigator(EventListFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectRichTextInteractor(EventListFragment instance,
      IRichTextInteractor richTextInteractor) {
    instance.richTextInteractor = richTextInteractor;
  }

  public static void injectConfigUseCases(EventListFragment instance,
      IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }

  public static void injectBadgesComponent(EventListFragment instance,
      BadgesComponent badgesComponent) {
    instance.badgesComponent = badgesComponent;
  }
}
