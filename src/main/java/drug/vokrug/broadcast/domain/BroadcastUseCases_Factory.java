/*
 * Supplies BroadcastUseCases objects, each built from eleven collaborators: the broadcast
 * repository, user, balance, region, date-time, preference, navigation, notification, image,
 * config and rewarded-action use cases. The factory stores one provider per collaborator. get()
 * passes them all to provideInstance, which calls get() on each provider in constructor-parameter
 * order and then builds a new BroadcastUseCases. Nothing is cached, so every get() call yields a
 * fresh instance and repeats all eleven lookups. create builds the factory from providers, and
 * newBroadcastUseCases skips providers and takes resolved values.
 */
package drug.vokrug.broadcast.domain;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class BroadcastUseCases_Factory implements Factory<BroadcastUseCases> {
  /**
   * The eleven provider fields below follow the order of the BroadcastUseCases constructor's
   * parameters, and every method here passes them in that order.
   */
  private final Provider<IBroadcastRepository> broadcastRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IRegionUseCases> regionUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * This provider feeds the constructor's rewarded-action parameter, the last of the eleven.
   */
  private final Provider<IRewardedActionUseCases> rewardedUseCasesProvider;

  /**
   * Only stores references; because no provider is resolved here, a provider cycle or late binding
   * does not fail until get() is called.
   */
  public BroadcastUseCases_Factory(Provider<IBroadcastRepository> broadcastRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedUseCasesProvider) {
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.rewardedUseCasesProvider = rewardedUseCasesProvider;
  }

  /**
   * Forwards the stored providers to the static builder, so the code behind get() and
   * provideInstance is a single path.
   */
  @Override
  public BroadcastUseCases get() {
    return provideInstance(broadcastRepositoryProvider, userUseCasesProvider, balanceRepositoryProvider, regionUseCasesProvider, dateTimeUseCasesProvider, prefsUseCasesProvider, commonNavigatorProvider, notificationsUseCasesProvider, imageUseCasesProvider, configUseCasesProvider, rewardedUseCasesProvider);
  }

  /**
   * Takes providers rather than values so the lookups happen here, once per instance built.
   */
  public static BroadcastUseCases provideInstance(
      Provider<IBroadcastRepository> broadcastRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedUseCasesProvider) {
    // Each provider is resolved once per call, in argument order. If one of them throws, the later
    // lookups are not done and no use-cases object is returned.
    return new BroadcastUseCases(broadcastRepositoryProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get(), regionUseCasesProvider.get(), dateTimeUseCasesProvider.get(), prefsUseCasesProvider.get(), commonNavigatorProvider.get(), notificationsUseCasesProvider.get(), imageUseCasesProvider.get(), configUseCasesProvider.get(), rewardedUseCasesProvider.get());
  }

  /**
   * Static equivalent of the constructor; the providers must be given in the same eleven-position
   * order.
   */
  public static BroadcastUseCases_Factory create(
      Provider<IBroadcastRepository> broadcastRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedUseCasesProvider) {
    return new BroadcastUseCases_Factory(broadcastRepositoryProvider, userUseCasesProvider, balanceRepositoryProvider, regionUseCasesProvider, dateTimeUseCasesProvider, prefsUseCasesProvider, commonNavigatorProvider, notificationsUseCasesProvider, imageUseCasesProvider, configUseCasesProvider, rewardedUseCasesProvider);
  }

  /**
   * Takes eleven already resolved collaborators and passes them through unchanged. Because no
   * provider is involved, the caller decides whether instances are shared with other objects.
   */
  public static BroadcastUseCases newBroadcastUseCases(
      IBroadcastRepository broadcastRepository, IUserUseCases userUseCases,
      IBalanceRepository balanceRepository, IRegionUseCases regionUseCases,
      IDateTimeUseCases dateTimeUseCases, IPrefsUseCases prefsUseCases,
      ICommonNavigator commonNavigator, INotificationsUseCases notificationsUseCases,
      IImageUseCases imageUseCases, IConfigUseCases configUseCases,
      IRewardedActionUseCases rewardedUseCases) {
    return new BroadcastUseCases(broadcastRepository, userUseCases, balanceRepository, regionUseCases, dateTimeUseCases, prefsUseCases, commonNavigator, notificationsUseCases, imageUseCases, configUseCases, rewardedUseCases);
  }
}
