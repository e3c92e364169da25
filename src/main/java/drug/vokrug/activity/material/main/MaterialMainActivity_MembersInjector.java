/*
 * Fills the fields of a MaterialMainActivity that already exists, as a Dagger MembersInjector. The
 * 32 providers handed to the constructor or to create are only kept, so building this object
 * resolves nothing. Values are asked for in injectMembers. The fragment injector is written
 * through UpdateableActivity_MembersInjector.injectInjector, because that field belongs to the
 * superclass. The other 31 values go through the public static inject methods of this class, one
 * field each. Each setter assigns the activity's field directly, so none of those fields can be
 * private in MaterialMainActivity, and each stays null until injectMembers has run for that
 * instance.
 */
package drug.vokrug.activity.material.main;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import com.lannetia.billing.sales.domain.SalesUseCases;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.rateus.IRateUsUseCase;
import drug.vokrug.stories.IStoriesNavigator;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.update.domain.UpdateNotifierUseCases;
import drug.vokrug.user.IUserSessionUseCases;
import drug.vokrug.vip.IVipNavigator;

import javax.inject.Provider;

/**
 * Sets the fragment injector declared on UpdateableActivity and the fields MaterialMainActivity
 * takes by field injection. Each provider is resolved on every injection.
 */
public final class MaterialMainActivity_MembersInjector implements MembersInjector<MaterialMainActivity> {
  /**
   * The only provider whose value is not stored by a setter of this class: injectMembers passes it
   * to the superclass's injector, and it is the first provider asked for.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IAccountUseCases> accountUseCasesProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  /**
   * Feeds the field named preferences, of type PreferencesComponent; it is separate from
   * prefUseCasesProvider, whose IPrefsUseCases value goes to a different field.
   */
  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<ModerationComponent> moderationProvider;

  private final Provider<EventsComponent> eventsComponentProvider;

  private final Provider<GuestsComponent> guestsComponentProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IGamesUseCases> gamesUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  private final Provider<IDeepLinkNavigator> deepLinkNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IGeoSearchUseCases> geoSearchUseCasesProvider;

  private final Provider<IStoriesUseCases> storiesUseCasesProvider;

  private final Provider<IStoriesNavigator> storiesNavigatorProvider;

  private final Provider<IUserSessionUseCases> userSessionUseCasesProvider;

  /**
   * StackHolder is in this class's own package, which is why it has no import; its value reaches
   * the activity through injectStackHolder.
   */
  private final Provider<StackHolder> stackHolderProvider;

  private final Provider<NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider;

  private final Provider<AdsComponent> adsComponentProvider;

  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  private final Provider<UpdateNotifierUseCases> updateNotifierUseCasesProvider;

  private final Provider<UpdateNotifierNavigator> updateNotifierNavigatorProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<IRateUsUseCase> rateUsUseCaseProvider;

  /**
   * The provider, the setter injectPrefUseCases and the activity field all use the name
   * prefUseCases, so renaming one of them means renaming all three.
   */
  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  private final Provider<IOnboardingUseCases> onboardingUseCasesProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<SalesUseCases> salesUseCasesProvider;

  private final Provider<InnerSubscriptionUseCases> innerSubscriptionUseCasesProvider;

  /**
   * Feeds the activity field currentUser through injectCurrentUser, with a value of type
   * CurrentUserInfo.
   */
  private final Provider<CurrentUserInfo> currentUserProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  /**
   * Each of the 32 parameters has a distinct Provider type, so passing two arguments in the wrong
   * order fails to compile rather than sending a value to the wrong field.
   */
  public MaterialMainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<ModerationComponent> moderationProvider,
      Provider<EventsComponent> eventsComponentProvider,
      Provider<GuestsComponent> guestsComponentProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IGeoSearchUseCases> geoSearchUseCasesProvider,
      Provider<IStoriesUseCases> storiesUseCasesProvider,
      Provider<IStoriesNavigator> storiesNavigatorProvider,
      Provider<IUserSessionUseCases> userSessionUseCasesProvider,
      Provider<StackHolder> stackHolderProvider,
      Provider<NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider,
      Provider<AdsComponent> adsComponentProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<UpdateNotifierUseCases> updateNotifierUseCasesProvider,
      Provider<UpdateNotifierNavigator> updateNotifierNavigatorProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<IRateUsUseCase> rateUsUseCaseProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IOnboardingUseCases> onboardingUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<SalesUseCases> salesUseCasesProvider,
      Provider<InnerSubscriptionUseCases> innerSubscriptionUseCasesProvider,
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    // No provider is checked for null here; a null one only fails later, with a
    // NullPointerException when injectMembers calls get on it.
    this.injectorProvider = injectorProvider;
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
    this.moderationProvider = moderationProvider;
    this.eventsComponentProvider = eventsComponentProvider;
    this.guestsComponentProvider = guestsComponentProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.geoSearchUseCasesProvider = geoSearchUseCasesProvider;
    this.storiesUseCasesProvider = storiesUseCasesProvider;
    this.storiesNavigatorProvider = storiesNavigatorProvider;
    this.userSessionUseCasesProvider = userSessionUseCasesProvider;
    this.stackHolderProvider = stackHolderProvider;
    this.notificationsAppScopeUseCasesProvider = notificationsAppScopeUseCasesProvider;
    this.adsComponentProvider = adsComponentProvider;
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.updateNotifierUseCasesProvider = updateNotifierUseCasesProvider;
    this.updateNotifierNavigatorProvider = updateNotifierNavigatorProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.rateUsUseCaseProvider = rateUsUseCaseProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
    this.onboardingUseCasesProvider = onboardingUseCasesProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.salesUseCasesProvider = salesUseCasesProvider;
    this.innerSubscriptionUseCasesProvider = innerSubscriptionUseCasesProvider;
    this.currentUserProvider = currentUserProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the result as the
   * MembersInjector interface, so callers need not name this class. Each call builds a new
   * injector around the given providers.
   */
  public static MembersInjector<MaterialMainActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<ModerationComponent> moderationProvider,
      Provider<EventsComponent> eventsComponentProvider,
      Provider<GuestsComponent> guestsComponentProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IGeoSearchUseCases> geoSearchUseCasesProvider,
      Provider<IStoriesUseCases> storiesUseCasesProvider,
      Provider<IStoriesNavigator> storiesNavigatorProvider,
      Provider<IUserSessionUseCases> userSessionUseCasesProvider,
      Provider<StackHolder> stackHolderProvider,
      Provider<NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider,
      Provider<AdsComponent> adsComponentProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<UpdateNotifierUseCases> updateNotifierUseCasesProvider,
      Provider<UpdateNotifierNavigator> updateNotifierNavigatorProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<IRateUsUseCase> rateUsUseCaseProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IOnboardingUseCases> onboardingUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<SalesUseCases> salesUseCasesProvider,
      Provider<InnerSubscriptionUseCases> innerSubscriptionUseCasesProvider,
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new MaterialMainActivity_MembersInjector(injectorProvider, accountUseCasesProvider, billingUseCasesProvider, preferencesProvider, moderationProvider, eventsComponentProvider, guestsComponentProvider, vipNavigatorProvider, gamesUseCasesProvider, deepLinkUseCasesProvider, deepLinkNavigatorProvider, configUseCasesProvider, geoSearchUseCasesProvider, storiesUseCasesProvider, storiesNavigatorProvider, userSessionUseCasesProvider, stackHolderProvider, notificationsAppScopeUseCasesProvider, adsComponentProvider, rewardedActionUseCasesProvider, updateNotifierUseCasesProvider, updateNotifierNavigatorProvider, usersRepositoryProvider, rateUsUseCaseProvider, prefUseCasesProvider, onboardingUseCasesProvider, broadcastUseCasesProvider, salesUseCasesProvider, innerSubscriptionUseCasesProvider, currentUserProvider, supportNavigatorProvider, commonNavigatorProvider);
  }

  /**
   * Writes all 32 fields of one instance, in the order the providers are declared. Calling it
   * again on the same activity overwrites every field with fresh get() results.
   */
  @Override
  public void injectMembers(MaterialMainActivity instance) {
    // Runs first, so the superclass's field is set before any of this class's own. If any get()
    // below throws, the values already written stay in the activity, and the later fields keep
    // whatever they held before.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    // Each provider is called exactly once per injectMembers call. Whether two calls hand back the
    // same object depends on how that provider is scoped, not on this class.
    injectAccountUseCases(instance, accountUseCasesProvider.get());
    injectBillingUseCases(instance, billingUseCasesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectModeration(instance, moderationProvider.get());
    injectEventsComponent(instance, eventsComponentProvider.get());
    injectGuestsComponent(instance, guestsComponentProvider.get());
    injectVipNavigator(instance, vipNavigatorProvider.get());
    injectGamesUseCases(instance, gamesUseCasesProvider.get());
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
    injectDeepLinkNavigator(instance, deepLinkNavigatorProvider.get());
    injectConfigUseCases(instance, configUseCasesProvider.get());
    injectGeoSearchUseCases(instance, geoSearchUseCasesProvider.get());
    injectStoriesUseCases(instance, storiesUseCasesProvider.get());
    injectStoriesNavigator(instance, storiesNavigatorProvider.get());
    injectUserSessionUseCases(instance, userSessionUseCasesProvider.get());
    injectStackHolder(instance, stackHolderProvider.get());
    injectNotificationsAppScopeUseCases(instance, notificationsAppScopeUseCasesProvider.get());
    injectAdsComponent(instance, adsComponentProvider.get());
    injectRewardedActionUseCases(instance, rewardedActionUseCasesProvider.get());
    injectUpdateNotifierUseCases(instance, updateNotifierUseCasesProvider.get());
    injectUpdateNotifierNavigator(instance, updateNotifierNavigatorProvider.get());
    injectUsersRepository(instance, usersRepositoryProvider.get());
    injectRateUsUseCase(instance, rateUsUseCaseProvider.get());
    injectPrefUseCases(instance, prefUseCasesProvider.get());
    injectOnboardingUseCases(instance, onboardingUseCasesProvider.get());
    injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
    injectSalesUseCases(instance, salesUseCasesProvider.get());
    injectInnerSubscriptionUseCases(instance, innerSubscriptionUseCasesProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectSupportNavigator(instance, supportNavigatorProvider.get());
    // The last write: once this returns, all 32 fields are set, to null wherever a provider gave
    // null, since no setter checks its argument.
    injectCommonNavigator(instance, commonNavigatorProvider.get());
  }

  /**
   * Writes one field and nothing else. Because it is public and static, it can be called with any
   * value on any MaterialMainActivity, without an injector instance.
   */
  public static void injectAccountUseCases(MaterialMainActivity instance, IAccountUseCases accountUseCases) {
    instance.accountUseCases = accountUseCases;
  }

  public static void injectBillingUseCases(MaterialMainActivity instance, IBillingUseCases billingUseCases) {
    instance.billingUseCases = billingUseCases;
  }

  /**
   * Stores the PreferencesComponent; the IPrefsUseCases value goes to prefUseCases through
   * injectPrefUseCases, not here.
   */
  public static void injectPreferences(MaterialMainActivity instance, PreferencesComponent preferences) {
    instance.preferences = preferences;
  }

  public static void injectModeration(MaterialMainActivity instance, ModerationComponent moderation) {
    instance.moderation = moderation;
  }

  /**
   * Sets eventsComponent only; it touches neither guestsComponent nor any other field.
   */
  public static void injectEventsComponent(MaterialMainActivity instance, EventsComponent eventsComponent) {
    instance.eventsComponent = eventsComponent;
  }

  public static void injectGuestsComponent(MaterialMainActivity instance, GuestsComponent guestsComponent) {
    instance.guestsComponent = guestsComponent;
  }

  public static void injectVipNavigator(MaterialMainActivity instance, IVipNavigator vipNavigator) {
    instance.vipNavigator = vipNavigator;
  }

  public static void injectGamesUseCases(MaterialMainActivity instance, IGamesUseCases gamesUseCases) {
    instance.gamesUseCases = gamesUseCases;
  }

  public static void injectDeepLinkUseCases(MaterialMainActivity instance, IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }

  public static void injectDeepLinkNavigator(MaterialMainActivity instance, IDeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }

  public static void injectConfigUseCases(MaterialMainActivity instance, IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }

  public static void injectGeoSearchUseCases(MaterialMainActivity instance, IGeoSearchUseCases geoSearchUseCases) {
    instance.geoSearchUseCases = geoSearchUseCases;
  }

  public static void injectStoriesUseCases(MaterialMainActivity instance, IStoriesUseCases storiesUseCases) {
    instance.storiesUseCases = storiesUseCases;
  }

  public static void injectStoriesNavigator(MaterialMainActivity instance, IStoriesNavigator storiesNavigator) {
    instance.storiesNavigator = storiesNavigator;
  }

  public static void injectUserSessionUseCases(MaterialMainActivity instance, IUserSessionUseCases userSessionUseCases) {
    instance.userSessionUseCases = userSessionUseCases;
  }

  /**
   * The field's type comes from this package, so the activity and this setter must move together
   * if StackHolder moves.
   */
  public static void injectStackHolder(MaterialMainActivity instance, StackHolder stackHolder) {
    instance.stackHolder = stackHolder;
  }

  public static void injectNotificationsAppScopeUseCases(MaterialMainActivity instance, NotificationsAppScopeUseCases notificationsAppScopeUseCases) {
    instance.notificationsAppScopeUseCases = notificationsAppScopeUseCases;
  }

  public static void injectAdsComponent(MaterialMainActivity instance, AdsComponent adsComponent) {
    instance.adsComponent = adsComponent;
  }

  public static void injectRewardedActionUseCases(MaterialMainActivity instance, IRewardedActionUseCases rewardedActionUseCases) {
    instance.rewardedActionUseCases = rewardedActionUseCases;
  }

  /**
   * The use cases and the navigator for update notifications are two separate fields, written by
   * this setter and the next.
   */
  public static void injectUpdateNotifierUseCases(MaterialMainActivity instance, UpdateNotifierUseCases updateNotifierUseCases) {
    instance.updateNotifierUseCases = updateNotifierUseCases;
  }

  public static void injectUpdateNotifierNavigator(MaterialMainActivity instance, UpdateNotifierNavigator updateNotifierNavigator) {
    instance.updateNotifierNavigator = updateNotifierNavigator;
  }

  public static void injectUsersRepository(MaterialMainActivity instance, UsersRepository usersRepository) {
    instance.usersRepository = usersRepository;
  }

  public static void injectRateUsUseCase(MaterialMainActivity instance, IRateUsUseCase rateUsUseCase) {
    instance.rateUsUseCase = rateUsUseCase;
  }

  /**
   * Writes prefUseCases under the same short name that the provider field uses.
   */
  public static void injectPrefUseCases(MaterialMainActivity instance, IPrefsUseCases prefUseCases) {
    instance.prefUseCases = prefUseCases;
  }

  public static void injectOnboardingUseCases(MaterialMainActivity instance, IOnboardingUseCases onboardingUseCases) {
    instance.onboardingUseCases = onboardingUseCases;
  }

  public static void injectBroadcastUseCases(MaterialMainActivity instance, IBroadcastUseCases broadcastUseCases) {
    instance.broadcastUseCases = broadcastUseCases;
  }

  public static void injectSalesUseCases(MaterialMainActivity instance, SalesUseCases salesUseCases) {
    instance.salesUseCases = salesUseCases;
  }

  public static void injectInnerSubscriptionUseCases(MaterialMainActivity instance, InnerSubscriptionUseCases innerSubscriptionUseCases) {
    instance.innerSubscriptionUseCases = innerSubscriptionUseCases;
  }

  /**
   * The setter name drops the Info of the type; the activity field is currentUser.
   */
  public static void injectCurrentUser(MaterialMainActivity instance, CurrentUserInfo currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectSupportNavigator(MaterialMainActivity instance, ISupportNavigator supportNavigator) {
    instance.supportNavigator = supportNavigator;
  }

  /**
   * The last of the 31 setters of this class, called last in injectMembers.
   */
  public static void injectCommonNavigator(MaterialMainActivity instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }
}
