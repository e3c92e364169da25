/*
 * Fills a ProfileActivity's dependencies after the activity object already exists, drawing one
 * value from each of twelve Providers. An instance is built through create or the constructor,
 * which only store the Providers, and injectMembers is later called with the activity. The
 * fragment injector is handed to UpdateableActivity_MembersInjector.injectInjector. The other
 * eleven values go through the static inject helpers in this class, each of which writes one
 * field. Each injectMembers call asks every Provider again, so whether the activity gets a shared
 * or a fresh object depends on how each binding is scoped.
 */
package drug.vokrug.activity.profile;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.profile.IBirthdayUseCases;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.user.IFriendsUseCases;

import javax.inject.Provider;

/**
 * Keeps the Providers rather than their values, so no dependency is built until injectMembers
 * runs, and none is built if it never runs.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Supplies the fragment injector, the only value not set by a helper in this class;
   * injectMembers passes it to the UpdateableActivity injector instead.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IAccountUseCases> accountUseCasesProvider;

  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IShortcutUseCases> shortcutUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  private final Provider<BranchUseCases> branchUseCasesProvider;

  /**
   * The activity receives a view model factory typed to ProfileNotificationsViewModel, not a view
   * model itself, so it can decide when and with which owner the view model is created.
   */
  private final Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> viewModelFactoryProvider;

  private final Provider<IBirthdayUseCases> birthdayUseCasesProvider;

  private final Provider<IModerationNavigator> moderationNavigatorProvider;

  private final Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  /**
   * Only stores the arguments and calls no get, so building the injector has no side effects;
   * create forwards its arguments by position, so the parameter order here and there must stay in
   * step.
   */
  public ProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<BranchUseCases> branchUseCasesProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> viewModelFactoryProvider,
      Provider<IBirthdayUseCases> birthdayUseCasesProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    this.injectorProvider = injectorProvider;
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.shortcutUseCasesProvider = shortcutUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.branchUseCasesProvider = branchUseCasesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.birthdayUseCasesProvider = birthdayUseCasesProvider;
    this.moderationNavigatorProvider = moderationNavigatorProvider;
    this.screenshotLockUseCasesProvider = screenshotLockUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
  }

  /**
   * Static entry point used when wiring the graph; it forwards all twelve Providers unchanged to
   * the constructor in the same order.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<BranchUseCases> branchUseCasesProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> viewModelFactoryProvider,
      Provider<IBirthdayUseCases> birthdayUseCasesProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    return new ProfileActivity_MembersInjector(injectorProvider, accountUseCasesProvider, giftNavigatorProvider, billingNavigatorProvider, shortcutUseCasesProvider, deepLinkUseCasesProvider, branchUseCasesProvider, viewModelFactoryProvider, birthdayUseCasesProvider, moderationNavigatorProvider, screenshotLockUseCasesProvider, friendsUseCasesProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Goes first and through the UpdateableActivity injector helper, so the assignment of the
    // fragment injector stays with the code written for that member rather than being repeated
    // here.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectAccountUseCases(instance, accountUseCasesProvider.get());
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectShortcutUseCases(instance, shortcutUseCasesProvider.get());
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
    injectBranchUseCases(instance, branchUseCasesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBirthdayUseCases(instance, birthdayUseCasesProvider.get());
    injectModerationNavigator(instance, moderationNavigatorProvider.get());
    injectScreenshotLockUseCases(instance, screenshotLockUseCasesProvider.get());
    injectFriendsUseCases(instance, friendsUseCasesProvider.get());
  }

  /**
   * Each static helper does a plain field assignment, so the target field must stay visible to
   * this package, and the value is stored as given with no null check.
   */
  public static void injectAccountUseCases(ProfileActivity instance,
      IAccountUseCases accountUseCases) {
    instance.accountUseCases = accountUseCases;
  }

  public static void injectGiftNavigator(ProfileActivity instance,
      IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectBillingNavigator(ProfileActivity instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectShortcutUseCases(ProfileActivity instance,
      IShortcutUseCases shortcutUseCases) {
    instance.shortcutUseCases = shortcutUseCases;
  }

  public static void injectDeepLinkUseCases(ProfileActivity instance,
      IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }

  public static void injectBranchUseCases(ProfileActivity instance,
      BranchUseCases branchUseCases) {
    instance.branchUseCases = branchUseCases;
  }

  /**
   * Stores the factory as given; the activity builds its ProfileNotificationsViewModel through it
   * later.
   */
  public static void injectViewModelFactory(ProfileActivity instance,
      DaggerViewModelFactory<ProfileNotificationsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBirthdayUseCases(ProfileActivity instance,
      IBirthdayUseCases birthdayUseCases) {
    instance.birthdayUseCases = birthdayUseCases;
  }

  public static void injectModerationNavigator(ProfileActivity instance,
      IModerationNavigator moderationNavigator) {
    instance.moderationNavigator = moderationNavigator;
  }

  public static void injectScreenshotLockUseCases(ProfileActivity instance,
      IScreenshotLockUseCases screenshotLockUseCases) {
    instance.screenshotLockUseCases = screenshotLockUseCases;
  }

  /**
   * Last step of injectMembers; once this returns, all twelve dependencies of the activity are in
   * place.
   */
  public static void injectFriendsUseCases(ProfileActivity instance,
      IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }
}
