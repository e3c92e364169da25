/*
 * Builds DeepLinkNavigator objects, which need fifteen dependencies: server data, deep-link,
 * broadcast and games use cases, the current user, auth storage, and navigators for VIP, users,
 * messaging, gifts, support, video streams, selection, offerwall and broadcasts. The factory keeps
 * one provider per dependency, and get() hands all fifteen to provideInstance, which resolves them
 * in declaration order and calls the constructor. create builds the factory from providers, and
 * newDeepLinkNavigator takes resolved objects. Because every method passes them by position, a new
 * dependency must go in the same slot in the fields, constructor, provideInstance, create and
 * newDeepLinkNavigator.
 */
package drug.vokrug.navigation;

import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator;

import dagger.internal.Factory;

import drug.vokrug.ISelectNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.vip.IVipNavigator;

import javax.inject.Provider;

public final class DeepLinkNavigator_Factory implements Factory<DeepLinkNavigator> {
  /**
   * Providers are stored unresolved, so no dependency is obtained until get() runs.
   */
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  /**
   * The current user is fetched once per built navigator. The navigator receives whatever object
   * the provider returned at that moment.
   */
  private final Provider<CurrentUserInfo> currentUserProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  private final Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider;

  private final Provider<IGamesUseCases> gamesUseCasesProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  /**
   * The offerwall navigator is a concrete class, not an interface, so this binding ties the
   * factory to that implementation.
   */
  private final Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider;

  /**
   * Also a concrete type: the same BroadcastNavigator that BroadcastNavigator_Factory in this
   * package builds.
   */
  private final Provider<BroadcastNavigator> broadcastNavigatorProvider;

  private final Provider<AuthStorage> authStorageProvider;

  /**
   * Takes providers in the same order as the DeepLinkNavigator constructor. Only storing them,
   * without calling get(), defers building the dependencies until a navigator is requested.
   */
  public DeepLinkNavigator_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<CurrentUserInfo> currentUserProvider, Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider,
      Provider<BroadcastNavigator> broadcastNavigatorProvider,
      Provider<AuthStorage> authStorageProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.currentUserProvider = currentUserProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.supportNavigatorProvider = supportNavigatorProvider;
    this.openStreamNavigatorProvider = openStreamNavigatorProvider;
    this.gamesUseCasesProvider = gamesUseCasesProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.offerwallNavigatorProvider = offerwallNavigatorProvider;
    this.broadcastNavigatorProvider = broadcastNavigatorProvider;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public DeepLinkNavigator get() {
    // Each call resolves all fifteen providers and builds a new navigator. Nothing is cached here.
    return provideInstance(serverDataSourceProvider, deepLinkUseCasesProvider, broadcastUseCasesProvider, currentUserProvider, vipNavigatorProvider, userNavigatorProvider, messagingNavigatorProvider, giftsNavigatorProvider, supportNavigatorProvider, openStreamNavigatorProvider, gamesUseCasesProvider, selectNavigatorProvider, offerwallNavigatorProvider, broadcastNavigatorProvider, authStorageProvider);
  }

  public static DeepLinkNavigator provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<CurrentUserInfo> currentUserProvider, Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider,
      Provider<BroadcastNavigator> broadcastNavigatorProvider,
      Provider<AuthStorage> authStorageProvider) {
    // Each dependency's get() runs in parameter order, so a provider that throws stops
    // construction before later providers are resolved.
    return new DeepLinkNavigator(
        serverDataSourceProvider.get(),
        deepLinkUseCasesProvider.get(),
        broadcastUseCasesProvider.get(),
        currentUserProvider.get(),
        vipNavigatorProvider.get(),
        userNavigatorProvider.get(),
        messagingNavigatorProvider.get(),
        giftsNavigatorProvider.get(),
        supportNavigatorProvider.get(),
        openStreamNavigatorProvider.get(),
        gamesUseCasesProvider.get(),
        selectNavigatorProvider.get(),
        offerwallNavigatorProvider.get(),
        broadcastNavigatorProvider.get(),
        authStorageProvider.get());
  }

  /**
   * Static entry point that turns a set of providers into a factory. It only wraps them and
   * resolves nothing.
   */
  public static DeepLinkNavigator_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<CurrentUserInfo> currentUserProvider, Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider,
      Provider<IGamesUseCases> gamesUseCasesProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider,
      Provider<BroadcastNavigator> broadcastNavigatorProvider,
      Provider<AuthStorage> authStorageProvider) {
    return new DeepLinkNavigator_Factory(serverDataSourceProvider, deepLinkUseCasesProvider, broadcastUseCasesProvider, currentUserProvider, vipNavigatorProvider, userNavigatorProvider, messagingNavigatorProvider, giftsNavigatorProvider, supportNavigatorProvider, openStreamNavigatorProvider, gamesUseCasesProvider, selectNavigatorProvider, offerwallNavigatorProvider, broadcastNavigatorProvider, authStorageProvider);
  }

  /**
   * Builds the navigator directly from resolved objects, skipping providers. The argument order
   * matches provideInstance.
   */
  public static DeepLinkNavigator newDeepLinkNavigator(IServerDataSource serverDataSource, IDeepLinkUseCases deepLinkUseCases, IBroadcastUseCases broadcastUseCases, CurrentUserInfo currentUser, IVipNavigator vipNavigator, IUserNavigator userNavigator, IMessagingNavigator messagingNavigator, IGiftsNavigator giftsNavigator, ISupportNavigator supportNavigator, IOpenVideoStreamNavigator openStreamNavigator, IGamesUseCases gamesUseCases, ISelectNavigator selectNavigator, IronSourceOfferwallNavigator offerwallNavigator, BroadcastNavigator broadcastNavigator, AuthStorage authStorage) {
    return new DeepLinkNavigator(serverDataSource, deepLinkUseCases, broadcastUseCases, currentUser, vipNavigator, userNavigator, messagingNavigator, giftsNavigator, supportNavigator, openStreamNavigator, gamesUseCases, selectNavigator, offerwallNavigator, broadcastNavigator, authStorage);
  }
}
