/*
 * Builds and hands out the network-side object graph and injects the launcher and auth activities
 * and their fragments, on top of a parent CoreComponent. The nested Builder collects modules and
 * the parent, and the constructor then runs initialize and initialize2 in that order. Each of
 * those methods assigns providers in dependency order, and most are wrapped in DoubleCheck so each
 * object is created once per component instance. Objects owned by the parent are fetched on every
 * call through small adapters that reject null. Activity injection gives each activity a
 * DispatchingAndroidInjector whose map sends each fragment class to a per-screen subcomponent
 * builder. Those subcomponents read the enclosing component's fields to build view models and fill
 * fragment members.
 */
package drug.vokrug.dagger;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableMap;
import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;
import com.lannetia.ads.data.innerads.InnerAdsServerDataSourceImpl_Factory;
import com.lannetia.ads.data.interstitial.InterstitialAdsInMemoryDataSource_Factory;
import com.lannetia.ads.data.interstitial.InterstitialAdsRepositoryImpl;
import com.lannetia.ads.data.interstitial.InterstitialAdsRepositoryImpl_Factory;
import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource;
import com.lannetia.ads.data.rewardedaction.RewardedActionServerDataSourceImpl_Factory;
import com.lannetia.ads.di.InnerAdsNetworkDataSourceDecoratorModule;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository;
import com.lannetia.anrdetector.AnrDetector;
import com.lannetia.anrdetector.AnrDetector_Factory;
import com.lannetia.anrdetector.IAnrDetector;
import com.lannetia.auth.dagger.AuthLandingViewModelModule;
import com.lannetia.auth.dagger.AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory;
import com.lannetia.auth.dagger.AuthLandingViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.data.AuthRepository;
import com.lannetia.auth.data.AuthRepository_Factory;
import com.lannetia.auth.data.AuthServerDataSource;
import com.lannetia.auth.data.AuthServerDataSource_Factory;
import com.lannetia.auth.data.PhoneChangeRepository;
import com.lannetia.auth.data.PhoneChangeRepository_Factory;
import com.lannetia.auth.data.PhoneChangeServerDataSource;
import com.lannetia.auth.data.PhoneChangeServerDataSource_Factory;
import com.lannetia.auth.data.RegistrationRepository;
import com.lannetia.auth.data.RegistrationRepository_Factory;
import com.lannetia.auth.domain.AgreementUseCasesImpl_Factory;
import com.lannetia.auth.domain.AuthUseCasesImpl;
import com.lannetia.auth.domain.AuthUseCasesImpl_Factory;
import com.lannetia.auth.domain.ChangePhoneUseCasesImpl;
import com.lannetia.auth.domain.ChangePhoneUseCasesImpl_Factory;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragment;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_AuthStatSourceFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_AuthTypeFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_ProvideViewModelFactory;
import com.lannetia.auth.presentation.AcceptAgreementViewModel;
import com.lannetia.auth.presentation.AcceptAgreementViewModel_Factory;
import com.lannetia.auth.presentation.AuthAgreementBSViewModel;
import com.lannetia.auth.presentation.AuthAgreementBSViewModel_Factory;
import com.lannetia.auth.presentation.AuthAgreementBottomSheet;
import com.lannetia.auth.presentation.AuthIncomingCallVerificationViewModelImpl;
import com.lannetia.auth.presentation.AuthIncomingCallVerificationViewModelImpl_Factory;
import com.lannetia.auth.presentation.AuthLandingViewModelImpl;
import com.lannetia.auth.presentation.AuthLandingViewModelImpl_Factory;
import com.lannetia.auth.presentation.AuthNavigatorImpl_Factory;
import com.lannetia.auth.presentation.AuthSmsVerificationViewModelImpl;
import com.lannetia.auth.presentation.AuthSmsVerificationViewModelImpl_Factory;
import com.lannetia.auth.presentation.ChangePhoneViewModelImpl;
import com.lannetia.auth.presentation.ChangePhoneViewModelImpl_Factory;
import com.lannetia.auth.presentation.IAcceptAgreementViewModel;
import com.lannetia.auth.presentation.IAuthAgreementBSViewModel;
import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel;
import com.lannetia.auth.presentation.IAuthLandingViewModel;
import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel;
import com.lannetia.auth.presentation.IChangePhoneViewModel;
import com.lannetia.auth.presentation.LandingAuthFragment;
import com.lannetia.auth.presentation.LandingAuthFragment_MembersInjector;
import com.lannetia.auth.presentation.SocialAuthFragment;
import com.lannetia.auth.presentation.SocialAuthViewModelImpl;
import com.lannetia.auth.presentation.SocialAuthViewModelImpl_Factory;
import com.lannetia.auth.presentation.SocialAuthViewModelModule;
import com.lannetia.auth.presentation.SocialAuthViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.presentation.SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory;
import com.lannetia.auth.presentation.SocialAuthViewModelModule_ProvideStatSourceFactory;
import com.lannetia.auth.social.GoogleAuthNavigator_Factory;
import com.lannetia.auth.social.domain.SocialAuthUseCases_Factory;
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator;
import com.lannetia.auth.social.presentation.ISocialAuthViewModel;
import com.lannetia.auth.social.presentation.YandexAuthNavigator;
import com.lannetia.auth.social.presentation.YandexAuthNavigator_Factory;
import com.lannetia.billing.sales.data.SalesDataSource;
import com.lannetia.billing.sales.data.SalesDataSource_Factory;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.onboarding.data.IOnboardingServerDataSource;
import com.lannetia.onboarding.data.OnboardingServerDataSourceImpl;
import com.lannetia.onboarding.data.OnboardingServerDataSourceImpl_Factory;
import com.lannetia.services.location.domain.ILocationServiceUseCases;
import com.lannetia.stat.domain.IStatUseCases;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.IServerDataParser;
import drug.vokrug.account.data.AccountServerDataSource;
import drug.vokrug.account.data.AccountServerDataSource_Factory;
import drug.vokrug.activity.Launcher;
import drug.vokrug.activity.Launcher_MembersInjector;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.activity.auth.AuthActivity_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentChangePhone;
import drug.vokrug.activity.auth.AuthFragmentChangePhone_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentCity;
import drug.vokrug.activity.auth.AuthFragmentData;
import drug.vokrug.activity.auth.AuthFragmentLogin;
import drug.vokrug.activity.auth.AuthFragmentPassRecovery;
import drug.vokrug.activity.auth.AuthFragmentPhoneInput_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentPhoto;
import drug.vokrug.activity.auth.AuthFragmentPhotoSelectorHolder_MembersInjector;
import drug.vokrug.activity.auth.AuthFragmentReg;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.activity.auth.ChangePhoneActivity;
import drug.vokrug.activity.auth.ChangePhoneActivity_MembersInjector;
import drug.vokrug.activity.material.main.StackHolder;
import drug.vokrug.activity.material.main.StackHolder_Factory;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource_Factory;
import drug.vokrug.ads.data.AdsRepository;
import drug.vokrug.ads.data.AdsRepository_Factory;
import drug.vokrug.ads.data.AdsServerDataSource;
import drug.vokrug.ads.data.AdsServerDataSource_Factory;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAcceptAgreementFragment;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAgreementBottomSheet;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAuthFragmentData;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAuthFragmentPhoto;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeChooseImagesBottomSheet;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeSocialAuthFragment;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeStorageAccessBottomSheet;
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
import drug.vokrug.auth.dagger.AuthViewModelModule;
import drug.vokrug.auth.dagger.AuthViewModelModule_ProvideChangePhoneViewModelFactory;
import drug.vokrug.auth.dagger.AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory;
import drug.vokrug.auth.dagger.AuthViewModelModule_ProvideSmsVerificationViewModelFactory;
import drug.vokrug.auth.dagger.ChooseImagesNavigatorDataFragmentModule;
import drug.vokrug.auth.dagger.ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory;
import drug.vokrug.auth.dagger.ChooseImagesNavigatorPhotoFragmentModule;
import drug.vokrug.auth.dagger.ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory;
import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification;
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerificationInfo;
import drug.vokrug.auth.presentation.AuthFragmentIncomingCallPinVerification_MembersInjector;
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification;
import drug.vokrug.auth.presentation.AuthFragmentSmsVerification_MembersInjector;
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode;
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode_MembersInjector;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.auth.presentation.SocialAuthNavigator;
import drug.vokrug.billing.data.BillingServerDataSourceImpl_Factory;
import drug.vokrug.billing.data.IBillingServerDataSource;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import drug.vokrug.billing.data.InAppPurchaseServerDataSource_Factory;
import drug.vokrug.billing.data.PaidServiceRepository;
import drug.vokrug.billing.data.PaidServiceRepository_Factory;
import drug.vokrug.billing.data.PaidServiceServerDataSource;
import drug.vokrug.billing.data.PaidServiceServerDataSource_Factory;
import drug.vokrug.billing.domain.IPaidServiceRepository;
import drug.vokrug.broadcast.data.BroadcastServerDataSource;
import drug.vokrug.broadcast.data.BroadcastServerDataSource_Factory;
import drug.vokrug.broadcast.data.IBroadcastDataSource;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.data.DateTimeRepository;
import drug.vokrug.datetime.data.DateTimeRepository_Factory;
import drug.vokrug.datetime.domain.DateTimeUseCases;
import drug.vokrug.datetime.domain.DateTimeUseCases_Factory;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.dfm.DynamicFeatureInstallerImpl;
import drug.vokrug.dfm.DynamicFeatureInstallerImpl_Factory;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.geofilter.data.GeoFilterRepositoryImpl;
import drug.vokrug.geofilter.data.GeoFilterRepositoryImpl_Factory;
import drug.vokrug.geofilter.domain.GeoFilterUseCases;
import drug.vokrug.geofilter.domain.GeoFilterUseCases_Factory;
import drug.vokrug.geofilter.domain.IGeoFilterRepository;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.GeoFilterNavigatorImpl;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gifts.data.GiftsRepositoryImpl;
import drug.vokrug.gifts.data.GiftsRepositoryImpl_Factory;
import drug.vokrug.gifts.data.GiftsServerDataSource;
import drug.vokrug.gifts.data.GiftsServerDataSource_Factory;
import drug.vokrug.gifts.domain.IGiftsRepository;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.ImageLoader;
import drug.vokrug.image.ImageLoader_Factory;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.image.data.ImageGalleryDataSource;
import drug.vokrug.image.data.ImageGalleryDataSource_Factory;
import drug.vokrug.image.data.ImageRepository;
import drug.vokrug.image.data.ImageRepository_Factory;
import drug.vokrug.image.data.ImageServerDataSource;
import drug.vokrug.image.data.ImageServerDataSource_Factory;
import drug.vokrug.image.data.ImageSlowCacheDataSource;
import drug.vokrug.image.data.ImageSlowCacheDataSource_Factory;
import drug.vokrug.image.data.QueueImageServerDataSource;
import drug.vokrug.image.data.QueueImageServerDataSource_Factory;
import drug.vokrug.image.data.RxSchedulersImageDataSource;
import drug.vokrug.image.data.RxSchedulersImageDataSource_Factory;
import drug.vokrug.image.domain.IImageRepository;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.image.domain.ImageUseCases_Factory;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource;
import drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource_Factory;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;
import drug.vokrug.kgdeviceinfo.domain.IDeviceInfoDataSource;
import drug.vokrug.kgdeviceinfo.domain.IDeviceTrackerDataSource;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.launcher.di.LauncherUIModule_GetLauncherFragment;
import drug.vokrug.launcher.presentation.ILauncherViewModel;
import drug.vokrug.launcher.presentation.LauncherFragment;
import drug.vokrug.launcher.presentation.LauncherViewModelImpl;
import drug.vokrug.launcher.presentation.LauncherViewModelImpl_Factory;
import drug.vokrug.launcher.presentation.LauncherViewModelModule;
import drug.vokrug.launcher.presentation.LauncherViewModelModule_ProvideLauncherViewModelFactory;
import drug.vokrug.location.data.LocationRepositoryImpl;
import drug.vokrug.location.data.LocationRepositoryImpl_Factory;
import drug.vokrug.location.domain.ILocationRepository;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.domain.LocationUseCases;
import drug.vokrug.location.domain.LocationUseCases_Factory;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.location.navigator.LocationNavigatorImpl;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.data.ISupportServerDataSource;
import drug.vokrug.messaging.chat.data.SupportRepositoryImpl;
import drug.vokrug.messaging.chat.data.SupportRepositoryImpl_Factory;
import drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl;
import drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl_Factory;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.domain.SupportUseCasesImpl;
import drug.vokrug.messaging.chat.domain.SupportUseCasesImpl_Factory;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chat.navigator.SupportNavigator;
import drug.vokrug.messaging.chat.navigator.SupportNavigator_Factory;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource;
import drug.vokrug.messaging.compliments.data.ComplimentsServerDataSource_Factory;
import drug.vokrug.messaging.dagger.MessagingNetworkModule;
import drug.vokrug.navigation.MessagingNavigatorImpl;
import drug.vokrug.navigation.MessagingNavigatorImpl_Factory;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.navigation.UpdateNotifierNavigator_Factory;
import drug.vokrug.notifications.applifecycle.AppLifeCycleModule;
import drug.vokrug.notifications.applifecycle.AppLifeCycleModule_GetAppLifecycleObserverFactory;
import drug.vokrug.notifications.applifecycle.AppLifecycleObserver;
import drug.vokrug.notifications.applifecycle.AppLifecycleObserver_Factory;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.saa.domain.ConnectionUseCases;
import drug.vokrug.saa.domain.ConnectionUseCases_Factory;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.ClientState;
import drug.vokrug.server.data.ClientState_Factory;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.server.data.CommandQueueComponent_Factory;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.server.data.ServerDataSource;
import drug.vokrug.server.data.ServerDataSource_Factory;
import drug.vokrug.server.data.loading.IResourceLoaderRepository;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.server.data.loading.ResourceLoaderLocalDataSourceImpl;
import drug.vokrug.server.data.loading.ResourceLoaderLocalDataSourceImpl_Factory;
import drug.vokrug.server.data.loading.ResourceLoaderRepositoryImpl_Factory;
import drug.vokrug.server.data.loading.ResourceLoaderServerDataSourceImpl;
import drug.vokrug.server.data.loading.ResourceLoaderServerDataSourceImpl_Factory;
import drug.vokrug.server.data.loading.ResourceLoaderUseCasesImpl;
import drug.vokrug.server.data.loading.ResourceLoaderUseCasesImpl_Factory;
import drug.vokrug.settings.ISystemSettingsNavigator;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.stickers.data.StickersRatingDataSource;
import drug.vokrug.stickers.data.StickersRatingDataSource_Factory;
import drug.vokrug.stickers.data.StickersRepositoryImpl;
import drug.vokrug.stickers.data.StickersRepositoryImpl_Factory;
import drug.vokrug.stickers.data.StickersServerDataSource;
import drug.vokrug.stickers.data.StickersServerDataSource_Factory;
import drug.vokrug.stickers.domain.IStickersRepository;
import drug.vokrug.stories.data.StoriesRepository;
import drug.vokrug.stories.data.StoriesRepository_Factory;
import drug.vokrug.stories.data.server.StoriesDataSource;
import drug.vokrug.stories.data.server.StoriesDataSource_Factory;
import drug.vokrug.stories.domain.IStoriesRepository;
import drug.vokrug.symbolfilter.data.SymbolFilterServerDataSource;
import drug.vokrug.symbolfilter.data.SymbolFilterServerDataSource_Factory;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.LoginService_Factory;
import drug.vokrug.system.MetaTracker;
import drug.vokrug.system.ServerSystemInfoListener;
import drug.vokrug.system.ServerSystemInfoListener_Factory;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.system.UserStateComponent_Factory;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.AppClientComponent_Factory;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.ImageStorageComponent_Factory;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.RegionsComponent_Factory;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.ResourceQueueComponent_Factory;
import drug.vokrug.system.component.ShortcutComponent;
import drug.vokrug.system.component.TimerComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.badges.BadgesComponent_Factory;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.system.fcm.RemoteConfigComponent;
import drug.vokrug.system.fcm.RemoteConfigComponent_Factory;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.text.domain.TextUseCases;
import drug.vokrug.text.domain.TextUseCases_Factory;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.bottomsheet.edittext.ITextEditBottomSheetView;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetModule_ContributeTextEditBottomSheet;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenter;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenterModule;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenterModule_GetBundleFactory;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenter_Factory;
import drug.vokrug.update.domain.UpdateNotifierUseCases;
import drug.vokrug.update.domain.UpdateNotifierUseCases_Factory;
import drug.vokrug.utils.RichTextInteractor_Factory;
import drug.vokrug.utils.ServerDataParser;
import drug.vokrug.utils.ServerDataParser_Factory;
import drug.vokrug.video.dagger.VideoStreamCompetitionDataSourceDecoratorModule;
import drug.vokrug.video.data.StreamerWithdrawalServerDataSource;
import drug.vokrug.video.data.StreamerWithdrawalServerDataSource_Factory;
import drug.vokrug.video.data.VideoStreamCompetitionRepositoryImpl;
import drug.vokrug.video.data.VideoStreamCompetitionRepositoryImpl_Factory;
import drug.vokrug.video.data.VideoStreamCompetitionServerDataSourceImpl;
import drug.vokrug.video.data.VideoStreamCompetitionServerDataSourceImpl_Factory;
import drug.vokrug.video.data.server.VideoStreamServerDataSource;
import drug.vokrug.video.data.server.VideoStreamServerDataSource_Factory;
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository;
import drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet;
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet_MembersInjector;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource;
import drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource_Factory;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;
import java.util.Map;
import javax.inject.Provider;
import mvp.DataProviderManager;
import mvp.PresenterManager;
import mvp.StorageManager;

/**
 * Holds the NetworkComponent wiring. No field has an initializer, so each one stays
 * null until something assigns it, and reading one earlier ends in a NullPointerException when it
 * is used. The class is final, so a test cannot replace a provider by subclassing it.
 *
 * Wires the network-side objects for the app. Objects owned by CoreComponent come in through small
 * delegating providers that are not cached here. Almost everything built in this class is wrapped
 * in DoubleCheck, so it is created lazily on the first get() and then reused for the life of this
 * component instance.
 *
 * Object graph behind NetworkComponent. Nearly every dependency is held as a Provider wrapped in
 * DoubleCheck.provider, so the first get() creates the instance and every later get() on the same
 * component returns that same instance. Fields typed as a bare *_Factory are unscoped: each get()
 * on them builds a new object.
 *
 * Hands out network-scope objects in two ways. Getters backed by a Provider field return whatever
 * that provider yields. Getters that read coreComponent pass the parent's object through after a
 * null check. Every getter of the second kind throws NullPointerException if coreComponent is null
 * when it is called.
 *
 * Component behind NetworkComponent. Each getter either calls get() on a provider field or
 * delegates to coreComponent. Delegated results are null-checked before they are returned.
 *
 * Holds the providers shared by the auth screens; each nested builder/impl pair wires one screen
 * type and reads these fields through the enclosing instance.
 *
 * Generated dependency injection component. Holds the subcomponent implementations and
 * builders for the authentication screens, wiring their view models, use cases and navigation
 * to the shared component.
 *
 * Wires the auth screens. Each subcomponent is an inner class that reads this component's provider
 * fields and coreComponent directly. Those fields must be set before any subcomponent is built or
 * injected.
 *
 * Objects owned by CoreComponent are reached through the small Provider adapters in this class.
 * Each adapter forwards to one CoreComponent accessor and refuses a null result.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * Source of the app-wide dependencies. Every delegating getter and injector calls it again on
   * each use, so nothing from it is held here.
   *
   * Supplies the auth stat use case and the common navigator. These are looked up again on every
   * fragment injection rather than cached in a field.
   */
  private CoreComponent coreComponent;

  /**
   * Kept only for the two getters that call NetworkModule proxy methods directly, for the location
   * navigator and the connection use cases. The factories built in initialize and initialize2 were
   * given builder.networkModule instead, so replacing this field later would not change what those
   * factories produce.
   */
  private NetworkModule networkModule;

  /**
   * Kept for the same reason as networkModule. The factories got builder.clientRxNetworkModule,
   * and this copy serves only getIImageUseCases, which passes the cached ImageUseCases through the
   * module on every call.
   */
  private ClientRxNetworkModule clientRxNetworkModule;

  /**
   * Cached client state built from the parent's context. Its only consumer here is the client
   * component factory, so the first client-component get() also creates it.
   */
  private Provider<ClientState> clientStateProvider;

  /**
   * Client component at the root of the network graph. The command queue, the concrete server data
   * source, regions, auth use cases, login service, resource queue, app client, image server
   * source, system info listener, NetworkFastInit and connection use cases are built on it.
   * DoubleCheck means the first get() creates it from the client state and context, and every
   * consumer in this component then shares that one instance.
   */
  private Provider<ClientComponent> provideClientComponent$client_rx_frimMarketReleaseProvider;

  /**
   * Cached command queue over the client component. The concrete server data source takes both
   * this queue and the client component.
   */
  private Provider<CommandQueueComponent> commandQueueComponentProvider;

  /**
   * Concrete connection use cases, cached. getConnectionUseCases passes this one instance through
   * NetworkModule on each call, and Launcher injection goes through that getter.
   */
  private Provider<ConnectionUseCases> connectionUseCasesProvider;

  /**
   * NetworkFastInit takes the image loader, the client component and the server system info
   * listener, so its first get() forces all three and, through the loader, the whole image chain.
   */
  private Provider<NetworkFastInit> networkFastInitProvider;

  /**
   * IServerDataParser view that NetworkModule produces from the cached ServerDataParser. The auth,
   * gifts, broadcast, video stream and in-app purchase server sources read the parser through this
   * field.
   */
  private Provider<IServerDataParser> provideIProtocolDataParserProvider;

  /**
   * Interface view of the concrete server data source, produced by ClientRxNetworkModule and
   * cached. Most server-side sources in this class are built on this view, but the inner-ads and
   * rewarded-action sources take the concrete serverDataSourceProvider instead.
   */
  private Provider<IServerDataSource> provideServerDataSource$client_rx_frimMarketReleaseProvider;

  /**
   * Not wrapped in DoubleCheck: each get() calls the module's provide method again with the cached
   * DateTimeRepository. It is assigned inside the argument list of the DateTimeUseCases factory in
   * initialize and has no other reader in this class.
   */
  private UtilsNetworkModule_ProvideIDateTimeRepository$utils_frimMarketReleaseFactory
      provideIDateTimeRepository$utils_frimMarketReleaseProvider;

  /**
   * One DateTimeRepository per component, created with no inputs the first time DateTimeUseCases
   * is built.
   */
  private Provider<DateTimeRepository> dateTimeRepositoryProvider;

  /**
   * Concrete date-time use cases, cached. Both IDateTimeUseCases routes, the unscoped provider
   * below and the getIDateTimeUseCases getter, hand this single instance to UtilsNetworkModule.
   */
  private Provider<DateTimeUseCases> dateTimeUseCasesProvider;

  /**
   * Unscoped route to IDateTimeUseCases: each get() reruns the module method on the cached
   * DateTimeUseCases. The server data parser, LoginService, and the SMS-verification,
   * waiting-for-new-code and incoming-call view model factories read it.
   */
  private UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory
      provideIDateTimeUseCases$utils_frimMarketReleaseProvider;

  /**
   * Adapter over coreComponent.getContext(). It asks the parent on every get() and throws
   * NullPointerException if the parent returns null. Client state, client component, regions,
   * resource queue, image storage, badges, the image sources and several use cases take it.
   */
  private drug_vokrug_dagger_CoreComponent_getContext getContextProvider;

  /**
   * Concrete ads repository built from the concrete adsServerDataSourceProvider, not from the
   * IAdsServerDataSource view. adsRepositoryProvider2 exposes it to callers through NetworkModule.
   */
  private Provider<AdsRepository> adsRepositoryProvider;

  /**
   * Concrete ads server data source on the IServerDataSource view. The ads repository and the
   * IAdsServerDataSource view both draw from this one cached instance.
   */
  private Provider<AdsServerDataSource> adsServerDataSourceProvider;

  /**
   * The 2 suffix only keeps the names apart. This field holds IAdsServerDataSource, while
   * adsServerDataSourceProvider above holds the concrete AdsServerDataSource. When changing either
   * one, go by the declared type, not the name.
   *
   * Same server data source as adsServerDataSourceProvider, exposed as IAdsServerDataSource
   * through NetworkModule. adsRepositoryProvider is built from the concrete provider, not from
   * this one.
   */
  private Provider<IAdsServerDataSource> adsServerDataSourceProvider2;

  /**
   * IAdsRepository view that NetworkModule builds over the cached concrete repository.
   * getAdsRepository returns it.
   */
  private Provider<IAdsRepository> adsRepositoryProvider2;

  /**
   * Cached ANR detector built from config use cases and returned as IAnrDetector by
   * getAnrDetector.
   */
  private Provider<AnrDetector> anrDetectorProvider;

  /**
   * This field is the raw factory, and bindServerDataSourceProvider below carries the
   * IBillingServerDataSource view. They are two fields, so replacing the factory does not change
   * what the interface field holds.
   *
   * The bare factory is kept only to feed bindServerDataSourceProvider. Injecting through the
   * factory instead of the wrapped field would give each consumer its own
   * IBillingServerDataSource.
   */
  private BillingServerDataSourceImpl_Factory billingServerDataSourceImplProvider;

  private Provider<IBillingServerDataSource> bindServerDataSourceProvider;

  /**
   * Bare in-app purchase factory over the server data source view and the parser view. A get() on
   * it alone would build a new source each time. Only bindIAPServerDataSourceProvider reads it,
   * and that provider caches a single IInAppPurchaseServerDataSource.
   */
  private InAppPurchaseServerDataSource_Factory inAppPurchaseServerDataSourceProvider;

  private Provider<IInAppPurchaseServerDataSource> bindIAPServerDataSourceProvider;

  private Provider<PaidServiceServerDataSource> paidServiceServerDataSourceProvider;

  private Provider<PaidServiceRepository> paidServiceRepositoryProvider;

  /**
   * Cached account server data source. It is the object getUserInfoServerDataSource returns.
   */
  private Provider<AccountServerDataSource> accountServerDataSourceProvider;

  /**
   * One auth server data source shared by AuthRepository and RegistrationRepository. It is built
   * from the IServerDataSource view and the parser view.
   */
  private Provider<AuthServerDataSource> authServerDataSourceProvider;

  /**
   * Concrete login service. getLoginService and Launcher injection both receive this cached
   * instance.
   */
  private Provider<LoginService> loginServiceProvider;

  /**
   * ILoginService produced by NetworkModule from the cached LoginService. getLoginServiceInterface
   * returns it, so both login getters trace back to the same LoginService object.
   */
  private Provider<ILoginService> provideLoginServiceProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<RegistrationRepository> registrationRepositoryProvider;

  private Provider<PhoneChangeServerDataSource> phoneChangeServerDataSourceProvider;

  private Provider<PhoneChangeRepository> phoneChangeRepositoryProvider;

  /**
   * Each subcomponent builder provider below is an anonymous Provider that returns a new builder
   * on every get(). Every fragment injection therefore starts from a fresh builder and a fresh
   * subcomponent. The builders are inner classes of this component, which is how the subcomponents
   * reach its fields.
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

  /**
   * Concrete messaging navigator built on the support use cases. provideMessagingNavigatorProvider
   * exposes it as IMessagingNavigator, and the support navigator takes that view.
   */
  private Provider<MessagingNavigatorImpl> messagingNavigatorImplProvider;

  private Provider<ResourceLoaderServerDataSourceImpl> resourceLoaderServerDataSourceImplProvider;

  private Provider<ResourceLoaderLocalDataSourceImpl> resourceLoaderLocalDataSourceImplProvider;

  /**
   * Bare repository factory over the two cached resource loader sources. Only
   * provideRepositoryProvider reads it, and that provider caches one IResourceLoaderRepository for
   * ResourceLoaderUseCasesImpl.
   */
  private ResourceLoaderRepositoryImpl_Factory resourceLoaderRepositoryImplProvider;

  private Provider<IResourceLoaderRepository> provideRepositoryProvider;

  /**
   * Bare factory: a get() on it alone builds a new AuthNavigatorImpl. provideAuthNavigatorProvider
   * caches NetworkModule's output over it, so the IAuthNavigator handed to activities and
   * fragments is created once.
   */
  private AuthNavigatorImpl_Factory authNavigatorImplProvider;

  private Provider<IAuthNavigator> provideAuthNavigatorProvider;

  /**
   * Cached resource loader use cases built from the cached repository, context, device info,
   * config and prefs. getResourceLoaderUseCases returns it.
   */
  private Provider<ResourceLoaderUseCasesImpl> resourceLoaderUseCasesImplProvider;

  /**
   * Concrete lifecycle observer on the IServerDataSource view. getAppLifecycleObserverProvider
   * passes it through AppLifeCycleModule and caches the result.
   */
  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private Provider<IAppLifecycleObserver> getAppLifecycleObserverProvider;

  private Provider<GiftsServerDataSource> giftsServerDataSourceProvider;

  private Provider<GiftsRepositoryImpl> giftsRepositoryImplProvider;

  /**
   * Bare factory for the mobile-service auth navigator, built from config use cases. The cached
   * field below wraps the factory itself, with no module method in between.
   */
  private GoogleAuthNavigator_Factory googleAuthNavigatorProvider;

  private Provider<IMobileServiceAuthNavigator> provideGoogleAuthNavigatorProvider;

  /**
   * App client component built from remote config and the client component. The badges component
   * depends on it, so the first badges get() creates both.
   */
  private Provider<AppClientComponent> appClientComponentProvider;

  private Provider<BadgesComponent> badgesComponentProvider;

  /**
   * Cached resource queue over context and the client component. getResourceQueueComponent returns
   * it.
   */
  private Provider<ResourceQueueComponent> resourceQueueComponentProvider;

  /**
   * Bare agreement use-case factory over config use cases. The wrapping provider below caches one
   * IAgreementUseCases, which the landing, accept-agreement, agreement bottom sheet and social
   * auth subcomponents share.
   */
  private AgreementUseCasesImpl_Factory agreementUseCasesImplProvider;

  private Provider<IAgreementUseCases> bindAgreementUseCasesProvider;

  /**
   * Central auth use cases. The activity and fragment injectors, AuthNavigatorImpl, LoginService,
   * ChangePhoneUseCasesImpl and several view model factories read this one cached instance, often
   * through a raw Provider cast.
   */
  private Provider<AuthUseCasesImpl> authUseCasesImplProvider;

  /**
   * Concrete change-phone use cases on the phone change repository, SMS retriever and auth use
   * cases. The NetworkModule view, provideChangePhoneUseCasesProvider, is what fragments,
   * activities and LoginService receive.
   */
  private Provider<ChangePhoneUseCasesImpl> changePhoneUseCasesImplProvider;

  private Provider<GeoFilterRepositoryImpl> geoFilterRepositoryImplProvider;

  /**
   * IGeoFilterRepository view from NetworkModule. GeoFilterUseCases is built on this view, and
   * getGeoFilterUseCases returns that cached use case.
   */
  private Provider<IGeoFilterRepository> provideGeoFilterRepoProvider;

  private Provider<GeoFilterUseCases> geoFilterUseCasesProvider;

  private Provider<ImageStorageComponent> imageStorageComponentProvider;

  /**
   * Start of the image pipeline. This server source feeds the queued server source. The image
   * repository wraps the queued source together with the parent's fast cache, the slow cache, the
   * gallery source and the shared schedulers source. ImageUseCases and ImageLoader sit on top of
   * the repository.
   */
  private Provider<ImageServerDataSource> imageServerDataSourceProvider;

  private Provider<ImageGalleryDataSource> imageGalleryDataSourceProvider;

  private Provider<QueueImageServerDataSource> queueImageServerDataSourceProvider;

  /**
   * Slow cache built from context and the parent's memory manager. The queued server source and
   * the repository both take this same cached instance.
   */
  private Provider<ImageSlowCacheDataSource> imageSlowCacheDataSourceProvider;

  /**
   * Scheduler source with no inputs, shared by the queued server source and the repository.
   */
  private Provider<RxSchedulersImageDataSource> rxSchedulersImageDataSourceProvider;

  private Provider<ImageRepository> imageRepositoryProvider;

  /**
   * IImageRepository view from ClientRxNetworkModule. ImageUseCases is built on this view, not on
   * the concrete repository.
   */
  private Provider<IImageRepository> provideIImageRepository$client_rx_frimMarketReleaseProvider;

  /**
   * Cached image loader over ImageUseCases and the parent's render script provider.
   * NetworkFastInit takes it, so creating NetworkFastInit also creates the whole image chain.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<ImageUseCases> imageUseCasesProvider;

  /**
   * Regions component on context and the client component. provideRegionUseCasesProvider turns it
   * into IRegionUseCases for auth use cases, LoginService and the phone-input fragments.
   */
  private Provider<RegionsComponent> regionsComponentProvider;

  private Provider<ISymbolFilterDataSource> provideISymbolFilterDataSourceProvider;

  private Provider<ILocationRepository> getLocationRepositoryProvider;

  private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

  /**
   * Concrete location use cases built from the location repository view, the parent's location
   * services and context. The location navigator and the ILocationUseCases view both take this
   * cached instance.
   */
  private Provider<LocationUseCases> locationUseCasesProvider;

  /**
   * The CoreComponent adapter fields hold no instance: each calls the parent accessor on every
   * get(). Only consumers wrapped in DoubleCheck keep what an adapter returned.
   */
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

  /**
   * Read by LauncherFragmentSubcomponentImpl.initialize, so it must be assigned before any
   * launcher subcomponent is built.
   *
   * Passed as a provider only to the social-auth view model factory. The other screens call the
   * core component directly for the same use case.
   *
   * The view-model factories receive the auth stat use case through this provider. The fragment
   * injectors instead call coreComponent.getAuthStatUseCase() directly on each injection.
   */
  private drug_vokrug_dagger_CoreComponent_getAuthStatUseCase getAuthStatUseCaseProvider;

  private drug_vokrug_dagger_CoreComponent_getIDBWrapper getIDBWrapperProvider;

  private drug_vokrug_dagger_CoreComponent_getRenderScriptProvider getRenderScriptProvider;

  private drug_vokrug_dagger_CoreComponent_getSmilesComponent getSmilesComponentProvider;

  /**
   * ILocationUseCases view from NetworkModule over the cached LocationUseCases.
   * getILocationUseCases returns it.
   */
  private Provider<ILocationUseCases> provideLocationUseCasesProvider;

  private Provider<IChangePhoneUseCases> provideChangePhoneUseCasesProvider;

  /**
   * IZoneQuizDataSource view from NetworkModule over the cached zone quiz server source.
   */
  private Provider<IZoneQuizDataSource> provideIZoneQuizDataSourceProvider;

  /**
   * Dynamic feature installer on the parent's resources provider and common navigator, cached and
   * returned by getDynamicFeatureInstaller.
   */
  private Provider<DynamicFeatureInstallerImpl> dynamicFeatureInstallerImplProvider;

  private Provider<IMessagingNavigator> provideMessagingNavigatorProvider;

  /**
   * Bare rewarded-action factory built on the concrete serverDataSourceProvider rather than the
   * IServerDataSource view. bindServerDataSourceProvider2 caches one instance of it.
   */
  private RewardedActionServerDataSourceImpl_Factory rewardedActionServerDataSourceImplProvider;

  /**
   * Unrelated to bindServerDataSourceProvider despite the shared stem. This field holds the
   * rewarded-action source, and getActivityServerDataSource returns it.
   */
  private Provider<IRewardedActionServerDataSource> bindServerDataSourceProvider2;

  /**
   * Bare inner-ads factory, also on the concrete serverDataSourceProvider.
   * bindsServerDataSourceProvider caches the one IInnerAdsServerDataSource that
   * getInnerAdsServerDataSource returns.
   */
  private InnerAdsServerDataSourceImpl_Factory innerAdsServerDataSourceImplProvider;

  private Provider<IInnerAdsServerDataSource> bindsServerDataSourceProvider;

  /**
   * Interstitial ads repository on the IServerDataSource view and an in-memory source factory.
   * That factory is not cached by itself, but the repository is.
   */
  private Provider<InterstitialAdsRepositoryImpl> interstitialAdsRepositoryImplProvider;

  private Provider<OnboardingServerDataSourceImpl> onboardingServerDataSourceImplProvider;

  private Provider<ComplimentsServerDataSource> complimentsServerDataSourceProvider;

  private Provider<GeoSearchServerDataSource> geoSearchServerDataSourceProvider;

  private drug_vokrug_dagger_CoreComponent_getIMemoryManager getIMemoryManagerProvider;

  private drug_vokrug_dagger_CoreComponent_getAuthStorage getAuthStorageProvider;

  /**
   * Bare rich text factory over context. The cached view below is read only by the incoming-call
   * pin verification subcomponent.
   */
  private RichTextInteractor_Factory richTextInteractorProvider;

  private Provider<IRichTextInteractor> provideRichTextInteractorProvider;

  private Provider<BroadcastServerDataSource> broadcastServerDataSourceProvider;

  /**
   * Support chain. The server source impl becomes ISupportServerDataSource, which feeds
   * SupportRepositoryImpl, exposed as ISupportRepository. That feeds SupportUseCasesImpl, exposed
   * as ISupportUseCases. Each step is cached and goes through a NetworkModule provide method.
   */
  private Provider<ISupportServerDataSource> provideSupportServerDataSourceProvider;

  private Provider<ISupportRepository> provideSupportRepositoryProvider;

  /**
   * ISupportNavigator view of the support navigator. AuthNavigatorImpl takes it, so it is assigned
   * before the auth navigator in initialize.
   */
  private Provider<ISupportNavigator> provideSupportNavigatorProvider;

  private Provider<ISupportUseCases> provideSupportUseCasesProvider;

  private Provider<InnerSubscriptionServerDataSource> innerSubscriptionServerDataSourceProvider;

  /**
   * App-state adapter. LoginService and UserStateComponent take it, while the getAppStateComponent
   * getter calls the parent directly.
   */
  private drug_vokrug_dagger_CoreComponent_getAppStateComponent getAppStateComponentProvider;

  /**
   * Remote config component with no inputs, cached. The app client component is built on it.
   */
  private Provider<RemoteConfigComponent> remoteConfigComponentProvider;

  /**
   * Copy of the builder's module, read only by getIDateTimeUseCases and getTextUseCases, which
   * call UtilsNetworkModule proxy methods directly.
   */
  private UtilsNetworkModule utilsNetworkModule;

  /**
   * Concrete parser built from the unscoped IDateTimeUseCases route. With DoubleCheck, it takes
   * that route once, when the parser is first created.
   */
  private Provider<ServerDataParser> serverDataParserProvider;

  /**
   * Server system info listener on the client component, cached. NetworkFastInit takes it, and
   * getServerSystemInfoListener returns the same instance.
   */
  private Provider<ServerSystemInfoListener> serverSystemInfoListenerProvider;

  private Provider<UpdateNotifierUseCases> updateNotifierUseCasesProvider;

  private Provider<SalesDataSource> salesDataSourceProvider;

  /**
   * Concrete server data source on the command queue and the client component. The
   * IServerDataSource view is built from it, and the inner-ads and rewarded-action sources read it
   * directly.
   */
  private Provider<ServerDataSource> serverDataSourceProvider;

  private Provider<AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Builder> socialAuthFragmentSubcomponentBuilderProvider;

  /**
   * Stack holder with no inputs, cached and returned by getStackHolder.
   */
  private Provider<StackHolder> stackHolderProvider;

  private Provider<StickersRatingDataSource> stickersRatingDataSourceProvider;

  /**
   * Stickers repository on the stickers server source, the rating source over the parent's
   * database wrapper, and config use cases.
   */
  private Provider<StickersRepositoryImpl> stickersRepositoryImplProvider;

  private Provider<StickersServerDataSource> stickersServerDataSourceProvider;

  private Provider<AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.Builder> storageAccessBottomSheetSubcomponentBuilderProvider;

  private Provider<StoriesDataSource> storiesDataSourceProvider;

  /**
   * Stories repository on the cached stories data source, passed through a raw cast.
   */
  private Provider<StoriesRepository> storiesRepositoryProvider;

  private Provider<StreamerWithdrawalServerDataSource> streamerWithdrawalServerDataSourceProvider;

  /**
   * Concrete support navigator built from support use cases, config, the messaging navigator view
   * and the parent's common navigator.
   */
  private Provider<SupportNavigator> supportNavigatorProvider;

  private Provider<SupportRepositoryImpl> supportRepositoryImplProvider;

  private Provider<SupportServerDataSourceImpl> supportServerDataSourceImplProvider;

  private Provider<SupportUseCasesImpl> supportUseCasesImplProvider;

  private Provider<SymbolFilterServerDataSource> symbolFilterServerDataSourceProvider;

  private Provider<TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder> textEditBottomSheetSubcomponentBuilderProvider;

  /**
   * Text use cases with no inputs. getTextUseCases passes this cached instance through
   * UtilsNetworkModule on each call.
   */
  private Provider<TextUseCases> textUseCasesProvider;

  private Provider<UpdateNotifierNavigator> updateNotifierNavigatorProvider;

  /**
   * User state component on the app-state adapter. Launcher injection and getUserStateComponent
   * share this cached instance.
   */
  private Provider<UserStateComponent> userStateComponentProvider;

  /**
   * Competition repository on the competition server source. provideCompetitionRepository returns
   * it as IVideoStreamCompetitionRepository.
   */
  private Provider<VideoStreamCompetitionRepositoryImpl> videoStreamCompetitionRepositoryImplProvider;

  private Provider<VideoStreamCompetitionServerDataSourceImpl> videoStreamCompetitionServerDataSourceImplProvider;

  private Provider<VideoStreamServerDataSource> videoStreamServerDataSourceProvider;

  /**
   * Second social navigator, cached and built from config use cases. getSocialAuthNavigator and
   * this navigator's own getter share the one instance.
   */
  private Provider<YandexAuthNavigator> yandexAuthNavigatorProvider;

  private Provider<ZoneQuizServerDataSource> zoneQuizServerDataSourceProvider;

  /**
   * The order is fixed. initialize assigns the client, server, date-time, auth, config and context
   * providers that initialize2 passes into its factories. Had initialize2 run first, those
   * factories would capture null providers, and the failure would surface only on their first
   * get().
   */
  private DaggerNetworkComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);

  }

  /**
   * Entry point for callers. build() requires clientRxNetworkModule and coreComponent and fills in
   * the other modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh map from fragment class to subcomponent builder provider on each call. The
   * expected size of 19 matches the 19 put calls: 17 auth screens and sheets, the text edit sheet
   * and the launcher fragment. ImmutableMap rejects duplicate keys when build() runs, so
   * registering one class twice would fail on the first activity injection.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // The raw (Provider) casts let each screen-specific builder provider sit in a map typed for
    // AndroidInjector.Factory. The values are providers, so no builder is created until a fragment
    // of that class is injected.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(19).put(TextEditBottomSheet.class, (Provider) textEditBottomSheetSubcomponentBuilderProvider).put(AuthFragmentReg.class, (Provider) authFragmentRegSubcomponentBuilderProvider).put(LandingAuthFragment.class, (Provider) landingAuthFragmentSubcomponentBuilderProvider).put(AuthFragmentLogin.class, (Provider) authFragmentLoginSubcomponentBuilderProvider).put(AuthFragmentPassRecovery.class, (Provider) authFragmentPassRecoverySubcomponentBuilderProvider).put(AuthFragmentIncomingCallPinVerificationInfo.class, (Provider) authFragmentIncomingCallPinVerificationInfoSubcomponentBuilderProvider).put(AuthFragmentIncomingCallPinVerification.class, (Provider) authFragmentIncomingCallPinVerificationSubcomponentBuilderProvider).put(AuthFragmentSmsVerification.class, (Provider) authFragmentSmsVerificationSubcomponentBuilderProvider).put(AuthFragmentWaitingForNewCode.class, (Provider) authFragmentWaitingForNewCodeSubcomponentBuilderProvider).put(AuthFragmentChangePhone.class, (Provider) authFragmentChangePhoneSubcomponentBuilderProvider).put(AuthFragmentCity.class, (Provider) authFragmentCitySubcomponentBuilderProvider).put(SocialAuthFragment.class, (Provider) socialAuthFragmentSubcomponentBuilderProvider).put(AcceptAgreementAuthFragment.class, (Provider) acceptAgreementAuthFragmentSubcomponentBuilderProvider).put(AuthAgreementBottomSheet.class, (Provider) authAgreementBottomSheetSubcomponentBuilderProvider).put(AuthFragmentPhoto.class, (Provider) authFragmentPhotoSubcomponentBuilderProvider).put(AuthFragmentData.class, (Provider) authFragmentDataSubcomponentBuilderProvider).put(StorageAccessBottomSheet.class, (Provider) storageAccessBottomSheetSubcomponentBuilderProvider).put(ChooseImagesBottomSheetDialogFragment.class, (Provider) chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider).put(LauncherFragment.class, (Provider) launcherFragmentSubcomponentBuilderProvider).build();
  }

  /**
   * Creates a new DispatchingAndroidInjector on every call. Launcher, AuthActivity and
   * ChangePhoneActivity each receive their own injector, all backed by the same builder providers.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // Only the class-keyed map is filled. The other three arguments are empty ImmutableMaps.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  /**
   * Builds a new SocialAuthNavigator on each call, without caching. Config, common navigator and
   * auth stat use case come straight from coreComponent and are null-checked. The two social
   * navigators come from cached providers, so every SocialAuthNavigator wraps the same two
   * navigator objects.
   */
  private SocialAuthNavigator getSocialAuthNavigator() {
    return new SocialAuthNavigator(Preconditions.checkNotNull(coreComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method"), provideGoogleAuthNavigatorProvider.get(), yandexAuthNavigatorProvider.get(), Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unscoped. Each call builds a LocationNavigatorImpl over the cached LocationUseCases and the
   * parent's common and system settings navigators. getLocationNavigator then passes the result
   * through NetworkModule.
   */
  private LocationNavigatorImpl getLocationNavigatorImpl() {
    return new LocationNavigatorImpl(locationUseCasesProvider.get(), Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assigns providers in dependency order. Each create(...) call captures whatever provider the
   * field holds at that moment, so a field must be assigned before any line that passes it. For
   * example, provideRegionUseCasesProvider is set before authUseCasesImplProvider, and
   * provideSupportNavigatorProvider before authNavigatorImplProvider.
   */
  private void initialize(final Builder builder) {
    // The 19 builder providers come first. They read no fields until get() runs, which happens
    // only during fragment injection after construction, so their position does not matter.
    this.textEditBottomSheetSubcomponentBuilderProvider = new Provider<TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder>() {
      @Override
      public TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder get() {
        return new TextEditBottomSheetSubcomponentBuilder();
      }
    };;
    this.authFragmentRegSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Builder>() {
      @Override
      public AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Builder get() {
        return new AuthFragmentRegSubcomponentBuilder();
      }
    };;
    this.landingAuthFragmentSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Builder>() {
      @Override
      public AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Builder get() {
        return new LandingAuthFragmentSubcomponentBuilder();
      }
    };;
    this.authFragmentLoginSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Builder>() {
      @Override
      public AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Builder get() {
        return new AuthFragmentLoginSubcomponentBuilder();
      }
    };;
    this.authFragmentPassRecoverySubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Builder>() {
      @Override
      public AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Builder get() {
        return new AuthFragmentPassRecoverySubcomponentBuilder();
      }
    };;
    this.authFragmentIncomingCallPinVerificationInfoSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Builder>() {
      @Override
      public AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Builder get() {
        return new AuthFragmentIncomingCallPinVerificationInfoSubcomponentBuilder();
      }
    };;
    this.authFragmentIncomingCallPinVerificationSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Builder>() {
      @Override
      public AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Builder get() {
        return new AuthFragmentIncomingCallPinVerificationSubcomponentBuilder();
      }
    };;
    this.authFragmentSmsVerificationSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Builder>() {
      @Override
      public AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Builder get() {
        return new AuthFragmentSmsVerificationSubcomponentBuilder();
      }
    };;
    this.authFragmentWaitingForNewCodeSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Builder>() {
      @Override
      public AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Builder get() {
        return new AuthFragmentWaitingForNewCodeSubcomponentBuilder();
      }
    };;
    this.authFragmentChangePhoneSubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Builder>() {
      @Override
      public AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Builder get() {
        return new AuthFragmentChangePhoneSubcomponentBuilder();
      }
    };;
    this.authFragmentCitySubcomponentBuilderProvider = new Provider<AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Builder>() {
      @Override
      public AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Builder get() {
        return new AuthFragmentCitySubcomponentBuilder();
      }
    };;
    this.socialAuthFragmentSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Builder>() {
      @Override
      public AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Builder get() {
        return new SocialAuthFragmentSubcomponentBuilder();
      }
    };;
    this.acceptAgreementAuthFragmentSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Builder>() {
      @Override
      public AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Builder get() {
        return new AcceptAgreementAuthFragmentSubcomponentBuilder();
      }
    };;
    this.authAgreementBottomSheetSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Builder>() {
      @Override
      public AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Builder get() {
        return new AuthAgreementBottomSheetSubcomponentBuilder();
      }
    };;
    this.authFragmentPhotoSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Builder>() {
      @Override
      public AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Builder get() {
        return new AuthFragmentPhotoSubcomponentBuilder();
      }
    };;
    this.authFragmentDataSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Builder>() {
      @Override
      public AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Builder get() {
        return new AuthFragmentDataSubcomponentBuilder();
      }
    };;
    this.storageAccessBottomSheetSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.Builder>() {
      @Override
      public AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.Builder get() {
        return new StorageAccessBottomSheetSubcomponentBuilder();
      }
    };;
    this.chooseImagesBottomSheetDialogFragmentSubcomponentBuilderProvider = new Provider<AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder>() {
      @Override
      public AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder get() {
        return new ChooseImagesBottomSheetDialogFragmentSubcomponentBuilder();
      }
    };;
    this.launcherFragmentSubcomponentBuilderProvider = new Provider<LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent.Builder>() {
      @Override
      public LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent.Builder get() {
        return new LauncherFragmentSubcomponentBuilder();
      }
    };;
    // Stored for the getters and injectors that call the parent directly. The adapters below each
    // take builder.coreComponent, the same object.
    this.coreComponent = builder.coreComponent;
    // The context adapter is set early because client state, the client component, regions,
    // resource queue, image storage and many later factories capture it.
    this.getContextProvider = new drug_vokrug_dagger_CoreComponent_getContext(builder.coreComponent);
    this.getAppStateComponentProvider = new drug_vokrug_dagger_CoreComponent_getAppStateComponent(builder.coreComponent);
    // ClientState is assigned before the client component factory on the next line, because that
    // factory captures it.
    this.clientStateProvider = DoubleCheck.provider(ClientState_Factory.create(getContextProvider));
    // The client component is created once, on first demand, from the builder's module, the cached
    // client state and the context adapter.
    this.provideClientComponent$client_rx_frimMarketReleaseProvider = DoubleCheck.provider(ClientRxNetworkModule_ProvideClientComponent$client_rx_frimMarketReleaseFactory.create(builder.clientRxNetworkModule, clientStateProvider, getContextProvider));
    this.getAuthStorageProvider = new drug_vokrug_dagger_CoreComponent_getAuthStorage(builder.coreComponent);
    this.getHardwareInfoUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getHardwareInfoUseCases(builder.coreComponent);
    // DateTimeRepository has no inputs, but it must still come before the next line, which
    // captures it.
    this.dateTimeRepositoryProvider = DoubleCheck.provider(DateTimeRepository_Factory.create());
    // The assignment inside the argument list sets the repository route before
    // DateTimeUseCases_Factory receives it. That field is read nowhere else, so the DoubleCheck
    // around DateTimeUseCases is what limits the module call to once.
    this.dateTimeUseCasesProvider = DoubleCheck.provider(DateTimeUseCases_Factory.create(provideIDateTimeRepository$utils_frimMarketReleaseProvider = UtilsNetworkModule_ProvideIDateTimeRepository$utils_frimMarketReleaseFactory.create(builder.utilsNetworkModule, dateTimeRepositoryProvider)));
    // Left without DoubleCheck, so every get() calls UtilsNetworkModule again with the same cached
    // DateTimeUseCases.
    this.provideIDateTimeUseCases$utils_frimMarketReleaseProvider = UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory.create(builder.utilsNetworkModule, dateTimeUseCasesProvider);
    this.commandQueueComponentProvider = DoubleCheck.provider(CommandQueueComponent_Factory.create(provideClientComponent$client_rx_frimMarketReleaseProvider));
    // The concrete server data source takes the command queue and the client component, both
    // assigned on the lines above.
    this.serverDataSourceProvider = DoubleCheck.provider(ServerDataSource_Factory.create(commandQueueComponentProvider, provideClientComponent$client_rx_frimMarketReleaseProvider));
    // The interface view is cached separately. Its first get() creates the concrete source, which
    // in turn needs the command queue and the client component.
    this.provideServerDataSource$client_rx_frimMarketReleaseProvider = DoubleCheck.provider(ClientRxNetworkModule_ProvideServerDataSource$client_rx_frimMarketReleaseFactory.create(builder.clientRxNetworkModule, serverDataSourceProvider));
    // Parser built on the unscoped IDateTimeUseCases route. With DoubleCheck, that route runs only
    // once, when the parser is created.
    this.serverDataParserProvider = DoubleCheck.provider(ServerDataParser_Factory.create(provideIDateTimeUseCases$utils_frimMarketReleaseProvider));
    this.provideIProtocolDataParserProvider = DoubleCheck.provider(NetworkModule_ProvideIProtocolDataParserFactory.create(builder.networkModule, serverDataParserProvider));
    // First consumer of both the IServerDataSource view and the parser view, so both are set on
    // the lines just above.
    this.authServerDataSourceProvider = DoubleCheck.provider(AuthServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, provideIProtocolDataParserProvider));
    // Auth and registration repositories share the one cached auth server data source.
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepository_Factory.create(authServerDataSourceProvider));
    this.registrationRepositoryProvider = DoubleCheck.provider(RegistrationRepository_Factory.create(authServerDataSourceProvider));
    this.getDeviceInfoUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getDeviceInfoUseCases(builder.coreComponent);
    this.getConfigUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getConfigUseCases(builder.coreComponent);
    this.regionsComponentProvider = DoubleCheck.provider(RegionsComponent_Factory.create(getContextProvider, provideClientComponent$client_rx_frimMarketReleaseProvider));
    this.provideRegionUseCasesProvider = DoubleCheck.provider(NetworkModule_ProvideRegionUseCasesFactory.create(builder.networkModule, regionsComponentProvider));
    this.getPrefUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getPrefUseCases(builder.coreComponent);
    this.getSmsRetrieverUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getSmsRetrieverUseCases(builder.coreComponent);
    this.getBuildInfoProvider = new drug_vokrug_dagger_CoreComponent_getBuildInfoProvider(builder.coreComponent);
    this.getAuthStatUseCaseProvider = new drug_vokrug_dagger_CoreComponent_getAuthStatUseCase(builder.coreComponent);
    // AuthUseCasesImpl takes twelve inputs: the two repositories, eight parent adapters (hardware
    // info, device info, config, prefs, SMS retriever, build info, auth stat, context), region use
    // cases and the client component. Each of them is assigned on an earlier line.
    this.authUseCasesImplProvider = DoubleCheck.provider(AuthUseCasesImpl_Factory.create(authRepositoryProvider, registrationRepositoryProvider, getHardwareInfoUseCasesProvider, getDeviceInfoUseCasesProvider, getConfigUseCasesProvider, provideRegionUseCasesProvider, getPrefUseCasesProvider, getSmsRetrieverUseCasesProvider, getBuildInfoProvider, getAuthStatUseCaseProvider, getContextProvider, provideClientComponent$client_rx_frimMarketReleaseProvider));
    this.phoneChangeServerDataSourceProvider = DoubleCheck.provider(PhoneChangeServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.phoneChangeRepositoryProvider = DoubleCheck.provider(PhoneChangeRepository_Factory.create(phoneChangeServerDataSourceProvider));
    // The cached AuthUseCasesImpl is passed through a raw cast. The change-phone use cases
    // therefore hold the same auth use cases the screens get.
    this.changePhoneUseCasesImplProvider = DoubleCheck.provider(ChangePhoneUseCasesImpl_Factory.create(phoneChangeRepositoryProvider, getSmsRetrieverUseCasesProvider, (Provider) authUseCasesImplProvider));
    // Assigned before LoginService on the next line, which captures it.
    this.provideChangePhoneUseCasesProvider = DoubleCheck.provider(NetworkModule_ProvideChangePhoneUseCasesFactory.create(builder.networkModule, changePhoneUseCasesImplProvider));
    // LoginService takes eleven inputs, among them auth use cases, region use cases and the
    // change-phone view. That is why it comes after all three.
    this.loginServiceProvider = DoubleCheck.provider(LoginService_Factory.create(getContextProvider, getAppStateComponentProvider, provideClientComponent$client_rx_frimMarketReleaseProvider, getAuthStorageProvider, getHardwareInfoUseCasesProvider, provideIDateTimeUseCases$utils_frimMarketReleaseProvider, (Provider) authUseCasesImplProvider, provideRegionUseCasesProvider, provideChangePhoneUseCasesProvider, getDeviceInfoUseCasesProvider, getAuthStatUseCaseProvider));
    // User state on the app-state adapter. Nothing else in initialize depends on it.
    this.userStateComponentProvider = DoubleCheck.provider(UserStateComponent_Factory.create(getAppStateComponentProvider));
    this.getICommonNavigatorProvider = new drug_vokrug_dagger_CoreComponent_getICommonNavigator(builder.coreComponent);
    // The support chain is wired here because the messaging and support navigators built from it
    // are inputs to AuthNavigatorImpl a few lines below.
    this.supportServerDataSourceImplProvider = DoubleCheck.provider(SupportServerDataSourceImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.provideSupportServerDataSourceProvider = DoubleCheck.provider(NetworkModule_ProvideSupportServerDataSourceFactory.create(builder.networkModule, supportServerDataSourceImplProvider));
    this.supportRepositoryImplProvider = DoubleCheck.provider(SupportRepositoryImpl_Factory.create(provideSupportServerDataSourceProvider));
    this.provideSupportRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideSupportRepositoryFactory.create(builder.networkModule, supportRepositoryImplProvider));
    this.supportUseCasesImplProvider = DoubleCheck.provider(SupportUseCasesImpl_Factory.create(provideSupportRepositoryProvider));
    this.provideSupportUseCasesProvider = DoubleCheck.provider(NetworkModule_ProvideSupportUseCasesFactory.create(builder.networkModule, supportUseCasesImplProvider));
    this.messagingNavigatorImplProvider = DoubleCheck.provider(MessagingNavigatorImpl_Factory.create(provideSupportUseCasesProvider));
    this.provideMessagingNavigatorProvider = DoubleCheck.provider(NetworkModule_ProvideMessagingNavigatorFactory.create(builder.networkModule, messagingNavigatorImplProvider));
    // The support navigator captures the messaging navigator view and the common navigator
    // adapter, both assigned above.
    this.supportNavigatorProvider = DoubleCheck.provider(SupportNavigator_Factory.create(provideSupportUseCasesProvider, getConfigUseCasesProvider, provideMessagingNavigatorProvider, getICommonNavigatorProvider));
    this.provideSupportNavigatorProvider = DoubleCheck.provider(NetworkModule_ProvideSupportNavigatorFactory.create(builder.networkModule, supportNavigatorProvider));
    // Left as a bare factory, and the next line caches its output through NetworkModule. The auth
    // navigator needs auth use cases, config, common navigator, support navigator and auth stat
    // use case, so it must follow the support chain.
    this.authNavigatorImplProvider = AuthNavigatorImpl_Factory.create((Provider) authUseCasesImplProvider, getConfigUseCasesProvider, getICommonNavigatorProvider, provideSupportNavigatorProvider, getAuthStatUseCaseProvider);
    this.provideAuthNavigatorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthNavigatorFactory.create(builder.networkModule, authNavigatorImplProvider));
    this.googleAuthNavigatorProvider = GoogleAuthNavigator_Factory.create(getConfigUseCasesProvider);
    // The mobile-service navigator is cached by wrapping the bare factory itself. The raw cast
    // turns it into Provider<IMobileServiceAuthNavigator>.
    this.provideGoogleAuthNavigatorProvider = DoubleCheck.provider((Provider) googleAuthNavigatorProvider);
    this.yandexAuthNavigatorProvider = DoubleCheck.provider(YandexAuthNavigator_Factory.create(getConfigUseCasesProvider));
    this.resourceQueueComponentProvider = DoubleCheck.provider(ResourceQueueComponent_Factory.create(getContextProvider, provideClientComponent$client_rx_frimMarketReleaseProvider));
    this.remoteConfigComponentProvider = DoubleCheck.provider(RemoteConfigComponent_Factory.create());
    // Remote config is assigned on the line above because the app client component captures it.
    this.appClientComponentProvider = DoubleCheck.provider(AppClientComponent_Factory.create(remoteConfigComponentProvider, provideClientComponent$client_rx_frimMarketReleaseProvider));
    this.imageStorageComponentProvider = DoubleCheck.provider(ImageStorageComponent_Factory.create(getContextProvider));
    // Badges capture the app client component, which is why they come after it.
    this.badgesComponentProvider = DoubleCheck.provider(BadgesComponent_Factory.create(getContextProvider, appClientComponentProvider));
    // ILoginService view from NetworkModule over the cached LoginService assigned earlier.
    this.provideLoginServiceProvider = DoubleCheck.provider(NetworkModule_ProvideLoginServiceFactory.create(builder.networkModule, loginServiceProvider));
    this.innerSubscriptionServerDataSourceProvider = DoubleCheck.provider(InnerSubscriptionServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.imageServerDataSourceProvider = DoubleCheck.provider(ImageServerDataSource_Factory.create(provideClientComponent$client_rx_frimMarketReleaseProvider));
    this.getIMemoryManagerProvider = new drug_vokrug_dagger_CoreComponent_getIMemoryManager(builder.coreComponent);
    // The memory manager adapter is assigned just above because the slow cache captures it.
    this.imageSlowCacheDataSourceProvider = DoubleCheck.provider(ImageSlowCacheDataSource_Factory.create(getContextProvider, getIMemoryManagerProvider));
    this.rxSchedulersImageDataSourceProvider = DoubleCheck.provider(RxSchedulersImageDataSource_Factory.create());
    // The queued server source takes the image server source, slow cache, config and schedulers
    // source, all assigned above.
    this.queueImageServerDataSourceProvider = DoubleCheck.provider(QueueImageServerDataSource_Factory.create(imageServerDataSourceProvider, imageSlowCacheDataSourceProvider, getConfigUseCasesProvider, rxSchedulersImageDataSourceProvider));
    this.getImageFastCacheDataSourceProvider = new drug_vokrug_dagger_CoreComponent_getImageFastCacheDataSource(builder.coreComponent);
    this.imageGalleryDataSourceProvider = DoubleCheck.provider(ImageGalleryDataSource_Factory.create(getContextProvider));
    // The repository takes five sources. The parent's fast cache adapter and the gallery source
    // are assigned just before it.
    this.imageRepositoryProvider = DoubleCheck.provider(ImageRepository_Factory.create(queueImageServerDataSourceProvider, getImageFastCacheDataSourceProvider, imageSlowCacheDataSourceProvider, imageGalleryDataSourceProvider, rxSchedulersImageDataSourceProvider));
    this.provideIImageRepository$client_rx_frimMarketReleaseProvider = DoubleCheck.provider(ClientRxNetworkModule_ProvideIImageRepository$client_rx_frimMarketReleaseFactory.create(builder.clientRxNetworkModule, imageRepositoryProvider));
    this.getRenderScriptProvider = new drug_vokrug_dagger_CoreComponent_getRenderScriptProvider(builder.coreComponent);
    // ImageUseCases uses the IImageRepository view, the render script adapter and context.
    this.imageUseCasesProvider = DoubleCheck.provider(ImageUseCases_Factory.create(provideIImageRepository$client_rx_frimMarketReleaseProvider, getRenderScriptProvider, getContextProvider));
    this.zoneQuizServerDataSourceProvider = DoubleCheck.provider(ZoneQuizServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.provideIZoneQuizDataSourceProvider = DoubleCheck.provider(NetworkModule_ProvideIZoneQuizDataSourceFactory.create(builder.networkModule, zoneQuizServerDataSourceProvider));
    this.accountServerDataSourceProvider = DoubleCheck.provider(AccountServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.stackHolderProvider = DoubleCheck.provider(StackHolder_Factory.create());
    this.geoFilterRepositoryImplProvider = DoubleCheck.provider(GeoFilterRepositoryImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.provideGeoFilterRepoProvider = DoubleCheck.provider(NetworkModule_ProvideGeoFilterRepoFactory.create(builder.networkModule, geoFilterRepositoryImplProvider));
    this.geoFilterUseCasesProvider = DoubleCheck.provider(GeoFilterUseCases_Factory.create(provideGeoFilterRepoProvider));
    this.salesDataSourceProvider = DoubleCheck.provider(SalesDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    // ImageLoader reads the cached ImageUseCases, so the loader and getImageUseCases share one
    // ImageUseCases.
    this.imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create(imageUseCasesProvider, getRenderScriptProvider));
    this.serverSystemInfoListenerProvider = DoubleCheck.provider(ServerSystemInfoListener_Factory.create(provideClientComponent$client_rx_frimMarketReleaseProvider));
    // NetworkFastInit comes after the image loader, client component and system info listener it
    // captures.
    this.networkFastInitProvider = DoubleCheck.provider(NetworkFastInit_Factory.create(imageLoaderProvider, provideClientComponent$client_rx_frimMarketReleaseProvider, serverSystemInfoListenerProvider));
    // The module copies for the proxy getters are stored last. No factory in initialize reads
    // these fields.
    this.utilsNetworkModule = builder.utilsNetworkModule;
    this.clientRxNetworkModule = builder.clientRxNetworkModule;
  }

  /**
   * Second half of the wiring. It relies on fields from initialize, chiefly the IServerDataSource
   * view, the concrete server data source, context, config, common navigator, device info, prefs
   * and the parser view. It assigns the location, ads, content, billing, resource loader,
   * lifecycle, agreement and rich text providers.
   */
  private void initialize2(final Builder builder) {
    this.locationRepositoryImplProvider = DoubleCheck.provider(LocationRepositoryImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    // Location repository view through NetworkModule. The location use cases on the next lines
    // capture it together with the parent's location services.
    this.getLocationRepositoryProvider = DoubleCheck.provider(NetworkModule_GetLocationRepositoryFactory.create(builder.networkModule, locationRepositoryImplProvider));
    this.getLocationServicesUseCasesProvider = new drug_vokrug_dagger_CoreComponent_getLocationServicesUseCases(builder.coreComponent);
    this.locationUseCasesProvider = DoubleCheck.provider(LocationUseCases_Factory.create(getLocationRepositoryProvider, getLocationServicesUseCasesProvider, getContextProvider));
    this.provideLocationUseCasesProvider = DoubleCheck.provider(NetworkModule_ProvideLocationUseCasesFactory.create(builder.networkModule, locationUseCasesProvider));
    this.adsServerDataSourceProvider = DoubleCheck.provider(AdsServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    // The IAdsServerDataSource view and the ads repository both draw from the concrete cached
    // source, so they see the same AdsServerDataSource.
    this.adsServerDataSourceProvider2 = DoubleCheck.provider(NetworkModule_AdsServerDataSourceFactory.create(builder.networkModule, adsServerDataSourceProvider));
    this.adsRepositoryProvider = DoubleCheck.provider(AdsRepository_Factory.create(adsServerDataSourceProvider));
    this.adsRepositoryProvider2 = DoubleCheck.provider(NetworkModule_AdsRepositoryFactory.create(builder.networkModule, adsRepositoryProvider));
    this.symbolFilterServerDataSourceProvider = DoubleCheck.provider(SymbolFilterServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.provideISymbolFilterDataSourceProvider = DoubleCheck.provider(NetworkModule_ProvideISymbolFilterDataSourceFactory.create(builder.networkModule, symbolFilterServerDataSourceProvider));
    // Stored in the middle of the method. Later lines in initialize2 still pass
    // builder.networkModule, and only the proxy getters read this field.
    this.networkModule = builder.networkModule;
    this.geoSearchServerDataSourceProvider = DoubleCheck.provider(GeoSearchServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.stickersServerDataSourceProvider = DoubleCheck.provider(StickersServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.getIDBWrapperProvider = new drug_vokrug_dagger_CoreComponent_getIDBWrapper(builder.coreComponent);
    // The database wrapper adapter is set on the line above because the rating source captures it.
    this.stickersRatingDataSourceProvider = DoubleCheck.provider(StickersRatingDataSource_Factory.create(getIDBWrapperProvider));
    this.stickersRepositoryImplProvider = DoubleCheck.provider(StickersRepositoryImpl_Factory.create(stickersServerDataSourceProvider, stickersRatingDataSourceProvider, getConfigUseCasesProvider));
    this.giftsServerDataSourceProvider = DoubleCheck.provider(GiftsServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, provideIProtocolDataParserProvider));
    this.giftsRepositoryImplProvider = DoubleCheck.provider(GiftsRepositoryImpl_Factory.create(giftsServerDataSourceProvider));
    // Text use cases have no inputs. getTextUseCases routes them through UtilsNetworkModule on
    // each call.
    this.textUseCasesProvider = DoubleCheck.provider(TextUseCases_Factory.create());
    this.complimentsServerDataSourceProvider = DoubleCheck.provider(ComplimentsServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.connectionUseCasesProvider = DoubleCheck.provider(ConnectionUseCases_Factory.create(provideClientComponent$client_rx_frimMarketReleaseProvider));
    this.broadcastServerDataSourceProvider = DoubleCheck.provider(BroadcastServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, provideIProtocolDataParserProvider));
    this.videoStreamServerDataSourceProvider = DoubleCheck.provider(VideoStreamServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, provideIProtocolDataParserProvider));
    this.streamerWithdrawalServerDataSourceProvider = DoubleCheck.provider(StreamerWithdrawalServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    // Update notifier use cases on config, common navigator and context. Its navigator on the next
    // line needs only the common navigator.
    this.updateNotifierUseCasesProvider = DoubleCheck.provider(UpdateNotifierUseCases_Factory.create(getConfigUseCasesProvider, getICommonNavigatorProvider, getContextProvider));
    this.updateNotifierNavigatorProvider = DoubleCheck.provider(UpdateNotifierNavigator_Factory.create(getICommonNavigatorProvider));
    // Billing, inner-ads, rewarded-action and in-app purchase sources follow one pattern: a bare
    // factory field, then a DoubleCheck over that factory cast to the interface provider. The
    // getters return the interface field.
    this.billingServerDataSourceImplProvider = BillingServerDataSourceImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider);
    this.bindServerDataSourceProvider = DoubleCheck.provider((Provider) billingServerDataSourceImplProvider);
    // The inner-ads and rewarded-action factories take the concrete serverDataSourceProvider. The
    // billing and in-app purchase ones take the IServerDataSource view.
    this.innerAdsServerDataSourceImplProvider = InnerAdsServerDataSourceImpl_Factory.create(serverDataSourceProvider);
    this.bindsServerDataSourceProvider = DoubleCheck.provider((Provider) innerAdsServerDataSourceImplProvider);
    this.rewardedActionServerDataSourceImplProvider = RewardedActionServerDataSourceImpl_Factory.create(serverDataSourceProvider);
    this.bindServerDataSourceProvider2 = DoubleCheck.provider((Provider) rewardedActionServerDataSourceImplProvider);
    this.inAppPurchaseServerDataSourceProvider = InAppPurchaseServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, provideIProtocolDataParserProvider);
    this.bindIAPServerDataSourceProvider = DoubleCheck.provider((Provider) inAppPurchaseServerDataSourceProvider);
    this.storiesDataSourceProvider = DoubleCheck.provider(StoriesDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.storiesRepositoryProvider = DoubleCheck.provider(StoriesRepository_Factory.create((Provider) storiesDataSourceProvider));
    this.resourceLoaderServerDataSourceImplProvider = DoubleCheck.provider(ResourceLoaderServerDataSourceImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.resourceLoaderLocalDataSourceImplProvider = DoubleCheck.provider(ResourceLoaderLocalDataSourceImpl_Factory.create(getContextProvider));
    // The repository factory takes both resource loader sources through raw casts. It is cached
    // only through provideRepositoryProvider on the next line, which is the provider
    // ResourceLoaderUseCasesImpl reads.
    this.resourceLoaderRepositoryImplProvider = ResourceLoaderRepositoryImpl_Factory.create((Provider) resourceLoaderServerDataSourceImplProvider, (Provider) resourceLoaderLocalDataSourceImplProvider);
    this.provideRepositoryProvider = DoubleCheck.provider((Provider) resourceLoaderRepositoryImplProvider);
    this.resourceLoaderUseCasesImplProvider = DoubleCheck.provider(ResourceLoaderUseCasesImpl_Factory.create(provideRepositoryProvider, getContextProvider, getDeviceInfoUseCasesProvider, getConfigUseCasesProvider, getPrefUseCasesProvider));
    this.onboardingServerDataSourceImplProvider = DoubleCheck.provider(OnboardingServerDataSourceImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.videoStreamCompetitionServerDataSourceImplProvider = DoubleCheck.provider(VideoStreamCompetitionServerDataSourceImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.videoStreamCompetitionRepositoryImplProvider = DoubleCheck.provider(VideoStreamCompetitionRepositoryImpl_Factory.create((Provider) videoStreamCompetitionServerDataSourceImplProvider));
    this.paidServiceServerDataSourceProvider = DoubleCheck.provider(PaidServiceServerDataSource_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    this.paidServiceRepositoryProvider = DoubleCheck.provider(PaidServiceRepository_Factory.create((Provider) paidServiceServerDataSourceProvider));
    this.anrDetectorProvider = DoubleCheck.provider(AnrDetector_Factory.create(getConfigUseCasesProvider));
    // InterstitialAdsInMemoryDataSource_Factory.create() is passed without DoubleCheck, so any
    // get() on it creates a new in-memory source. The DoubleCheck around the repository keeps the
    // repository itself to one instance.
    this.interstitialAdsRepositoryImplProvider = DoubleCheck.provider(InterstitialAdsRepositoryImpl_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider, (Provider) InterstitialAdsInMemoryDataSource_Factory.create()));
    this.getResourcesProvider = new drug_vokrug_dagger_CoreComponent_getResourcesProvider(builder.coreComponent);
    this.dynamicFeatureInstallerImplProvider = DoubleCheck.provider(DynamicFeatureInstallerImpl_Factory.create(getResourcesProvider, getICommonNavigatorProvider));
    this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserver_Factory.create(provideServerDataSource$client_rx_frimMarketReleaseProvider));
    // The AppLifeCycleModule comes from the builder, which creates a default one when the caller
    // set none.
    this.getAppLifecycleObserverProvider = DoubleCheck.provider(AppLifeCycleModule_GetAppLifecycleObserverFactory.create(builder.appLifeCycleModule, appLifecycleObserverProvider));
    // The smiles adapter is read only by the text edit subcomponent's presenter factory, while
    // getSmilesComponent calls the parent directly.
    this.getSmilesComponentProvider = new drug_vokrug_dagger_CoreComponent_getSmilesComponent(builder.coreComponent);
    this.agreementUseCasesImplProvider = AgreementUseCasesImpl_Factory.create(getConfigUseCasesProvider);
    // This is the one agreement use case instance that the four agreement-aware subcomponents
    // capture when they are built.
    this.bindAgreementUseCasesProvider = DoubleCheck.provider((Provider) agreementUseCasesImplProvider);
    this.richTextInteractorProvider = RichTextInteractor_Factory.create(getContextProvider);
    // The rich text interactor is cached through NetworkModule. It is assigned here, before any
    // subcomponent can exist, because the incoming-call subcomponent captures it while
    // initializing.
    this.provideRichTextInteractorProvider = DoubleCheck.provider(NetworkModule_ProvideRichTextInteractorFactory.create(builder.networkModule, richTextInteractorProvider));
  }

  /**
   * Each activity entry point delegates to a private injector that fills the activity's members
   * and returns the same instance.
   */
  @Override
  public void inject(Launcher activity) {
    injectLauncher(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    injectAuthActivity(activity);
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    injectChangePhoneActivity(activity);
  }

  /**
   * Getters that reach coreComponent null-check the parent's answer. A null from CoreComponent
   * becomes a NullPointerException here rather than a null in the caller.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ResourceQueueComponent getResourceQueueComponent() {
    // Provider-backed getters return the DoubleCheck instance, so two calls to
    // getResourceQueueComponent return the same object.
    return resourceQueueComponentProvider.get();
  }

  @Override
  public AppClientComponent getAppClientComponent() {
    return appClientComponentProvider.get();
  }

  @Override
  public ImageStorageComponent getImageStorageComponent() {
    return imageStorageComponentProvider.get();
  }

  @Override
  public BadgesComponent getBadgesComponent() {
    return badgesComponentProvider.get();
  }

  @Override
  public RegionsComponent getRegionsComponent() {
    return regionsComponentProvider.get();
  }

  @Override
  public UserStateComponent getUserStateComponent() {
    return userStateComponentProvider.get();
  }

  @Override
  public LoginService getLoginService() {
    // Returns the concrete LoginService. getLoginServiceInterface returns the NetworkModule view
    // built from this same cached service.
    return loginServiceProvider.get();
  }

  @Override
  public ILoginService getLoginServiceInterface() {
    return provideLoginServiceProvider.get();
  }

  @Override
  public InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSource() {
    return innerSubscriptionServerDataSourceProvider.get();
  }

  @Override
  public ImageUseCases getImageUseCases() {
    return imageUseCasesProvider.get();
  }

  /**
   * Asks the parent on every call. Config is not cached anywhere in this component.
   */
  @Override
  public IConfigUseCases getIConfigUseCases() {
    return Preconditions.checkNotNull(
        coreComponent.getConfigUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoteConfigComponent getRemoteConfigComponent() {
    return remoteConfigComponentProvider.get();
  }

  @Override
  public IZoneQuizDataSource getZoneQuizDataSource() {
    return provideIZoneQuizDataSourceProvider.get();
  }

  /**
   * Returns the cached AccountServerDataSource, whatever the getter's name suggests.
   */
  @Override
  public AccountServerDataSource getUserInfoServerDataSource() {
    return accountServerDataSourceProvider.get();
  }

  @Override
  public StackHolder getStackHolder() {
    return stackHolderProvider.get();
  }

  @Override
  public IGeoFilterUseCases getGeoFilterUseCases() {
    return geoFilterUseCasesProvider.get();
  }

  @Override
  public SalesDataSource getSalesDataSource() {
    return salesDataSourceProvider.get();
  }

  /**
   * The first call creates NetworkFastInit together with the image loader chain, the client
   * component and the system info listener.
   */
  @Override
  public NetworkFastInit getNetworkFastInit() {
    return networkFastInitProvider.get();
  }

  @Override
  public ServerSystemInfoListener getServerSystemInfoListener() {
    return serverSystemInfoListenerProvider.get();
  }

  @Override
  public AuthStorage getAuthStorage() {
    return Preconditions.checkNotNull(
        coreComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NotificationsAppScopeUseCases getNotificationsManagerComponent() {
    return Preconditions.checkNotNull(
        coreComponent.getNotificationsAppScopeUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppStateComponent getAppStateComponent() {
    return Preconditions.checkNotNull(
        coreComponent.getAppStateComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TimerComponent getTimerComponent() {
    return Preconditions.checkNotNull(
        coreComponent.getTimerComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContextAccessComponent getContextAccessComponent() {
    return Preconditions.checkNotNull(
        coreComponent.getContextAccessComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ShortcutComponent getShortcutComponent() {
    return Preconditions.checkNotNull(
        coreComponent.getShortcutComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return Preconditions.checkNotNull(
        coreComponent.getActivityTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StorageManager getStorageManager() {
    return Preconditions.checkNotNull(
        coreComponent.getStorageManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PresenterManager getPresenterManager() {
    return Preconditions.checkNotNull(
        coreComponent.getPresenterManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DataProviderManager getDataProviderManager() {
    return Preconditions.checkNotNull(
        coreComponent.getDataProviderManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BranchUseCases getDeepLinkContainer() {
    return Preconditions.checkNotNull(
        coreComponent.getBranchUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClientCore getClientCore() {
    return Preconditions.checkNotNull(
        coreComponent.getClientCore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IClientCore getIClientCore() {
    return Preconditions.checkNotNull(
        coreComponent.getIClientCore(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageFastCacheDataSource getImageFastCacheDataSource() {
    return Preconditions.checkNotNull(
        coreComponent.getImageFastCacheDataSource(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MetaTracker getMetaTracker() {
    return Preconditions.checkNotNull(
        coreComponent.getMetaTracker(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CommandQueueComponent getCommandQueueComponent() {
    return commandQueueComponentProvider.get();
  }

  /**
   * Calls the UtilsNetworkModule proxy directly on each call with the cached DateTimeUseCases,
   * which is the same path the unscoped provider field takes.
   */
  @Override
  public IDateTimeUseCases getIDateTimeUseCases() {
    return UtilsNetworkModule_ProvideIDateTimeUseCases$utils_frimMarketReleaseFactory
        .proxyProvideIDateTimeUseCases$utils_frimMarketRelease(
            utilsNetworkModule, dateTimeUseCasesProvider.get());
  }

  @Override
  public IFakeIdUseCases getIFakeIdUseCases() {
    return Preconditions.checkNotNull(
        coreComponent.getIFakeIdUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IMemoryManager getIMemoryManager() {
    return Preconditions.checkNotNull(
        coreComponent.getIMemoryManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each call runs ClientRxNetworkModule's provide method on the cached ImageUseCases. There is no
   * separate field for this view.
   */
  @Override
  public IImageUseCases getIImageUseCases() {
    return ClientRxNetworkModule_ProvideIImageUseCases$client_rx_frimMarketReleaseFactory
        .proxyProvideIImageUseCases$client_rx_frimMarketRelease(
            clientRxNetworkModule, imageUseCasesProvider.get());
  }

  @Override
  public ClientComponent getClientComponent() {
    return provideClientComponent$client_rx_frimMarketReleaseProvider.get();
  }

  @Override
  public ILocationUseCases getILocationUseCases() {
    return provideLocationUseCasesProvider.get();
  }

  /**
   * Returns the interface view. AdsRepository was given the concrete provider instead, but both
   * trace back to one cached AdsServerDataSource.
   */
  @Override
  public IAdsServerDataSource getAdsServerDataSource() {
    return adsServerDataSourceProvider2.get();
  }

  @Override
  public IAdsRepository getAdsRepository() {
    return adsRepositoryProvider2.get();
  }

  @Override
  public ISymbolFilterDataSource getSymbolFilterServerDataSource() {
    return provideISymbolFilterDataSourceProvider.get();
  }

  /**
   * Each call builds a new LocationNavigatorImpl and passes it through NetworkModule, so callers
   * cannot count on getting the same navigator twice.
   */
  @Override
  public ILocationNavigator getLocationNavigator() {
    return NetworkModule_GetLocationNavigatorFactory.proxyGetLocationNavigator(
        networkModule, getLocationNavigatorImpl());
  }

  @Override
  public ISupportRepository getSupportRepository() {
    return provideSupportRepositoryProvider.get();
  }

  @Override
  public IGeoFilterNavigator getGeoFilterNavigator() {
    // Creates a new GeoFilterNavigatorImpl, with no inputs, on every call.
    return new GeoFilterNavigatorImpl();
  }

  @Override
  public GeoSearchServerDataSource getGeoSearchServerDataSource() {
    return geoSearchServerDataSourceProvider.get();
  }

  @Override
  public SendSmsUseCases getSendSmsUseCases() {
    return Preconditions.checkNotNull(
        coreComponent.getSendSmsUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IServerDataParser getIServerDataParser() {
    return provideIProtocolDataParserProvider.get();
  }

  @Override
  public IStickersRepository getStickersRepository() {
    return stickersRepositoryImplProvider.get();
  }

  @Override
  public IGiftsRepository getGiftsRepository() {
    return giftsRepositoryImplProvider.get();
  }

  @Override
  public ISmilesComponent getSmilesComponent() {
    return Preconditions.checkNotNull(
        coreComponent.getSmilesComponent(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each call passes the cached TextUseCases through UtilsNetworkModule's provide method.
   */
  @Override
  public ITextUseCases getTextUseCases() {
    return UtilsNetworkModule_ProvideITextUseCases$utils_frimMarketReleaseFactory
        .proxyProvideITextUseCases$utils_frimMarketRelease(
            utilsNetworkModule, textUseCasesProvider.get());
  }

  @Override
  public ICommonNavigator getICommonNavigator() {
    return Preconditions.checkNotNull(
        coreComponent.getICommonNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ISystemSettingsNavigator getSystemSettingsNavigator() {
    return Preconditions.checkNotNull(
        coreComponent.getSystemSettingsNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IPermissionsNavigator getPermissionsNavigator() {
    return Preconditions.checkNotNull(
        coreComponent.getPermissionsNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IServerDataSource getIServerDataSource() {
    return provideServerDataSource$client_rx_frimMarketReleaseProvider.get();
  }

  @Override
  public IImageCompressUseCases getImageCompressUseCases() {
    return Preconditions.checkNotNull(
        coreComponent.getImageCompressUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ComplimentsServerDataSource complimentsServerDataSource() {
    return complimentsServerDataSourceProvider.get();
  }

  @Override
  public IPrefsUseCases getPrefUseCases() {
    return Preconditions.checkNotNull(
        coreComponent.getPrefUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IShortcutUseCases getShortcutUseCases() {
    return Preconditions.checkNotNull(
        coreComponent.getShortcutUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IRenderScriptProvider getRenderScriptProvider() {
    return Preconditions.checkNotNull(
        coreComponent.getRenderScriptProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the networkModule field assigned in initialize2 and the cached ConnectionUseCases.
   * Launcher injection calls this getter.
   */
  @Override
  public IConnectionUseCases getConnectionUseCases() {
    return NetworkModule_GetIConnectionUseCasesFactory.proxyGetIConnectionUseCases(
        networkModule, connectionUseCasesProvider.get());
  }

  @Override
  public IBroadcastDataSource getBroadcastDataSource() {
    return broadcastServerDataSourceProvider.get();
  }

  @Override
  public IRegionUseCases getRegionUseCases() {
    return provideRegionUseCasesProvider.get();
  }

  @Override
  public VideoStreamServerDataSource getVideoStreamServerDataSource() {
    return videoStreamServerDataSourceProvider.get();
  }

  @Override
  public StreamerWithdrawalServerDataSource getStreamerWithdrawalServerDataSource() {
    return streamerWithdrawalServerDataSourceProvider.get();
  }

  @Override
  public INotificationsUseCases getNotificationUseCases() {
    return Preconditions.checkNotNull(
        coreComponent.getNotificationUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IDeepLinkUseCases getDeepLinkUseCases() {
    return Preconditions.checkNotNull(
        coreComponent.getDeepLinkUseCases(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UpdateNotifierUseCases getUpdateNotifierUseCases() {
    return updateNotifierUseCasesProvider.get();
  }

  @Override
  public IMessagingNavigator getMessagingNavigator() {
    return provideMessagingNavigatorProvider.get();
  }

  @Override
  public IMobileServiceAuthNavigator getMobileServiceAuthNavigator() {
    // Returns the cached mobile-service auth navigator, the same instance each SocialAuthNavigator
    // receives.
    return provideGoogleAuthNavigatorProvider.get();
  }

  @Override
  public ISensorInfoRepository getSensorInfoRepository() {
    return Preconditions.checkNotNull(coreComponent.getSensorInfoRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IApkInfoRepository getApkInfoRepository() {
    return Preconditions.checkNotNull(coreComponent.getApkInfoRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IDeviceTrackerDataSource getDeviceTrackerDataSource() {
    return Preconditions.checkNotNull(coreComponent.getDeviceTrackerDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IDeviceInfoDataSource getDeviceInfoDataSource() {
    return Preconditions.checkNotNull(coreComponent.getDeviceInfoDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IAuthUseCases getAuthUseCases() {
    // The cached AuthUseCasesImpl shared by every screen injected through this component.
    return authUseCasesImplProvider.get();
  }

  @Override
  public IResourcesProvider getResourcesProvider() {
    return Preconditions.checkNotNull(coreComponent.getResourcesProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ICoreServiceUseCases getCoreServiceUseCases() {
    return Preconditions.checkNotNull(coreComponent.getCoreServiceUseCases(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IStatUseCases getStatUseCases() {
    return Preconditions.checkNotNull(coreComponent.getStatUseCases(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IAuthNavigator getAuthNavigator() {
    return provideAuthNavigatorProvider.get();
  }

  @Override
  public IResourceLoaderUseCases getResourceLoaderUseCases() {
    return resourceLoaderUseCasesImplProvider.get();
  }

  @Override
  public ISupportUseCases getSupportUseCases() {
    return provideSupportUseCasesProvider.get();
  }

  @Override
  public IBillingServerDataSource getBillingServerDataSource() {
    // This getter and the three after it return DoubleCheck wrappers over bare factories. Each
    // returns one instance per component, even though the factories alone would build a new one
    // per call.
    return bindServerDataSourceProvider.get();
  }

  @Override
  public IInnerAdsServerDataSource getInnerAdsServerDataSource() {
    return bindsServerDataSourceProvider.get();
  }

  @Override
  public IRewardedActionServerDataSource getActivityServerDataSource() {
    return bindServerDataSourceProvider2.get();
  }

  @Override
  public IInAppPurchaseServerDataSource getIAPServerDataSource() {
    return bindIAPServerDataSourceProvider.get();
  }

  @Override
  public IAnrDetector getAnrDetector() {
    return anrDetectorProvider.get();
  }

  @Override
  public IPaidServiceRepository getPaidServiceRepository() {
    return paidServiceRepositoryProvider.get();
  }

  @Override
  public ISupportNavigator getSupportNavigator() {
    return provideSupportNavigatorProvider.get();
  }

  @Override
  public IVideoStreamCompetitionRepository provideCompetitionRepository() {
    return videoStreamCompetitionRepositoryImplProvider.get();
  }

  @Override
  public UpdateNotifierNavigator getUpdateNotifierNavigator() {
    return updateNotifierNavigatorProvider.get();
  }

  @Override
  public IAppLifecycleObserver getAppLifecycleObserver() {
    return getAppLifecycleObserverProvider.get();
  }

  @Override
  public IDynamicFeatureInstaller getDynamicFeatureInstaller() {
    return dynamicFeatureInstallerImplProvider.get();
  }

  @Override
  public IInterstitialAdsRepository getInterstitialAdsRepository() {
    return interstitialAdsRepositoryImplProvider.get();
  }

  @Override
  public IStoriesRepository getStoriesRepository() {
    return storiesRepositoryProvider.get();
  }

  @Override
  public IOnboardingServerDataSource getOnboardingServerDataSource() {
    return onboardingServerDataSourceImplProvider.get();
  }

  @Override
  public IBuildInfoProvider getBuildInfoProvider() {
    return Preconditions.checkNotNull(coreComponent.getBuildInfoProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public YandexAuthNavigator getYandexAuthNavigator() {
    // Same cached instance that getSocialAuthNavigator passes into each SocialAuthNavigator.
    return yandexAuthNavigatorProvider.get();
  }

  @Override
  public IAuthStatUseCase getAuthStatUseCase() {
    // Parent getter. The fragment injectors in this class make the same null-checked call inline
    // instead of calling this method.
    return Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Launcher receives a fresh fragment injector, connection use cases through NetworkModule, five
   * parent objects (shortcut use cases, notifications use cases, auth storage, app state, client
   * core) and three cached network objects (login service, user state, auth use cases).
   */
  private Launcher injectLauncher(Launcher instance) {
    Launcher_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    Launcher_MembersInjector.injectConnectionUseCases(instance, getConnectionUseCases());
    Launcher_MembersInjector.injectShortcutUseCases(instance, Preconditions.checkNotNull(coreComponent.getShortcutUseCases(), "Cannot return null from a non-@Nullable component method"));
    Launcher_MembersInjector.injectNotificationsManagerComponent(instance, Preconditions.checkNotNull(coreComponent.getNotificationsAppScopeUseCases(), "Cannot return null from a non-@Nullable component method"));
    Launcher_MembersInjector.injectAuthStorage(instance, Preconditions.checkNotNull(coreComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method"));
    Launcher_MembersInjector.injectAppStateComponent(instance, Preconditions.checkNotNull(coreComponent.getAppStateComponent(), "Cannot return null from a non-@Nullable component method"));
    Launcher_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    Launcher_MembersInjector.injectClientCore(instance, Preconditions.checkNotNull(coreComponent.getIClientCore(), "Cannot return null from a non-@Nullable component method"));
    Launcher_MembersInjector.injectUserStateComponent(instance, userStateComponentProvider.get());
    Launcher_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
    return instance;
  }

  /**
   * Sets seven members: a fresh fragment injector, the cached auth use cases and auth navigator,
   * three parent objects (config, common navigator, auth stat), and a SocialAuthNavigator built
   * just for this injection.
   */
  private AuthActivity injectAuthActivity(AuthActivity instance) {
    AuthActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    AuthActivity_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
    AuthActivity_MembersInjector.injectConfigUseCases(instance, Preconditions.checkNotNull(coreComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
    AuthActivity_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectSocialAuthNavigator(instance, getSocialAuthNavigator());
    return instance;
  }

  /**
   * Repeats the seven AuthActivity member injections through AuthActivity_MembersInjector, which
   * accepts a ChangePhoneActivity, then adds the cached IChangePhoneUseCases. Both injectors need
   * the same change when AuthActivity gains a member.
   */
  private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
    AuthActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    AuthActivity_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
    AuthActivity_MembersInjector.injectConfigUseCases(instance, Preconditions.checkNotNull(coreComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
    AuthActivity_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectSocialAuthNavigator(instance, getSocialAuthNavigator());
    ChangePhoneActivity_MembersInjector.injectChangePhoneUseCases(instance, provideChangePhoneUseCasesProvider.get());
    return instance;
  }

  /**
   * Collects the fragment and the view model module for one LauncherFragment injection.
   * AndroidInjector.Builder.create calls seedInstance and then build, so the fragment is set
   * before build runs on that path.
   */
  private final class LauncherFragmentSubcomponentBuilder extends LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent.Builder {
    private LauncherViewModelModule launcherViewModelModule;

    private LauncherFragment seedInstance;

    @Override
    public LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent build() {
      // An unset module gets a new default LauncherViewModelModule. Only the fragment is
      // mandatory.
      if (launcherViewModelModule == null) {
        this.launcherViewModelModule = new LauncherViewModelModule();
      }
      // Fails with IllegalStateException naming the fragment class when seedInstance was never
      // called.
      if (seedInstance == null) {
        throw new IllegalStateException(LauncherFragment.class.getCanonicalName() + " must be set");
      }
      return new LauncherFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException, so a successful call always leaves the field set.
     */
    @Override
    public void seedInstance(LauncherFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Per-fragment subcomponent. It copies the module and fragment from its builder and reads
   * getAuthStatUseCaseProvider from the enclosing component, which construction has already
   * assigned.
   */
  private final class LauncherFragmentSubcomponentImpl implements LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent {
    private LauncherViewModelModule launcherViewModelModule;

    private LauncherFragment seedInstance;

    private LauncherFragmentSubcomponentImpl(LauncherFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new DaggerViewModelFactory on each call, wrapping the unscoped LauncherViewModelImpl
     * factory.
     */
    private DaggerViewModelFactory<LauncherViewModelImpl> getDaggerViewModelFactoryOfLauncherViewModelImpl(
        ) {
      return new DaggerViewModelFactory<LauncherViewModelImpl>(launcherViewModelImplProvider);
    }

    /**
     * Hands the module the fragment and that factory. The result is the ILauncherViewModel
     * injected into the fragment.
     */
    private ILauncherViewModel getILauncherViewModel() {
      return LauncherViewModelModule_ProvideLauncherViewModelFactory.proxyProvideLauncherViewModel(launcherViewModelModule, seedInstance, getDaggerViewModelFactoryOfLauncherViewModelImpl());
    }

    /**
     * Bare factory: each get() builds a new LauncherViewModelImpl from the auth stat use case.
     */
    private LauncherViewModelImpl_Factory launcherViewModelImplProvider;

    private void initialize(final LauncherFragmentSubcomponentBuilder builder) {
      this.launcherViewModelModule = builder.launcherViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.launcherViewModelImplProvider = LauncherViewModelImpl_Factory.create(getAuthStatUseCaseProvider);
    }

    @Override
    public void inject(LauncherFragment arg0) {
      injectLauncherFragment(arg0);
    }

    private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
      // Sets only the view model member, through DaggerBaseFragment's injector.
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getILauncherViewModel());
      return instance;
    }
  }

  /**
   * There is no module to default here. build only checks that the fragment was seeded.
   */
  private final class ChooseImagesBottomSheetDialogFragmentSubcomponentBuilder extends AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder {
    private ChooseImagesBottomSheetDialogFragment seedInstance;

    @Override
    public AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseImagesBottomSheetDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseImagesBottomSheetDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseImagesBottomSheetDialogFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class ChooseImagesBottomSheetDialogFragmentSubcomponentImpl implements AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent {
    private ChooseImagesBottomSheetDialogFragmentSubcomponentImpl(
        @SuppressWarnings("unused") ChooseImagesBottomSheetDialogFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChooseImagesBottomSheetDialogFragment arg0) {
      injectChooseImagesBottomSheetDialogFragment(arg0);
    }

    /**
     * Injection uses only the parent's permissions and settings navigators plus a new
     * AllowPermissionAccessNavigator, so this subcomponent keeps no fields.
     */
    private ChooseImagesBottomSheetDialogFragment injectChooseImagesBottomSheetDialogFragment(
        ChooseImagesBottomSheetDialogFragment instance) {
      ChooseImagesBottomSheetDialogFragment_MembersInjector.injectPermissionsNavigator(instance, Preconditions.checkNotNull(coreComponent.getPermissionsNavigator(), "Cannot return null from a non-@Nullable component method"));
      ChooseImagesBottomSheetDialogFragment_MembersInjector.injectSettingsNavigator(instance, Preconditions.checkNotNull(coreComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method"));
      // A new AllowPermissionAccessNavigator per injection, built with no arguments.
      ChooseImagesBottomSheetDialogFragment_MembersInjector.injectAllowAccessNavigator(instance, new AllowPermissionAccessNavigator());
      return instance;
    }
  }

  /**
   * Same contract as the launcher builder: a missing view model module gets a default, and a
   * missing fragment makes build throw.
   */
  private final class AcceptAgreementAuthFragmentSubcomponentBuilder extends AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Builder {
    private AcceptAgreementAuthFragment seedInstance;

    private AcceptAgreementAuthFragmentViewModelModule acceptAgreementAuthFragmentViewModelModule;

    @Override
    public AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent build() {
      if (acceptAgreementAuthFragmentViewModelModule == null) {
        this.acceptAgreementAuthFragmentViewModelModule = new AcceptAgreementAuthFragmentViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AcceptAgreementAuthFragment.class.getCanonicalName() + " must be set");
      }
      return new AcceptAgreementAuthFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AcceptAgreementAuthFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AcceptAgreementAuthFragmentSubcomponentImpl implements AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent {
    private AcceptAgreementViewModel_Factory acceptAgreementViewModelProvider;

    private AcceptAgreementAuthFragmentViewModelModule acceptAgreementAuthFragmentViewModelModule;

    /**
     * The fragment wrapped as a Provider so module factories can take it like any other
     * dependency. The command navigator factory reads it.
     */
    private Provider<AcceptAgreementAuthFragment> seedInstanceProvider;

    private AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private AcceptAgreementAuthFragment seedInstance;

    private AcceptAgreementAuthFragmentSubcomponentImpl(AcceptAgreementAuthFragmentSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DaggerViewModelFactory<AcceptAgreementViewModel> getDaggerViewModelFactoryOfAcceptAgreementViewModel() {
      return new DaggerViewModelFactory<>(acceptAgreementViewModelProvider);
    }

    /**
     * Each call makes a new DaggerViewModelFactory over the unscoped AcceptAgreementViewModel
     * factory. The module then turns it, with the fragment, into IAcceptAgreementViewModel.
     */
    private IAcceptAgreementViewModel getIAcceptAgreementViewModel() {
      return AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(acceptAgreementAuthFragmentViewModelModule, seedInstance, getDaggerViewModelFactoryOfAcceptAgreementViewModel());
    }

    /**
     * The order is seed provider, then the command navigator factory that captures it, then the
     * view model factory that captures the navigator, the cached auth use cases and the shared
     * agreement use cases.
     */
    private void initialize(final AcceptAgreementAuthFragmentSubcomponentBuilder builder) {
      this.acceptAgreementAuthFragmentViewModelModule = builder.acceptAgreementAuthFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      // InstanceFactory.create refuses null. The builder already guaranteed a non-null seed.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideCommandNavigatorProvider = AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory.create(builder.acceptAgreementAuthFragmentViewModelModule, seedInstanceProvider);
      this.acceptAgreementViewModelProvider = AcceptAgreementViewModel_Factory.create((Provider) authUseCasesImplProvider, bindAgreementUseCasesProvider, provideCommandNavigatorProvider);
    }

    @Override
    public void inject(AcceptAgreementAuthFragment arg0) {
      injectAcceptAgreementAuthFragment(arg0);
    }

    private AcceptAgreementAuthFragment injectAcceptAgreementAuthFragment(AcceptAgreementAuthFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIAcceptAgreementViewModel());
      return instance;
    }
  }

  /**
   * Defaults AcceptAgreementBSViewModelModule when it is unset, and requires the bottom sheet to
   * be seeded.
   */
  private final class AuthAgreementBottomSheetSubcomponentBuilder extends AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Builder {
    private AuthAgreementBottomSheet seedInstance;

    private AcceptAgreementBSViewModelModule acceptAgreementBSViewModelModule;

    @Override
    public AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent build() {
      if (acceptAgreementBSViewModelModule == null) {
        this.acceptAgreementBSViewModelModule = new AcceptAgreementBSViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AuthAgreementBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new AuthAgreementBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthAgreementBottomSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Three module factories read the bottom sheet through seedInstanceProvider: auth type, command
   * navigator and stat source. The view model factory combines them with the shared agreement use
   * cases.
   */
  private final class AuthAgreementBottomSheetSubcomponentImpl implements AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent {
    private AcceptAgreementBSViewModelModule_AuthStatSourceFactory authStatSourceProvider;

    private AcceptAgreementBSViewModelModule_AuthTypeFactory authTypeProvider;

    private AcceptAgreementBSViewModelModule acceptAgreementBSViewModelModule;

    private Provider<AuthAgreementBottomSheet> seedInstanceProvider;

    private AuthAgreementBottomSheet seedInstance;

    private AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private AuthAgreementBSViewModel_Factory authAgreementBSViewModelProvider;

    private AuthAgreementBottomSheetSubcomponentImpl(AuthAgreementBottomSheetSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DaggerViewModelFactory<AuthAgreementBSViewModel> getDaggerViewModelFactoryOfAuthAgreementBSViewModel() {
      return new DaggerViewModelFactory<>(authAgreementBSViewModelProvider);
    }

    /**
     * Each call builds a new DaggerViewModelFactory and lets the module produce
     * IAuthAgreementBSViewModel from it and the sheet.
     */
    private IAuthAgreementBSViewModel getIAuthAgreementBSViewModel() {
      return AcceptAgreementBSViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(acceptAgreementBSViewModelModule, seedInstance, getDaggerViewModelFactoryOfAuthAgreementBSViewModel());
    }

    private void initialize(final AuthAgreementBottomSheetSubcomponentBuilder builder) {
      this.acceptAgreementBSViewModelModule = builder.acceptAgreementBSViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Auth type, command navigator and stat source factories are all assigned before the view
      // model factory that captures them.
      this.authTypeProvider = AcceptAgreementBSViewModelModule_AuthTypeFactory.create(builder.acceptAgreementBSViewModelModule, seedInstanceProvider);
      this.provideCommandNavigatorProvider = AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory.create(builder.acceptAgreementBSViewModelModule, seedInstanceProvider);
      this.authStatSourceProvider = AcceptAgreementBSViewModelModule_AuthStatSourceFactory.create(builder.acceptAgreementBSViewModelModule, seedInstanceProvider);
      this.authAgreementBSViewModelProvider = AuthAgreementBSViewModel_Factory.create(bindAgreementUseCasesProvider, authTypeProvider, provideCommandNavigatorProvider, authStatSourceProvider);
    }

    @Override
    public void inject(AuthAgreementBottomSheet arg0) {
      injectAuthAgreementBottomSheet(arg0);
    }

    private AuthAgreementBottomSheet injectAuthAgreementBottomSheet(AuthAgreementBottomSheet instance) {
      // Bottom sheets are injected through DaggerBottomSheetDialogFragment's injector, not the
      // fragment one.
      DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, getIAuthAgreementBSViewModel());
      return instance;
    }
  }

  /**
   * Defaults ChooseImagesNavigatorPhotoFragmentModule when it is unset. The fragment is mandatory.
   */
  private final class AuthFragmentPhotoSubcomponentBuilder extends AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Builder {
    private AuthFragmentPhoto seedInstance;

    private ChooseImagesNavigatorPhotoFragmentModule chooseImagesNavigatorPhotoFragmentModule;

    @Override
    public AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent build() {
      if (chooseImagesNavigatorPhotoFragmentModule == null) {
        this.chooseImagesNavigatorPhotoFragmentModule = new ChooseImagesNavigatorPhotoFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentPhoto.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentPhotoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentPhoto instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the module and fragment so getChooseImagesNavigator can build the navigator at injection
   * time.
   */
  private final class AuthFragmentPhotoSubcomponentImpl implements AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent {
    private AuthFragmentPhoto seedInstance;

    private ChooseImagesNavigatorPhotoFragmentModule chooseImagesNavigatorPhotoFragmentModule;

    private AuthFragmentPhotoSubcomponentImpl(AuthFragmentPhotoSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Builds a new ChooseImagesNavigator on each call from the photo module, the fragment and the
     * parent's prefs use cases.
     */
    private ChooseImagesNavigator getChooseImagesNavigator() {
      return ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory.proxyGetNavigator(chooseImagesNavigatorPhotoFragmentModule, seedInstance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final AuthFragmentPhotoSubcomponentBuilder builder) {
      this.chooseImagesNavigatorPhotoFragmentModule = builder.chooseImagesNavigatorPhotoFragmentModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AuthFragmentPhoto arg0) {
      injectAuthFragmentPhoto(arg0);
    }

    /**
     * Sets the four AuthFragment members that most auth fragments receive, then the photo-selector
     * navigator. AuthFragmentData gets the same five.
     */
    private AuthFragmentPhoto injectAuthFragmentPhoto(AuthFragmentPhoto instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      // Navigator built for this injection only. It is not shared with the data fragment, which
      // uses a different module.
      AuthFragmentPhotoSelectorHolder_MembersInjector.injectChooseImagesNavigator(instance, getChooseImagesNavigator());
      return instance;
    }
  }

  private final class AuthFragmentDataSubcomponentBuilder extends AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Builder {
    private AuthFragmentData seedInstance;

    private ChooseImagesNavigatorDataFragmentModule chooseImagesNavigatorDataFragmentModule;

    @Override
    public AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent build() {
      if (chooseImagesNavigatorDataFragmentModule == null) {
        this.chooseImagesNavigatorDataFragmentModule = new ChooseImagesNavigatorDataFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentData.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentDataSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentData instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the photo subcomponent. Only the navigator module type differs.
   */
  private final class AuthFragmentDataSubcomponentImpl implements AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent {
    private AuthFragmentData seedInstance;

    private ChooseImagesNavigatorDataFragmentModule chooseImagesNavigatorDataFragmentModule;

    private AuthFragmentDataSubcomponentImpl(AuthFragmentDataSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * New navigator per call, from ChooseImagesNavigatorDataFragmentModule, the data fragment and
     * the parent's prefs use cases.
     */
    private ChooseImagesNavigator getChooseImagesNavigator() {
      return ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory.proxyGetNavigator(chooseImagesNavigatorDataFragmentModule, seedInstance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final AuthFragmentDataSubcomponentBuilder builder) {
      this.chooseImagesNavigatorDataFragmentModule = builder.chooseImagesNavigatorDataFragmentModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AuthFragmentData arg0) {
      injectAuthFragmentData(arg0);
    }

    private AuthFragmentData injectAuthFragmentData(AuthFragmentData instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      AuthFragmentPhotoSelectorHolder_MembersInjector.injectChooseImagesNavigator(instance, getChooseImagesNavigator());
      return instance;
    }
  }

  /**
   * Requires only the seed. There is no module to default.
   */
  private final class StorageAccessBottomSheetSubcomponentBuilder extends AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.Builder {
    private StorageAccessBottomSheet seedInstance;

    @Override
    public AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StorageAccessBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new StorageAccessBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StorageAccessBottomSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class StorageAccessBottomSheetSubcomponentImpl implements AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent {
    private StorageAccessBottomSheetSubcomponentImpl(StorageAccessBottomSheetSubcomponentBuilder builder) {
    }

    @Override
    public void inject(StorageAccessBottomSheet arg0) {
      injectStorageAccessBottomSheet(arg0);
    }

    /**
     * Injects the parent's settings navigator and a new AllowPermissionAccessNavigator.
     */
    private StorageAccessBottomSheet injectStorageAccessBottomSheet(StorageAccessBottomSheet instance) {
      StorageAccessBottomSheet_MembersInjector.injectSettingsNavigator(instance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method"));
      StorageAccessBottomSheet_MembersInjector.injectAllowAccessNavigator(instance, new AllowPermissionAccessNavigator());
      return instance;
    }
  }

  private final class AuthFragmentCitySubcomponentBuilder
      extends AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Builder {
    private AuthFragmentCity seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentCity.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentCitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentCity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * City injection has no view model and sets only the four shared AuthFragment members.
   */
  private final class AuthFragmentCitySubcomponentImpl
      implements AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent {
    private AuthFragmentCitySubcomponentImpl(AuthFragmentCitySubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentCity arg0) {
      injectAuthFragmentCity(arg0);
    }

    private AuthFragmentCity injectAuthFragmentCity(AuthFragmentCity instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(),
              "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getICommonNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AuthFragmentChangePhoneSubcomponentBuilder
      extends AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Builder {
    private AuthFragmentChangePhone seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AuthFragmentChangePhone.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentChangePhoneSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentChangePhone arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Change-phone injection adds two members on top of the shared four.
   */
  private final class AuthFragmentChangePhoneSubcomponentImpl
      implements AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent {
    private AuthFragmentChangePhoneSubcomponentImpl(AuthFragmentChangePhoneSubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentChangePhone arg0) {
      injectAuthFragmentChangePhone(arg0);
    }

    private AuthFragmentChangePhone injectAuthFragmentChangePhone(AuthFragmentChangePhone instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(),
              "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getICommonNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      // Same cached region use cases that the login, registration and password recovery fragments
      // receive.
      AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance,
          provideRegionUseCasesProvider.get());
      // The cached IChangePhoneUseCases, the same instance ChangePhoneActivity receives.
      AuthFragmentChangePhone_MembersInjector.injectChangeNumberUseCases(instance,
          provideChangePhoneUseCasesProvider.get());
      return instance;
    }
  }

  /**
   * Defaults AuthViewModelModule. The waiting-for-new-code and incoming-call builders default the
   * same module type, each with its own instance.
   */
  private final class AuthFragmentSmsVerificationSubcomponentBuilder
      extends AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent.Builder {
    private AuthFragmentSmsVerification seedInstance;

    private AuthViewModelModule authViewModelModule;

    @Override
    public AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent build() {
      if (authViewModelModule == null) {
        this.authViewModelModule = new AuthViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AuthFragmentSmsVerification.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentSmsVerificationSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentSmsVerification arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AuthFragmentSmsVerificationSubcomponentImpl
      implements AuthUiModule_GetAuthFragmentSmsVerification.AuthFragmentSmsVerificationSubcomponent {
    private AuthViewModelModule authViewModelModule;

    private AuthFragmentSmsVerification seedInstance;

    private AuthSmsVerificationViewModelImpl_Factory authSmsVerificationViewModelImplProvider;

    private AuthFragmentSmsVerificationSubcomponentImpl(AuthFragmentSmsVerificationSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AuthFragmentSmsVerificationSubcomponentBuilder builder) {
      this.authViewModelModule = builder.authViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The view model factory captures the cached auth use cases and the unscoped
      // IDateTimeUseCases route from the outer component. Each view model it builds gets an
      // IDateTimeUseCases produced by that route.
      this.authSmsVerificationViewModelImplProvider =
          AuthSmsVerificationViewModelImpl_Factory.create(
              (Provider) authUseCasesImplProvider,
              DaggerNetworkComponent.this
                  .provideIDateTimeUseCases$utils_frimMarketReleaseProvider);
    }

    private DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>
        getDaggerViewModelFactoryOfAuthSmsVerificationViewModelImpl() {
      return new DaggerViewModelFactory<AuthSmsVerificationViewModelImpl>(
          authSmsVerificationViewModelImplProvider);
    }

    /**
     * Wraps a new DaggerViewModelFactory and lets AuthViewModelModule produce the SMS view model
     * for this fragment.
     */
    private IAuthSmsVerificationViewModel getIAuthSmsVerificationViewModel() {
      return AuthViewModelModule_ProvideSmsVerificationViewModelFactory
          .proxyProvideSmsVerificationViewModel(
              authViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfAuthSmsVerificationViewModelImpl());
    }

    @Override
    public void inject(AuthFragmentSmsVerification arg0) {
      injectAuthFragmentSmsVerification(arg0);
    }

    /**
     * Shared four AuthFragment members first, then the view model.
     */
    private AuthFragmentSmsVerification injectAuthFragmentSmsVerification(AuthFragmentSmsVerification instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(),
              "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getICommonNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      // Uses the fragment's own MembersInjector for the view model, not DaggerBaseFragment's.
      AuthFragmentSmsVerification_MembersInjector.injectViewModel(instance, getIAuthSmsVerificationViewModel());
      return instance;
    }
  }

  private final class AuthFragmentWaitingForNewCodeSubcomponentBuilder
      extends AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent.Builder {
    private AuthFragmentWaitingForNewCode seedInstance;

    private AuthViewModelModule authViewModelModule;

    @Override
    public AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent build() {
      if (authViewModelModule == null) {
        this.authViewModelModule = new AuthViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AuthFragmentWaitingForNewCode.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentWaitingForNewCodeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentWaitingForNewCode arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builds a change-phone view model for the waiting-for-new-code fragment from change-phone use
   * cases, date time, config and auth use cases.
   */
  private final class AuthFragmentWaitingForNewCodeSubcomponentImpl
      implements AuthUiModule_GetAuthFragmentWaitingForNewCode.AuthFragmentWaitingForNewCodeSubcomponent {
    private AuthViewModelModule authViewModelModule;

    private AuthFragmentWaitingForNewCode seedInstance;

    private ChangePhoneViewModelImpl_Factory changePhoneViewModelImplProvider;

    private AuthFragmentWaitingForNewCodeSubcomponentImpl(AuthFragmentWaitingForNewCodeSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AuthFragmentWaitingForNewCodeSubcomponentBuilder builder) {
      this.authViewModelModule = builder.authViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Config arrives through the adapter and auth use cases through a raw cast of the cached
      // provider.
      this.changePhoneViewModelImplProvider =
          ChangePhoneViewModelImpl_Factory.create(
              provideChangePhoneUseCasesProvider,
              DaggerNetworkComponent.this
                  .provideIDateTimeUseCases$utils_frimMarketReleaseProvider,
              getConfigUseCasesProvider,
              (Provider) authUseCasesImplProvider);
    }

    private DaggerViewModelFactory<ChangePhoneViewModelImpl>
        getDaggerViewModelFactoryOfChangePhoneViewModelImpl() {
      return new DaggerViewModelFactory<ChangePhoneViewModelImpl>(
          changePhoneViewModelImplProvider);
    }

    /**
     * New DaggerViewModelFactory per call. AuthViewModelModule turns it and the fragment into
     * IChangePhoneViewModel.
     */
    private IChangePhoneViewModel getIChangePhoneViewModel() {
      return AuthViewModelModule_ProvideChangePhoneViewModelFactory
          .proxyProvideChangePhoneViewModel(
              authViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfChangePhoneViewModelImpl());
    }

    @Override
    public void inject(AuthFragmentWaitingForNewCode arg0) {
      injectAuthFragmentWaitingForNewCode(arg0);
    }

    private AuthFragmentWaitingForNewCode injectAuthFragmentWaitingForNewCode(AuthFragmentWaitingForNewCode instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(),
              "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance,
          Preconditions.checkNotNull(
              DaggerNetworkComponent.this.coreComponent.getICommonNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      AuthFragmentWaitingForNewCode_MembersInjector.injectViewModel(instance, getIChangePhoneViewModel());
      return instance;
    }
  }

  /**
   * Defaults SocialAuthViewModelModule when it is unset. The fragment is mandatory.
   */
  private final class SocialAuthFragmentSubcomponentBuilder
      extends AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Builder {
    private SocialAuthViewModelModule socialAuthViewModelModule;

    private SocialAuthFragment seedInstance;

    @Override
    public AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent build() {
      if (socialAuthViewModelModule == null) {
        this.socialAuthViewModelModule = new SocialAuthViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SocialAuthFragment.class.getCanonicalName() + " must be set");
      }
      return new SocialAuthFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SocialAuthFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * The seed provider feeds two module factories, command navigator and stat source.
   */
  private final class SocialAuthFragmentSubcomponentImpl
      implements AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent {
    private SocialAuthViewModelModule socialAuthViewModelModule;

    private SocialAuthViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private SocialAuthFragment seedInstance;

    private Provider<SocialAuthFragment> seedInstanceProvider;

    private SocialAuthUseCases_Factory socialAuthUseCasesProvider;

    private SocialAuthViewModelModule_ProvideStatSourceFactory provideStatSourceProvider;

    private SocialAuthViewModelImpl_Factory socialAuthViewModelImplProvider;

    private SocialAuthFragmentSubcomponentImpl(SocialAuthFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final SocialAuthFragmentSubcomponentBuilder builder) {
      this.socialAuthViewModelModule = builder.socialAuthViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideCommandNavigatorProvider =
          SocialAuthViewModelModule_ProvideCommandNavigatorFactory.create(
              builder.socialAuthViewModelModule, seedInstanceProvider);
      // Unscoped: each SocialAuthViewModelImpl built gets a new SocialAuthUseCases over config.
      this.socialAuthUseCasesProvider =
          SocialAuthUseCases_Factory.create(getConfigUseCasesProvider);
      this.provideStatSourceProvider =
          SocialAuthViewModelModule_ProvideStatSourceFactory.create(
              builder.socialAuthViewModelModule, seedInstanceProvider);
      // Five inputs: command navigator, shared agreement use cases, social auth use cases, the
      // auth stat adapter and stat source.
      this.socialAuthViewModelImplProvider =
          SocialAuthViewModelImpl_Factory.create(
              provideCommandNavigatorProvider,
              bindAgreementUseCasesProvider,
              socialAuthUseCasesProvider,
              getAuthStatUseCaseProvider,
              provideStatSourceProvider);
    }

    private DaggerViewModelFactory<SocialAuthViewModelImpl>
        getDaggerViewModelFactoryOfSocialAuthViewModelImpl() {
      return new DaggerViewModelFactory<SocialAuthViewModelImpl>(
          socialAuthViewModelImplProvider);
    }

    /**
     * New DaggerViewModelFactory per call, which the module turns with the fragment into
     * ISocialAuthViewModel.
     */
    private ISocialAuthViewModel getISocialAuthViewModel() {
      return SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory
          .proxyProvideSocialAuthViewModel(
              socialAuthViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfSocialAuthViewModelImpl());
    }

    @Override
    public void inject(SocialAuthFragment arg0) {
      injectSocialAuthFragment(arg0);
    }

    private SocialAuthFragment injectSocialAuthFragment(SocialAuthFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getISocialAuthViewModel());
      return instance;
    }
  }

  /**
   * Requires only the seed.
   */
  private final class AuthFragmentLoginSubcomponentBuilder extends AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Builder {
    private AuthFragmentLogin seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentLogin.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentLoginSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentLogin instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AuthFragmentLoginSubcomponentImpl implements AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent {
    private AuthFragmentLoginSubcomponentImpl(AuthFragmentLoginSubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentLogin arg0) {
      injectAuthFragmentLogin(arg0);
    }

    /**
     * Login adds region use cases to the shared four, as registration and password recovery do.
     */
    private AuthFragmentLogin injectAuthFragmentLogin(AuthFragmentLogin instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, provideRegionUseCasesProvider.get());
      return instance;
    }
  }

  private final class AuthFragmentRegSubcomponentBuilder
      extends AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Builder {
    private AuthFragmentReg seedInstance;

    @Override
    public AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentReg.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentRegSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentReg seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Requires only the seed.
   */
  private final class AuthFragmentPassRecoverySubcomponentBuilder extends AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent.Builder {
    private AuthFragmentPassRecovery seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentPassRecovery.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentPassRecoverySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentPassRecovery instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AuthFragmentPassRecoverySubcomponentImpl implements AuthUiModule_GetAuthFragmentPassRecovery.AuthFragmentPassRecoverySubcomponent {
    private AuthFragmentPassRecoverySubcomponentImpl(AuthFragmentPassRecoverySubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentPassRecovery arg0) {
      injectAuthFragmentPassRecovery(arg0);
    }

    /**
     * Same five members as login: shared four plus region use cases.
     */
    private AuthFragmentPassRecovery injectAuthFragmentPassRecovery(AuthFragmentPassRecovery instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, provideRegionUseCasesProvider.get());
      return instance;
    }
  }

  private final class AuthFragmentRegSubcomponentImpl implements AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent {
    private AuthFragmentRegSubcomponentImpl(AuthFragmentRegSubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentReg arg0) {
      injectAuthFragmentReg(arg0);
    }

    /**
     * Same five members as login and password recovery.
     */
    private AuthFragmentReg injectAuthFragmentReg(AuthFragmentReg instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      AuthFragmentPhoneInput_MembersInjector.injectRegionUseCases(instance, provideRegionUseCasesProvider.get());
      return instance;
    }
  }

  /**
   * Defaults AuthLandingViewModelModule when it is unset. The fragment is mandatory.
   */
  private final class LandingAuthFragmentSubcomponentBuilder extends AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Builder {
    private AuthLandingViewModelModule authLandingViewModelModule;

    private LandingAuthFragment seedInstance;

    @Override
    public AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent build() {
      if (authLandingViewModelModule == null) {
        this.authLandingViewModelModule = new AuthLandingViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LandingAuthFragment.class.getCanonicalName() + " must be set");
      }
      return new LandingAuthFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LandingAuthFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Wires a command navigator from the fragment and a landing view model from auth use cases,
   * agreement use cases, that navigator and auth stat.
   */
  private final class LandingAuthFragmentSubcomponentImpl implements AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent {
    private AuthLandingViewModelModule authLandingViewModelModule;

    private LandingAuthFragment seedInstance;

    private Provider<LandingAuthFragment> seedInstanceProvider;

    private AuthLandingViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private AuthLandingViewModelImpl_Factory authLandingViewModelImplProvider;

    private LandingAuthFragmentSubcomponentImpl(LandingAuthFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<AuthLandingViewModelImpl>
        getDaggerViewModelFactoryOfAuthLandingViewModelImpl() {
      return new DaggerViewModelFactory<AuthLandingViewModelImpl>(authLandingViewModelImplProvider);
    }

    private IAuthLandingViewModel getIAuthLandingViewModel() {
      return AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory.proxyProvideAuthLandingViewModel(authLandingViewModelModule, seedInstance, getDaggerViewModelFactoryOfAuthLandingViewModelImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LandingAuthFragmentSubcomponentBuilder builder) {
      this.authLandingViewModelModule = builder.authLandingViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideCommandNavigatorProvider = AuthLandingViewModelModule_ProvideCommandNavigatorFactory.create(builder.authLandingViewModelModule, seedInstanceProvider);
      // The view model factory captures the command navigator assigned on the line above.
      this.authLandingViewModelImplProvider = AuthLandingViewModelImpl_Factory.create((Provider) authUseCasesImplProvider, bindAgreementUseCasesProvider, provideCommandNavigatorProvider, getAuthStatUseCaseProvider);
    }

    @Override
    public void inject(LandingAuthFragment arg0) {
      injectLandingAuthFragment(arg0);
    }

    private LandingAuthFragment injectLandingAuthFragment(LandingAuthFragment instance) {
      // Landing uses its own MembersInjector and sets only the view model, without the shared
      // AuthFragment members.
      LandingAuthFragment_MembersInjector.injectViewModel(instance, getIAuthLandingViewModel());
      return instance;
    }
  }

  /**
   * Requires only the seed.
   */
  private final class AuthFragmentIncomingCallPinVerificationInfoSubcomponentBuilder extends AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent.Builder {
    private AuthFragmentIncomingCallPinVerificationInfo seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentIncomingCallPinVerificationInfo.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentIncomingCallPinVerificationInfoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentIncomingCallPinVerificationInfo instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AuthFragmentIncomingCallPinVerificationInfoSubcomponentImpl implements AuthUiModule_GetAuthFragmentIncomingCallPinVerificationInfo.AuthFragmentIncomingCallPinVerificationInfoSubcomponent {
    private AuthFragmentIncomingCallPinVerificationInfoSubcomponentImpl(AuthFragmentIncomingCallPinVerificationInfoSubcomponentBuilder builder) {}

    @Override
    public void inject(AuthFragmentIncomingCallPinVerificationInfo arg0) {
      injectAuthFragmentIncomingCallPinVerificationInfo(arg0);
    }

    /**
     * The info screen has no view model and receives only the shared four members.
     */
    private AuthFragmentIncomingCallPinVerificationInfo injectAuthFragmentIncomingCallPinVerificationInfo(
        AuthFragmentIncomingCallPinVerificationInfo instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Defaults AuthViewModelModule when it is unset. The fragment is mandatory.
   */
  private final class AuthFragmentIncomingCallPinVerificationSubcomponentBuilder extends AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent.Builder {
    private AuthViewModelModule authViewModelModule;

    private AuthFragmentIncomingCallPinVerification seedInstance;

    @Override
    public AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent build() {
      if (authViewModelModule == null) {
        this.authViewModelModule = new AuthViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentIncomingCallPinVerification.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentIncomingCallPinVerificationSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentIncomingCallPinVerification instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AuthFragmentIncomingCallPinVerificationSubcomponentImpl implements AuthUiModule_GetAuthFragmentIncomingCallPinVerification.AuthFragmentIncomingCallPinVerificationSubcomponent {
    private AuthViewModelModule authViewModelModule;

    private AuthFragmentIncomingCallPinVerification seedInstance;

    private AuthIncomingCallVerificationViewModelImpl_Factory
        authIncomingCallVerificationViewModelImplProvider;

    private AuthFragmentIncomingCallPinVerificationSubcomponentImpl(AuthFragmentIncomingCallPinVerificationSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl>
        getDaggerViewModelFactoryOfAuthIncomingCallVerificationViewModelImpl(
        ) {
      return new DaggerViewModelFactory<AuthIncomingCallVerificationViewModelImpl>(authIncomingCallVerificationViewModelImplProvider);
    }

    private IAuthIncomingCallVerificationViewModel getIAuthIncomingCallVerificationViewModel() {
      return AuthViewModelModule_ProvideIncomingCallVerificationViewModelFactory.proxyProvideIncomingCallVerificationViewModel(authViewModelModule, seedInstance, getDaggerViewModelFactoryOfAuthIncomingCallVerificationViewModelImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthFragmentIncomingCallPinVerificationSubcomponentBuilder builder
        ) {
      this.authViewModelModule = builder.authViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Factory inputs are the cached auth use cases, the unscoped date time route, the cached
      // rich text interactor and the auth stat adapter. All four are assigned during construction,
      // before any subcomponent exists.
      this.authIncomingCallVerificationViewModelImplProvider = AuthIncomingCallVerificationViewModelImpl_Factory.create((Provider) authUseCasesImplProvider, provideIDateTimeUseCases$utils_frimMarketReleaseProvider, provideRichTextInteractorProvider, getAuthStatUseCaseProvider);
    }

    @Override
    public void inject(AuthFragmentIncomingCallPinVerification arg0) {
      injectAuthFragmentIncomingCallPinVerification(arg0);
    }

    private AuthFragmentIncomingCallPinVerification injectAuthFragmentIncomingCallPinVerification(
        AuthFragmentIncomingCallPinVerification instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      // Shared four members first, then the incoming-call view model through the fragment's own
      // injector.
      AuthFragmentIncomingCallPinVerification_MembersInjector.injectViewViewModel(instance, getIAuthIncomingCallVerificationViewModel());
      return instance;
    }
  }

  /**
   * Works like the other CoreComponent adapters. The text edit subcomponent's presenter factory
   * reads it.
   */
  private static class drug_vokrug_dagger_CoreComponent_getSmilesComponent implements Provider<ISmilesComponent> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getSmilesComponent(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ISmilesComponent get() {
      // checkNotNull throws NullPointerException with this message when the parent returns null.
      return Preconditions.checkNotNull(
          coreComponent.getSmilesComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Defaults TextEditBottomSheetPresenterModule when it is unset. The sheet is mandatory.
   */
  private final class TextEditBottomSheetSubcomponentBuilder
      extends TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder {
    private TextEditBottomSheet seedInstance;

    private TextEditBottomSheetPresenterModule textEditBottomSheetPresenterModule;

    @Override
    public TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent build() {
      if (textEditBottomSheetPresenterModule == null) {
        this.textEditBottomSheetPresenterModule = new TextEditBottomSheetPresenterModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(TextEditBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new TextEditBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TextEditBottomSheet seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Chain from sheet to presenter storage: seed provider, bundle factory over it, presenter
   * factory over bundle and smiles, storage factory over presenter. None of these factories is
   * wrapped in DoubleCheck.
   */
  private final class TextEditBottomSheetSubcomponentImpl
      implements TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent {
    private Provider<TextEditBottomSheet> seedInstanceProvider;

    private TextEditBottomSheetPresenterModule_GetBundleFactory getBundleProvider;

    private TextEditBottomSheetPresenter_Factory textEditBottomSheetPresenterProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private TextEditBottomSheetSubcomponentImpl(TextEditBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final TextEditBottomSheetSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The bundle factory reads the sheet through the seed provider and the builder's module.
      this.getBundleProvider = TextEditBottomSheetPresenterModule_GetBundleFactory.create(
              builder.textEditBottomSheetPresenterModule, seedInstanceProvider);
      // The presenter takes the bundle factory and the outer smiles adapter, assigned in
      // initialize2.
      this.textEditBottomSheetPresenterProvider = TextEditBottomSheetPresenter_Factory.create(getBundleProvider, getSmilesComponentProvider);
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(textEditBottomSheetPresenterProvider);
    }

    @Override
    public void inject(TextEditBottomSheet textEditBottomSheet) {
      injectTextEditBottomSheet(textEditBottomSheet);
    }

    private TextEditBottomSheet injectTextEditBottomSheet(TextEditBottomSheet instance) {
      // Unlike the view model screens, the sheet receives the DaggerViewModelFactory itself rather
      // than a ready view model.
      DaggerBaseCleanBottomSheetFragment_MembersInjector
          .injectSetDaggerViewModelFactory(
              instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfITextEditBottomSheetViewAndTextEditBottomSheetPresenter());
      return instance;
    }

    /**
     * A new factory per call, wrapping the unscoped presenter storage factory.
     */
    private DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfITextEditBottomSheetViewAndTextEditBottomSheetPresenter() {
      return new DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>>(cleanPresenterStorageProvider);
    }
  }

  /**
   * Gathers modules and the parent component. Setters reject null at once, and build() decides
   * which missing parts get defaults.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private ClientRxNetworkModule clientRxNetworkModule;

    private UtilsNetworkModule utilsNetworkModule;

    private AppLifeCycleModule appLifeCycleModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * NetworkModule, UtilsNetworkModule and AppLifeCycleModule default to new instances.
     * ClientRxNetworkModule and CoreComponent have no default, and build() throws
     * IllegalStateException naming whichever is missing.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // A failed build keeps any default it already filled in, so setting the missing part and
      // calling build again works.
      if (clientRxNetworkModule == null) {
        throw new IllegalStateException(ClientRxNetworkModule.class.getCanonicalName() + " must be set");
      }
      if (utilsNetworkModule == null) {
        this.utilsNetworkModule = new UtilsNetworkModule();
      }
      if (appLifeCycleModule == null) {
        this.appLifeCycleModule = new AppLifeCycleModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetworkComponent(this);
    }

    /**
     * Replaces the default NetworkModule. Like every setter here, it returns the builder for
     * chaining and throws NullPointerException on null.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder clientRxNetworkModule(ClientRxNetworkModule clientRxNetworkModule) {
      this.clientRxNetworkModule = Preconditions.checkNotNull(clientRxNetworkModule);
      return this;
    }

    @Deprecated
    public Builder messagingNetworkModule(MessagingNetworkModule messagingNetworkModule) {
      Preconditions.checkNotNull(messagingNetworkModule);
      return this;
    }

    public Builder utilsNetworkModule(UtilsNetworkModule utilsNetworkModule) {
      this.utilsNetworkModule = Preconditions.checkNotNull(utilsNetworkModule);
      return this;
    }

    @Deprecated
    public Builder innerAdsNetworkDataSourceDecoratorModule(
        InnerAdsNetworkDataSourceDecoratorModule innerAdsNetworkDataSourceDecoratorModule) {
      Preconditions.checkNotNull(innerAdsNetworkDataSourceDecoratorModule);
      return this;
    }

    @Deprecated
    public Builder videoStreamCompetitionDataSourceDecoratorModule(
        VideoStreamCompetitionDataSourceDecoratorModule videoStreamCompetitionDataSourceDecoratorModule) {
      Preconditions.checkNotNull(videoStreamCompetitionDataSourceDecoratorModule);
      return this;
    }

    public Builder appLifeCycleModule(AppLifeCycleModule appLifeCycleModule) {
      this.appLifeCycleModule = Preconditions.checkNotNull(appLifeCycleModule);
      return this;
    }

    /**
     * Required. The stored coreComponent field and every adapter take this object.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapters keep only the parent component and call its accessor on every get(). Consumers that
   * need one instance rely on their own DoubleCheck.
   */
  private static class drug_vokrug_dagger_CoreComponent_getContext implements Provider<Context> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getContext(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getAppStateComponent implements Provider<AppStateComponent> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getAppStateComponent(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppStateComponent get() {
      return Preconditions.checkNotNull(
          coreComponent.getAppStateComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getAuthStorage implements Provider<AuthStorage> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getAuthStorage(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthStorage get() {
      return Preconditions.checkNotNull(
          coreComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getHardwareInfoUseCases implements Provider<IHardwareInfoUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getHardwareInfoUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IHardwareInfoUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getHardwareInfoUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getDeviceInfoUseCases implements Provider<IDeviceInfoUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getDeviceInfoUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IDeviceInfoUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getDeviceInfoUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Most widely read adapter. Auth use cases, both social navigators, the support and auth
   * navigators, the image queue, stickers, update notifier, resource loader, ANR detector,
   * agreement use cases and several view model factories take it.
   */
  private static class drug_vokrug_dagger_CoreComponent_getConfigUseCases implements Provider<IConfigUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getConfigUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IConfigUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getPrefUseCases implements Provider<IPrefsUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getPrefUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IPrefsUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getSmsRetrieverUseCases implements Provider<ISmsRetrieverUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getSmsRetrieverUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ISmsRetrieverUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getSmsRetrieverUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getBuildInfoProvider implements Provider<IBuildInfoProvider> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getBuildInfoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IBuildInfoProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.getBuildInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to AuthUseCasesImpl, LoginService, AuthNavigatorImpl and the launcher, landing, social
   * and incoming-call view model factories.
   */
  private static class drug_vokrug_dagger_CoreComponent_getAuthStatUseCase implements Provider<IAuthStatUseCase> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getAuthStatUseCase(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IAuthStatUseCase get() {
      return Preconditions.checkNotNull(
          coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the support navigator, AuthNavigatorImpl, update notifier use cases and navigator, and
   * the dynamic feature installer.
   */
  private static class drug_vokrug_dagger_CoreComponent_getICommonNavigator implements Provider<ICommonNavigator> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getICommonNavigator(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ICommonNavigator get() {
      return Preconditions.checkNotNull(
          coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getIMemoryManager implements Provider<IMemoryManager> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getIMemoryManager(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IMemoryManager get() {
      return Preconditions.checkNotNull(
          coreComponent.getIMemoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getImageFastCacheDataSource implements Provider<ImageFastCacheDataSource> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getImageFastCacheDataSource(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ImageFastCacheDataSource get() {
      return Preconditions.checkNotNull(
          coreComponent.getImageFastCacheDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getRenderScriptProvider implements Provider<IRenderScriptProvider> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getRenderScriptProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IRenderScriptProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.getRenderScriptProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getLocationServicesUseCases implements Provider<ILocationServiceUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getLocationServicesUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ILocationServiceUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getLocationServicesUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getIDBWrapper implements Provider<IDBWrapper> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getIDBWrapper(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IDBWrapper get() {
      return Preconditions.checkNotNull(
          coreComponent.getIDBWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the dynamic feature installer. getResourcesProvider calls the parent directly instead.
   */
  private static class drug_vokrug_dagger_CoreComponent_getResourcesProvider implements Provider<IResourcesProvider> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getResourcesProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IResourcesProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.getResourcesProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
