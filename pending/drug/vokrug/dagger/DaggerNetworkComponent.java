package drug.vokrug.dagger;
import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;
import com.lannetia.ads.data.innerads.InnerAdsServerDataSourceImpl_Factory;
import com.lannetia.ads.data.interstitial.InterstitialAdsRepositoryImpl;
import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource;
import com.lannetia.ads.data.rewardedaction.RewardedActionServerDataSourceImpl_Factory;
import com.lannetia.anrdetector.AnrDetector;
import com.lannetia.auth.data.AuthRepository;
import com.lannetia.auth.data.AuthServerDataSource;
import com.lannetia.auth.data.PhoneChangeRepository;
import com.lannetia.auth.data.PhoneChangeServerDataSource;
import com.lannetia.auth.data.RegistrationRepository;
import com.lannetia.auth.domain.AgreementUseCasesImpl_Factory;
import com.lannetia.auth.domain.AuthUseCasesImpl;
import com.lannetia.auth.domain.ChangePhoneUseCasesImpl;
import com.lannetia.auth.presentation.AuthNavigatorImpl_Factory;
import com.lannetia.auth.social.GoogleAuthNavigator_Factory;
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator;
import com.lannetia.onboarding.data.OnboardingServerDataSourceImpl;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.IServerDataParser;
import drug.vokrug.account.data.AccountServerDataSource;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource;
import drug.vokrug.ads.data.AdsRepository;
import drug.vokrug.ads.data.AdsServerDataSource;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAcceptAgreementFragment;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAgreementBottomSheet;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAuthFragmentData;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAuthFragmentPhoto;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeChooseImagesBottomSheet;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentChangePhone;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentCity;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentIncomingCallPinVerification;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentLogin;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentPassRecovery;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentSmsVerification;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthFragmentWaitingForNewCode;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthLandingFragment;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthRegistrationFragment;
import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.billing.data.BillingServerDataSourceImpl_Factory;
import drug.vokrug.billing.data.IBillingServerDataSource;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import drug.vokrug.billing.data.InAppPurchaseServerDataSource_Factory;
import drug.vokrug.billing.data.PaidServiceRepository;
import drug.vokrug.billing.data.PaidServiceServerDataSource;
import drug.vokrug.broadcast.data.BroadcastServerDataSource;
import drug.vokrug.datetime.data.DateTimeRepository;
import drug.vokrug.datetime.domain.DateTimeUseCases;
import drug.vokrug.dfm.DynamicFeatureInstallerImpl;
import drug.vokrug.geofilter.data.GeoFilterRepositoryImpl;
import drug.vokrug.geofilter.domain.GeoFilterUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterRepository;
import drug.vokrug.gifts.data.GiftsRepositoryImpl;
import drug.vokrug.gifts.data.GiftsServerDataSource;
import drug.vokrug.image.ImageLoader;
import drug.vokrug.image.data.ImageGalleryDataSource;
import drug.vokrug.image.data.ImageRepository;
import drug.vokrug.image.data.ImageServerDataSource;
import drug.vokrug.image.data.ImageSlowCacheDataSource;
import drug.vokrug.image.data.QueueImageServerDataSource;
import drug.vokrug.image.data.RxSchedulersImageDataSource;
import drug.vokrug.image.domain.IImageRepository;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource;
import drug.vokrug.launcher.di.LauncherUIModule_GetLauncherFragment;
import drug.vokrug.location.data.LocationRepositoryImpl;
import drug.vokrug.location.domain.ILocationRepository;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.domain.LocationUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.data.ISupportServerDataSource;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource;
import drug.vokrug.navigation.MessagingNavigatorImpl;
import drug.vokrug.notifications.applifecycle.AppLifecycleObserver;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.saa.domain.ConnectionUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.ClientState;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.server.data.loading.IResourceLoaderRepository;
import drug.vokrug.server.data.loading.ResourceLoaderLocalDataSourceImpl;
import drug.vokrug.server.data.loading.ResourceLoaderRepositoryImpl_Factory;
import drug.vokrug.server.data.loading.ResourceLoaderServerDataSourceImpl;
import drug.vokrug.server.data.loading.ResourceLoaderUseCasesImpl;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.fcm.RemoteConfigComponent;
import drug.vokrug.utils.RichTextInteractor_Factory;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;

import javax.inject.Provider;

/**
 * Holds the NetworkComponent wiring as fields only. No field has an initializer, so each one stays
 * null until something assigns it, and reading one earlier ends in a NullPointerException when it
 * is used. The class is final, so a test cannot replace a provider by subclassing it.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  private CoreComponent coreComponent;

  private NetworkModule networkModule;

  private ClientRxNetworkModule clientRxNetworkModule;

  /**
   * Each Provider field holds a source of instances, not an instance. Under the javax.inject
   * contract, get() may hand back a new object on every call unless the binding is scoped, so two
   * reads should not be assumed to share state.
   */
  private Provider<ClientState> clientStateProvider;

  private Provider<ClientComponent> provideClientComponent$client_rx_frimMarketReleaseProvider;

  private Provider<CommandQueueComponent> commandQueueComponentProvider;

  private Provider<ConnectionUseCases> connectionUseCasesProvider;

  private Provider<NetworkFastInit> networkFastInitProvider;

  private Provider<IServerDataParser> provideIProtocolDataParserProvider;

  private Provider<IServerDataSource> provideServerDataSource$client_rx_frimMarketReleaseProvider;

  /**
   * This field is declared as the concrete factory class rather than as Provider, so only that
   * exact type can be stored in it. To wrap it, for instance in a caching Provider, the declared
   * type has to be widened first. The other fields typed by a _Factory class follow the same rule.
   */
  private UtilsNetworkModule_ProvideIDateTimeRepository$utils_frimMarketReleaseFactory
      provideIDateTimeRepository$utils_frimMarketReleaseProvider;

  private Provider<DateTimeRepository> dateTimeRepositoryProvider;

  private Provider<DateTimeUseCases> dateTimeUseCasesProvider;

  private UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory
      provideIDateTimeUseCases$utils_frimMarketReleaseProvider;

  /**
   * This field is typed by the adapter class itself rather than by Provider. Every
   * drug_vokrug_dagger_CoreComponent_ field below has the same limit on what can be assigned.
   */
  private drug_vokrug_dagger_CoreComponent_getContext getContextProvider;

  private Provider<AdsRepository> adsRepositoryProvider;

  private Provider<AdsServerDataSource> adsServerDataSourceProvider;

  /**
   * The 2 suffix only keeps the names apart. This field holds IAdsServerDataSource, while
   * adsServerDataSourceProvider above holds the concrete AdsServerDataSource. When changing either
   * one, go by the declared type, not the name.
   */
  private Provider<IAdsServerDataSource> adsServerDataSourceProvider2;

  /**
   * The same naming rule applies here. This is the IAdsRepository field, and adsRepositoryProvider
   * holds the concrete AdsRepository.
   */
  private Provider<IAdsRepository> adsRepositoryProvider2;

  private Provider<AnrDetector> anrDetectorProvider;

  /**
   * This field is the raw factory, and bindServerDataSourceProvider below carries the
   * IBillingServerDataSource view. They are two fields, so replacing the factory does not change
   * what the interface field holds.
   */
  private BillingServerDataSourceImpl_Factory billingServerDataSourceImplProvider;

  private Provider<IBillingServerDataSource> bindServerDataSourceProvider;

  /**
   * This pairs with bindIAPServerDataSourceProvider in the same way: the factory here, the
   * IInAppPurchaseServerDataSource view below it.
   */
  private InAppPurchaseServerDataSource_Factory inAppPurchaseServerDataSourceProvider;

  private Provider<IInAppPurchaseServerDataSource> bindIAPServerDataSourceProvider;

  private Provider<PaidServiceServerDataSource> paidServiceServerDataSourceProvider;

  private Provider<PaidServiceRepository> paidServiceRepositoryProvider;

  private Provider<AccountServerDataSource> accountServerDataSourceProvider;

  private Provider<AuthServerDataSource> authServerDataSourceProvider;

  private Provider<LoginService> loginServiceProvider;

  private Provider<ILoginService> provideLoginServiceProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<RegistrationRepository> registrationRepositoryProvider;

  private Provider<PhoneChangeServerDataSource> phoneChangeServerDataSourceProvider;

  private Provider<PhoneChangeRepository> phoneChangeRepositoryProvider;

  /**
   * This holds a Provider of the subcomponent Builder, not a built subcomponent. Nothing at
   * fragment level exists until a builder is taken from it and built. The Auth UI builder
   * providers that follow are held the same way, one field per screen or sheet.
   */
  private Provider<LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent.Builder> launcherFragmentSubcomponentBuilderProvider;

  private Provider<AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Builder> authFragmentPhotoSubcomponentBuilderProvider;

  private Provider<AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder> chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Builder> authFragmentChangePhoneSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Builder> landingAuthFragmentSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Builder> authFragmentLoginSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Builder> authFragmentRegSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Builder> authFragmentPassRecoverySubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Builder> authFragmentSmsVerificationSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Builder> authFragmentIncomingCallPinVerificationInfoSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Builder> authFragmentIncomingCallPinVerificationSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Builder> authFragmentWaitingForNewCodeSubcomponentBuilderProvider;

  private Provider<AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Builder> authFragmentCitySubcomponentBuilderProvider;

  private Provider<AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Builder> authFragmentDataSubcomponentBuilderProvider;

  private Provider<AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Builder> acceptAgreementAuthFragmentSubcomponentBuilderProvider;

  private Provider<AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Builder> authAgreementBottomSheetSubcomponentBuilderProvider;

  private Provider<MessagingNavigatorImpl> messagingNavigatorImplProvider;

  private Provider<ResourceLoaderServerDataSourceImpl> resourceLoaderServerDataSourceImplProvider;

  private Provider<ResourceLoaderLocalDataSourceImpl> resourceLoaderLocalDataSourceImplProvider;

  /**
   * This is the factory for the resource loader repository. provideRepositoryProvider below is the
   * separate field typed by IResourceLoaderRepository.
   */
  private ResourceLoaderRepositoryImpl_Factory resourceLoaderRepositoryImplProvider;

  private Provider<IResourceLoaderRepository> provideRepositoryProvider;

  /**
   * The concrete navigator factory lives here, and provideAuthNavigatorProvider holds the
   * IAuthNavigator side.
   */
  private AuthNavigatorImpl_Factory authNavigatorImplProvider;

  private Provider<IAuthNavigator> provideAuthNavigatorProvider;

  private Provider<ResourceLoaderUseCasesImpl> resourceLoaderUseCasesImplProvider;

  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private Provider<IAppLifecycleObserver> getAppLifecycleObserverProvider;

  private Provider<GiftsServerDataSource> giftsServerDataSourceProvider;

  private Provider<GiftsRepositoryImpl> giftsRepositoryImplProvider;

  /**
   * Only the Google navigator factory is held here. The field below is typed by the broader
   * IMobileServiceAuthNavigator interface.
   */
  private GoogleAuthNavigator_Factory googleAuthNavigatorProvider;

  private Provider<IMobileServiceAuthNavigator> provideGoogleAuthNavigatorProvider;

  private Provider<AppClientComponent> appClientComponentProvider;

  private Provider<BadgesComponent> badgesComponentProvider;

  private Provider<ResourceQueueComponent> resourceQueueComponentProvider;

  private AgreementUseCasesImpl_Factory agreementUseCasesImplProvider;

  private Provider<IAgreementUseCases> bindAgreementUseCasesProvider;

  private Provider<AuthUseCasesImpl> authUseCasesImplProvider;

  private Provider<ChangePhoneUseCasesImpl> changePhoneUseCasesImplProvider;

  private Provider<GeoFilterRepositoryImpl> geoFilterRepositoryImplProvider;

  private Provider<IGeoFilterRepository> provideGeoFilterRepoProvider;

  private Provider<GeoFilterUseCases> geoFilterUseCasesProvider;

  private Provider<ImageStorageComponent> imageStorageComponentProvider;

  private Provider<ImageServerDataSource> imageServerDataSourceProvider;

  private Provider<ImageGalleryDataSource> imageGalleryDataSourceProvider;

  private Provider<QueueImageServerDataSource> queueImageServerDataSourceProvider;

  private Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider;

  private Provider<RxSchedulersImageDataSource> rxSchedulersImageDataSourceProvider;

  private Provider<ImageRepository> imageRepositoryProvider;

  /**
   * This is the IImageRepository field. imageRepositoryProvider above is typed by the concrete
   * ImageRepository, and the two are assigned separately.
   */
  private Provider<IImageRepository> provideIImageRepository$client_rx_frimMarketReleaseProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<ImageUseCases> imageUseCasesProvider;

  private Provider<RegionsComponent> regionsComponentProvider;

  private Provider<ISymbolFilterDataSource> provideISymbolFilterDataSourceProvider;

  /**
   * This field is typed by the ILocationRepository interface, while the next one is typed by
   * LocationRepositoryImpl. They are two independent fields, so changing one does not update the
   * other.
   */
  private Provider<ILocationRepository> getLocationRepositoryProvider;

  private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

  /**
   * LocationUseCases here is the concrete type. provideLocationUseCasesProvider further down is
   * the ILocationUseCases field.
   */
  private Provider<LocationUseCases> locationUseCasesProvider;

  private drug_vokrug_dagger_CoreComponent_getImageFastCacheDataSource getImageFastCacheDataSourceProvider;

  private drug_vokrug_dagger_CoreComponent_getICommonNavigator getICommonNavigatorProvider;

  private drug_vokrug_dagger_CoreComponent_getPrefUseCases getPrefUseCasesProvider;

  private drug_vokrug_dagger_CoreComponent_getLocationServicesUseCases getLocationServicesUseCasesProvider;

  private drug_vokrug_dagger_CoreComponent_getResourcesProvider getResourcesProvider;

  private drug_vokrug_dagger_CoreComponent_getSmsRetrieverUseCases getSmsRetrieverUseCasesProvider;

  private drug_vokrug_dagger_CoreComponent_getConfigUseCases getConfigUseCasesProvider;

  private Provider<IRegionUseCases> provideRegionUseCasesProvider;

  private drug_vokrug_dagger_CoreComponent_getDeviceInfoUseCases getDeviceInfoUseCasesProvider;

  private drug_vokrug_dagger_CoreComponent_getHardwareInfoUseCases getHardwareInfoUseCasesProvider;

  private drug_vokrug_dagger_CoreComponent_getBuildInfoProvider getBuildInfoProvider;

  private drug_vokrug_dagger_CoreComponent_getAuthStatUseCase getAuthStatUseCaseProvider;

  private drug_vokrug_dagger_CoreComponent_getIDBWrapper getIDBWrapperProvider;

  private drug_vokrug_dagger_CoreComponent_getRenderScriptProvider getRenderScriptProvider;

  private drug_vokrug_dagger_CoreComponent_getSmilesComponent getSmilesComponentProvider;

  /**
   * This pairs with locationUseCasesProvider: it is the interface-typed field, held separately
   * from the concrete one.
   */
  private Provider<ILocationUseCases> provideLocationUseCasesProvider;

  /**
   * The IChangePhoneUseCases view is kept apart from changePhoneUseCasesImplProvider, which holds
   * ChangePhoneUseCasesImpl.
   */
  private Provider<IChangePhoneUseCases> provideChangePhoneUseCasesProvider;

  private Provider<IZoneQuizDataSource> provideIZoneQuizDataSourceProvider;

  private Provider<DynamicFeatureInstallerImpl> dynamicFeatureInstallerImplProvider;

  /**
   * The IMessagingNavigator field is distinct from messagingNavigatorImplProvider, which is typed
   * by MessagingNavigatorImpl.
   */
  private Provider<IMessagingNavigator> provideMessagingNavigatorProvider;

  private RewardedActionServerDataSourceImpl_Factory rewardedActionServerDataSourceImplProvider;

  /**
   * The name is shared with bindServerDataSourceProvider, but this field supplies
   * IRewardedActionServerDataSource, not the billing source. The two are separate bindings, and
   * editing one leaves the other as it is.
   */
  private Provider<IRewardedActionServerDataSource> bindServerDataSourceProvider2;

  private InnerAdsServerDataSourceImpl_Factory innerAdsServerDataSourceImplProvider;

  /**
   * This is bindsServerDataSourceProvider with an s, typed by IInnerAdsServerDataSource. It is a
   * third, distinct field from the two bindServerDataSource providers.
   */
  private Provider<IInnerAdsServerDataSource> bindsServerDataSourceProvider;

  private Provider<InterstitialAdsRepositoryImpl> interstitialAdsRepositoryImplProvider;

  private Provider<OnboardingServerDataSourceImpl> onboardingServerDataSourceImplProvider;

  private Provider<ComplimentsServerDataSource> complimentsServerDataSourceProvider;

  private Provider<GeoSearchServerDataSource> geoSearchServerDataSourceProvider;

  private drug_vokrug_dagger_CoreComponent_getIMemoryManager getIMemoryManagerProvider;

  private drug_vokrug_dagger_CoreComponent_getAuthStorage getAuthStorageProvider;

  private RichTextInteractor_Factory richTextInteractorProvider;

  /**
   * The interface view of the rich text interactor is held here, apart from the
   * RichTextInteractor_Factory field above it.
   */
  private Provider<IRichTextInteractor> provideRichTextInteractorProvider;

  private Provider<BroadcastServerDataSource> broadcastServerDataSourceProvider;

  private Provider<ISupportServerDataSource> provideSupportServerDataSourceProvider;

  private Provider<ISupportRepository> provideSupportRepositoryProvider;

  private Provider<ISupportNavigator> provideSupportNavigatorProvider;

  private Provider<ISupportUseCases> provideSupportUseCasesProvider;

  private Provider<InnerSubscriptionServerDataSource> innerSubscriptionServerDataSourceProvider;

  private drug_vokrug_dagger_CoreComponent_getAppStateComponent getAppStateComponentProvider;

  private Provider<RemoteConfigComponent> remoteConfigComponentProvider;
}
