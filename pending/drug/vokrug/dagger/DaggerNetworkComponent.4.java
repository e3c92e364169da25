package drug.vokrug.dagger;
import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;
import com.lannetia.ads.data.innerads.InnerAdsServerDataSourceImpl_Factory;
import com.lannetia.ads.data.interstitial.InterstitialAdsInMemoryDataSource_Factory;
import com.lannetia.ads.data.interstitial.InterstitialAdsRepositoryImpl;
import com.lannetia.ads.data.interstitial.InterstitialAdsRepositoryImpl_Factory;
import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource;
import com.lannetia.ads.data.rewardedaction.RewardedActionServerDataSourceImpl_Factory;
import com.lannetia.anrdetector.AnrDetector;
import com.lannetia.anrdetector.AnrDetector_Factory;
import com.lannetia.auth.domain.AgreementUseCasesImpl_Factory;
import com.lannetia.onboarding.data.OnboardingServerDataSourceImpl;
import com.lannetia.onboarding.data.OnboardingServerDataSourceImpl_Factory;
import dagger.internal.DoubleCheck;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.IServerDataParser;
import drug.vokrug.activity.Launcher;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource_Factory;
import drug.vokrug.ads.data.AdsRepository;
import drug.vokrug.ads.data.AdsRepository_Factory;
import drug.vokrug.ads.data.AdsServerDataSource;
import drug.vokrug.ads.data.AdsServerDataSource_Factory;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.billing.data.BillingServerDataSourceImpl_Factory;
import drug.vokrug.billing.data.IBillingServerDataSource;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import drug.vokrug.billing.data.InAppPurchaseServerDataSource_Factory;
import drug.vokrug.billing.data.PaidServiceRepository;
import drug.vokrug.billing.data.PaidServiceRepository_Factory;
import drug.vokrug.billing.data.PaidServiceServerDataSource;
import drug.vokrug.billing.data.PaidServiceServerDataSource_Factory;
import drug.vokrug.broadcast.data.BroadcastServerDataSource;
import drug.vokrug.broadcast.data.BroadcastServerDataSource_Factory;
import drug.vokrug.dfm.DynamicFeatureInstallerImpl;
import drug.vokrug.dfm.DynamicFeatureInstallerImpl_Factory;
import drug.vokrug.gifts.data.GiftsRepositoryImpl;
import drug.vokrug.gifts.data.GiftsRepositoryImpl_Factory;
import drug.vokrug.gifts.data.GiftsServerDataSource;
import drug.vokrug.gifts.data.GiftsServerDataSource_Factory;
import drug.vokrug.location.data.LocationRepositoryImpl;
import drug.vokrug.location.data.LocationRepositoryImpl_Factory;
import drug.vokrug.location.domain.ILocationRepository;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.domain.LocationUseCases;
import drug.vokrug.location.domain.LocationUseCases_Factory;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource_Factory;
import drug.vokrug.navigation.UpdateNotifierNavigator_Factory;
import drug.vokrug.notifications.applifecycle.AppLifeCycleModule_GetAppLifecycleObserverFactory;
import drug.vokrug.notifications.applifecycle.AppLifecycleObserver;
import drug.vokrug.notifications.applifecycle.AppLifecycleObserver_Factory;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.saa.domain.ConnectionUseCases;
import drug.vokrug.saa.domain.ConnectionUseCases_Factory;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.server.data.ServerDataSource;
import drug.vokrug.server.data.loading.IResourceLoaderRepository;
import drug.vokrug.server.data.loading.ResourceLoaderLocalDataSourceImpl;
import drug.vokrug.server.data.loading.ResourceLoaderLocalDataSourceImpl_Factory;
import drug.vokrug.server.data.loading.ResourceLoaderRepositoryImpl_Factory;
import drug.vokrug.server.data.loading.ResourceLoaderServerDataSourceImpl;
import drug.vokrug.server.data.loading.ResourceLoaderServerDataSourceImpl_Factory;
import drug.vokrug.server.data.loading.ResourceLoaderUseCasesImpl;
import drug.vokrug.server.data.loading.ResourceLoaderUseCasesImpl_Factory;
import drug.vokrug.stickers.data.StickersRatingDataSource;
import drug.vokrug.stickers.data.StickersRatingDataSource_Factory;
import drug.vokrug.stickers.data.StickersRepositoryImpl;
import drug.vokrug.stickers.data.StickersRepositoryImpl_Factory;
import drug.vokrug.stickers.data.StickersServerDataSource_Factory;
import drug.vokrug.stories.data.StoriesRepository_Factory;
import drug.vokrug.stories.data.server.StoriesDataSource_Factory;
import drug.vokrug.symbolfilter.data.SymbolFilterServerDataSource_Factory;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import drug.vokrug.text.domain.TextUseCases_Factory;
import drug.vokrug.update.domain.UpdateNotifierUseCases_Factory;
import drug.vokrug.utils.RichTextInteractor_Factory;
import drug.vokrug.video.data.StreamerWithdrawalServerDataSource_Factory;
import drug.vokrug.video.data.VideoStreamCompetitionRepositoryImpl_Factory;
import drug.vokrug.video.data.VideoStreamCompetitionServerDataSourceImpl_Factory;
import drug.vokrug.video.data.server.VideoStreamServerDataSource_Factory;

import javax.inject.Provider;

/**
 * Object graph behind NetworkComponent. Nearly every dependency is held as a Provider wrapped in
 * DoubleCheck.provider, so the first get() creates the instance and every later get() on the same
 * component returns that same instance. Fields typed as a bare *_Factory are unscoped: each get()
 * on them builds a new object.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  private CoreComponent coreComponent;

  private Provider<ClientComponent> provideClientComponent$client_rx_frimMarketReleaseProvider;

  private NetworkModule networkModule;

  private Provider<IServerDataSource> provideServerDataSource$client_rx_frimMarketReleaseProvider;

  private Provider<IServerDataParser> provideIProtocolDataParserProvider;

  private Provider<IRichTextInteractor> provideRichTextInteractorProvider;

  private drug_vokrug_dagger_CoreComponent_getContext getContextProvider;

  private RichTextInteractor_Factory richTextInteractorProvider;

  private Provider<DynamicFeatureInstallerImpl> dynamicFeatureInstallerImplProvider;

  private drug_vokrug_dagger_CoreComponent_getResourcesProvider getResourcesProvider;

  private drug_vokrug_dagger_CoreComponent_getICommonNavigator getICommonNavigatorProvider;

  private Provider<ServerDataSource> serverDataSourceProvider;

  private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

  private Provider<ILocationRepository> getLocationRepositoryProvider;

  private drug_vokrug_dagger_CoreComponent_getLocationServicesUseCases getLocationServicesUseCasesProvider;

  private Provider<LocationUseCases> locationUseCasesProvider;

  private Provider<ILocationUseCases> provideLocationUseCasesProvider;

  private Provider<AnrDetector> anrDetectorProvider;

  private Provider<AdsServerDataSource> adsServerDataSourceProvider;

  /**
   * Same server data source as adsServerDataSourceProvider, exposed as IAdsServerDataSource
   * through NetworkModule. adsRepositoryProvider is built from the concrete provider, not from
   * this one.
   */
  private Provider<IAdsServerDataSource> adsServerDataSourceProvider2;

  private Provider<AdsRepository> adsRepositoryProvider;

  private Provider<IAdsRepository> adsRepositoryProvider2;

  private drug_vokrug_dagger_CoreComponent_getIDBWrapper getIDBWrapperProvider;

  private drug_vokrug_dagger_CoreComponent_getPrefUseCases getPrefUseCasesProvider;

  private drug_vokrug_dagger_CoreComponent_getConfigUseCases getConfigUseCasesProvider;

  private drug_vokrug_dagger_CoreComponent_getDeviceInfoUseCases getDeviceInfoUseCasesProvider;

  private Provider<InterstitialAdsRepositoryImpl> interstitialAdsRepositoryImplProvider;

  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private Provider<IAppLifecycleObserver> getAppLifecycleObserverProvider;

  private Provider<GeoSearchServerDataSource> geoSearchServerDataSourceProvider;

  private Provider<StickersRatingDataSource> stickersRatingDataSourceProvider;

  private Provider<StickersRepositoryImpl> stickersRepositoryImplProvider;

  private Provider<GiftsServerDataSource> giftsServerDataSourceProvider;

  private Provider<GiftsRepositoryImpl> giftsRepositoryImplProvider;

  private Provider<ComplimentsServerDataSource> complimentsServerDataSourceProvider;

  private Provider<ConnectionUseCases> connectionUseCasesProvider;

  private Provider<BroadcastServerDataSource> broadcastServerDataSourceProvider;

  private drug_vokrug_dagger_CoreComponent_getSmilesComponent getSmilesComponentProvider;

  /**
   * The bare factory is kept only to feed bindServerDataSourceProvider. Injecting through the
   * factory instead of the wrapped field would give each consumer its own
   * IBillingServerDataSource.
   */
  private BillingServerDataSourceImpl_Factory billingServerDataSourceImplProvider;

  private Provider<IBillingServerDataSource> bindServerDataSourceProvider;

  private InnerAdsServerDataSourceImpl_Factory innerAdsServerDataSourceImplProvider;

  private Provider<IInnerAdsServerDataSource> bindsServerDataSourceProvider;

  private RewardedActionServerDataSourceImpl_Factory rewardedActionServerDataSourceImplProvider;

  private Provider<IRewardedActionServerDataSource> bindServerDataSourceProvider2;

  private InAppPurchaseServerDataSource_Factory inAppPurchaseServerDataSourceProvider;

  private Provider<IInAppPurchaseServerDataSource> bindIAPServerDataSourceProvider;

  private Provider<ResourceLoaderServerDataSourceImpl> resourceLoaderServerDataSourceImplProvider;

  private Provider<ResourceLoaderLocalDataSourceImpl> resourceLoaderLocalDataSourceImplProvider;

  private ResourceLoaderRepositoryImpl_Factory resourceLoaderRepositoryImplProvider;

  private Provider<IResourceLoaderRepository> provideRepositoryProvider;

  private Provider<ResourceLoaderUseCasesImpl> resourceLoaderUseCasesImplProvider;

  private Provider<OnboardingServerDataSourceImpl> onboardingServerDataSourceImplProvider;

  private Provider<PaidServiceServerDataSource> paidServiceServerDataSourceProvider;

  private Provider<PaidServiceRepository> paidServiceRepositoryProvider;

  private AgreementUseCasesImpl_Factory agreementUseCasesImplProvider;

  private Provider<IAgreementUseCases> bindAgreementUseCasesProvider;

  private Provider<ISymbolFilterDataSource> provideISymbolFilterDataSourceProvider;

  /**
   * Wires the second half of the providers. It reads getContextProvider,
   * getConfigUseCasesProvider, getICommonNavigatorProvider, getPrefUseCasesProvider,
   * getDeviceInfoUseCasesProvider and the server data source, client component, parser and
   * serverDataSourceProvider fields without assigning them. Those must already be set when this
   * runs. Each create(...) captures the provider references it is given at that moment, so a field
   * still null here stays null inside the factory. Keep assignments above their first use when
   * reordering.
   */
  private void initialize2(final Builder builder) {
    this.locationRepositoryImplProvider = DoubleCheck.provider(LocationRepositoryImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    // Must follow locationRepositoryImplProvider; the module method receives that provider, and
    // locationUseCasesProvider below depends on this one.
    this.getLocationRepositoryProvider = DoubleCheck.provider(NetworkModule_GetLocationRepositoryFactory.create(builder.networkModule, locationRepositoryImplProvider));
    // CoreComponent accessors are not wrapped in DoubleCheck here. Each get() goes back to
    // builder.coreComponent, so any caching is up to that component.
    this.getLocationServicesUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getLocationServicesUseCases(builder.coreComponent);
    this.locationUseCasesProvider = DoubleCheck.provider(LocationUseCases_Factory.create(getLocationRepositoryProvider, getLocationServicesUseCasesProvider, getContextProvider));
    this.provideLocationUseCasesProvider = DoubleCheck.provider(NetworkModule_ProvideLocationUseCasesFactory.create(builder.networkModule, locationUseCasesProvider));
    this.adsServerDataSourceProvider = DoubleCheck.provider(AdsServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.adsServerDataSourceProvider2 = DoubleCheck.provider(NetworkModule_AdsServerDataSourceFactory.create(builder.networkModule, adsServerDataSourceProvider));
    this.adsRepositoryProvider = DoubleCheck.provider(AdsRepository_Factory.create(adsServerDataSourceProvider));
    this.adsRepositoryProvider2 = DoubleCheck.provider(NetworkModule_AdsRepositoryFactory.create(builder.networkModule, adsRepositoryProvider));
    this.symbolFilterServerDataSourceProvider = DoubleCheck.provider(SymbolFilterServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.provideISymbolFilterDataSourceProvider = DoubleCheck.provider(NetworkModule_ProvideISymbolFilterDataSourceFactory.create(builder.networkModule, symbolFilterServerDataSourceProvider));
    // Copied from the builder for use after initialization. The factories above take
    // builder.networkModule directly, so they do not depend on this assignment.
    this.networkModule = builder.networkModule;
    this.geoSearchServerDataSourceProvider = DoubleCheck.provider(GeoSearchServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.stickersServerDataSourceProvider = DoubleCheck.provider(StickersServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.getIDBWrapperProvider = new drug_vokrug_dagger_CoreComponent_getIDBWrapper(builder.coreComponent);
    this.stickersRatingDataSourceProvider = DoubleCheck.provider(StickersRatingDataSource_Factory.create(getIDBWrapperProvider));
    // Combines the network source with the local rating store read through getIDBWrapperProvider.
    // Both must be assigned before this line.
    this.stickersRepositoryImplProvider = DoubleCheck.provider(StickersRepositoryImpl_Factory.create(stickersServerDataSourceProvider, stickersRatingDataSourceProvider, getConfigUseCasesProvider));
    this.giftsServerDataSourceProvider = DoubleCheck.provider(GiftsServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, provideIProtocolDataParserProvider));
    this.giftsRepositoryImplProvider = DoubleCheck.provider(GiftsRepositoryImpl_Factory.create(giftsServerDataSourceProvider));
    this.textUseCasesProvider = DoubleCheck.provider(TextUseCases_Factory.create());
    this.complimentsServerDataSourceProvider = DoubleCheck.provider(ComplimentsServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.connectionUseCasesProvider = DoubleCheck.provider(ConnectionUseCases_Factory.create(provideClientComponent$client_rx_frimMarketReleaseProvider));
    this.broadcastServerDataSourceProvider = DoubleCheck.provider(BroadcastServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, provideIProtocolDataParserProvider));
    this.videoStreamServerDataSourceProvider = DoubleCheck.provider(VideoStreamServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, provideIProtocolDataParserProvider));
    this.streamerWithdrawalServerDataSourceProvider = DoubleCheck.provider(StreamerWithdrawalServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.updateNotifierUseCasesProvider = DoubleCheck.provider(UpdateNotifierUseCases_Factory.create(getConfigUseCasesProvider, getICommonNavigatorProvider, getContextProvider));
    this.updateNotifierNavigatorProvider = DoubleCheck.provider(UpdateNotifierNavigator_Factory.create(getICommonNavigatorProvider));
    // The unscoped factory is stored first, and the DoubleCheck on the next line makes the bound
    // IBillingServerDataSource a single instance. The same pattern repeats for inner ads, rewarded
    // actions, in-app purchases, the resource loader repository and agreement use cases.
    this.billingServerDataSourceImplProvider = BillingServerDataSourceImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider);
    this.bindServerDataSourceProvider = DoubleCheck.provider(billingServerDataSourceImplProvider);
    // Inner ads and rewarded actions take serverDataSourceProvider, the ServerDataSource-typed
    // provider, rather than provideServerDataSource$client_rx_frimMarketReleaseProvider used by
    // the other data sources.
    this.innerAdsServerDataSourceImplProvider = InnerAdsServerDataSourceImpl_Factory.create(serverDataSourceProvider);
    this.bindsServerDataSourceProvider = DoubleCheck.provider(innerAdsServerDataSourceImplProvider);
    this.rewardedActionServerDataSourceImplProvider = RewardedActionServerDataSourceImpl_Factory.create(serverDataSourceProvider);
    this.bindServerDataSourceProvider2 = DoubleCheck.provider(rewardedActionServerDataSourceImplProvider);
    this.inAppPurchaseServerDataSourceProvider = InAppPurchaseServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, provideIProtocolDataParserProvider);
    this.bindIAPServerDataSourceProvider = DoubleCheck.provider(inAppPurchaseServerDataSourceProvider);
    this.storiesDataSourceProvider = DoubleCheck.provider(StoriesDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.storiesRepositoryProvider = DoubleCheck.provider(StoriesRepository_Factory.create(storiesDataSourceProvider));
    this.resourceLoaderServerDataSourceImplProvider = DoubleCheck.provider(ResourceLoaderServerDataSourceImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.resourceLoaderLocalDataSourceImplProvider = DoubleCheck.provider(ResourceLoaderLocalDataSourceImpl_Factory.create(getContextProvider));
    // Raw Provider casts bypass generic checking. The objects the two providers return must match
    // what ResourceLoaderRepositoryImpl_Factory expects, or the mismatch shows up as a
    // ClassCastException only when the repository is first created.
    this.resourceLoaderRepositoryImplProvider = ResourceLoaderRepositoryImpl_Factory.create((Provider) resourceLoaderServerDataSourceImplProvider, (Provider) resourceLoaderLocalDataSourceImplProvider);
    // Both inputs are already scoped, so the server and local resource loader sources are shared
    // with anything else that injects them.
    this.provideRepositoryProvider = DoubleCheck.provider(resourceLoaderRepositoryImplProvider);
    // Requires provideRepositoryProvider from the line above. Passing
    // resourceLoaderRepositoryImplProvider instead would build a separate repository for the use
    // cases.
    this.resourceLoaderUseCasesImplProvider = DoubleCheck.provider(ResourceLoaderUseCasesImpl_Factory.create(provideRepositoryProvider, getContextProvider, getDeviceInfoUseCasesProvider, getConfigUseCasesProvider, getPrefUseCasesProvider));
    this.onboardingServerDataSourceImplProvider = DoubleCheck.provider(OnboardingServerDataSourceImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.videoStreamCompetitionServerDataSourceImplProvider = DoubleCheck.provider(VideoStreamCompetitionServerDataSourceImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.videoStreamCompetitionRepositoryImplProvider = DoubleCheck.provider(VideoStreamCompetitionRepositoryImpl_Factory.create(videoStreamCompetitionServerDataSourceImplProvider));
    this.paidServiceServerDataSourceProvider = DoubleCheck.provider(PaidServiceServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.paidServiceRepositoryProvider = DoubleCheck.provider(PaidServiceRepository_Factory.create(paidServiceServerDataSourceProvider));
    this.anrDetectorProvider = DoubleCheck.provider(AnrDetector_Factory.create(getConfigUseCasesProvider));
    // The in-memory source factory is unscoped, but the repository around it is wrapped in
    // DoubleCheck. The result is exactly one in-memory source per component through this path: a
    // second repository instance would never be created to ask for another.
    this.interstitialAdsRepositoryImplProvider = DoubleCheck.provider(InterstitialAdsRepositoryImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, (Provider) InterstitialAdsInMemoryDataSource_Factory.create()));
    this.getResourcesProvider = new drug_vokrug_dagger_CoreComponent_getResourcesProvider(builder.coreComponent);
    // getResourcesProvider is assigned on the line just above because this is its first use in
    // this method.
    this.dynamicFeatureInstallerImplProvider = DoubleCheck.provider(DynamicFeatureInstallerImpl_Factory.create(getResourcesProvider, getICommonNavigatorProvider));
    this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserver_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    // Uses builder.appLifeCycleModule, so the builder must carry that module as well as
    // networkModule and coreComponent.
    this.getAppLifecycleObserverProvider = DoubleCheck.provider(AppLifeCycleModule_GetAppLifecycleObserverFactory.create(builder.appLifeCycleModule, appLifecycleObserverProvider));
    this.getSmilesComponentProvider = new drug_vokrug_dagger_CoreComponent_getSmilesComponent(builder.coreComponent);
    this.agreementUseCasesImplProvider = AgreementUseCasesImpl_Factory.create(getConfigUseCasesProvider);
    this.bindAgreementUseCasesProvider = DoubleCheck.provider(agreementUseCasesImplProvider);
    // Stored unscoped. Only the NetworkModule-provided IRichTextInteractor on the next line is a
    // single shared instance; each get() on this factory creates a new interactor.
    this.richTextInteractorProvider = RichTextInteractor_Factory.create(getContextProvider);
    this.provideRichTextInteractorProvider = DoubleCheck.provider(NetworkModule_ProvideRichTextInteractorFactory.create(builder.networkModule, richTextInteractorProvider));
  }

  @Override
  public void inject(Launcher activity) {
    // Delegates member injection; the providers used there must have been initialized before any
    // activity is injected.
    injectLauncher(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    // Same as the Launcher overload. Members come from the scoped providers, so every AuthActivity
    // injected by this component shares the same singletons.
    injectAuthActivity(activity);
  }

}
