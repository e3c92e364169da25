package drug.vokrug.dagger;
import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;
import com.lannetia.ads.data.interstitial.InterstitialAdsRepositoryImpl;
import com.lannetia.ads.data.rewardedaction.IRewardedActionServerDataSource;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository;
import com.lannetia.anrdetector.AnrDetector;
import com.lannetia.anrdetector.IAnrDetector;
import com.lannetia.auth.domain.AuthUseCasesImpl;
import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator;
import com.lannetia.auth.social.presentation.YandexAuthNavigator;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.onboarding.data.IOnboardingServerDataSource;
import com.lannetia.onboarding.data.OnboardingServerDataSourceImpl;
import com.lannetia.stat.domain.IStatUseCases;
import dagger.internal.Preconditions;
import drug.vokrug.activity.Launcher;
import drug.vokrug.activity.Launcher_MembersInjector;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.activity.auth.AuthActivity_MembersInjector;
import drug.vokrug.activity.auth.ChangePhoneActivity;
import drug.vokrug.activity.auth.ChangePhoneActivity_MembersInjector;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeChooseImagesBottomSheet;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.billing.data.IBillingServerDataSource;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import drug.vokrug.billing.data.PaidServiceRepository;
import drug.vokrug.billing.domain.IPaidServiceRepository;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.dfm.DynamicFeatureInstallerImpl;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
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
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.server.data.loading.ResourceLoaderUseCasesImpl;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.stories.data.StoriesRepository;
import drug.vokrug.stories.domain.IStoriesRepository;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.video.data.VideoStreamCompetitionRepositoryImpl;
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository;
import drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Component behind NetworkComponent. Each getter either calls get() on a provider field or
 * delegates to coreComponent. Delegated results are null-checked before they are returned.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * Source of the app-wide dependencies. Every delegating getter and injector calls it again on
   * each use, so nothing from it is held here.
   */
  private CoreComponent coreComponent;

  /**
   * Read by LauncherFragmentSubcomponentImpl.initialize, so it must be assigned before any
   * launcher subcomponent is built.
   */
  private drug_vokrug_dagger_CoreComponent_getAuthStatUseCase getAuthStatUseCaseProvider;

  private Provider<AnrDetector> anrDetectorProvider;

  private Provider<AuthUseCasesImpl> authUseCasesImplProvider;

  private Provider<DynamicFeatureInstallerImpl> dynamicFeatureInstallerImplProvider;

  private Provider<InterstitialAdsRepositoryImpl> interstitialAdsRepositoryImplProvider;

  private Provider<IBillingServerDataSource> bindServerDataSourceProvider;

  private Provider<IInnerAdsServerDataSource> bindsServerDataSourceProvider;

  private Provider<IRewardedActionServerDataSource> bindServerDataSourceProvider2;

  private Provider<IInAppPurchaseServerDataSource> bindIAPServerDataSourceProvider;

  private Provider<ISupportUseCases> provideSupportUseCasesProvider;

  private Provider<IChangePhoneUseCases> provideChangePhoneUseCasesProvider;

  private Provider<IAuthNavigator> provideAuthNavigatorProvider;

  private Provider<IMobileServiceAuthNavigator> provideGoogleAuthNavigatorProvider;

  private Provider<YandexAuthNavigator> yandexAuthNavigatorProvider;

  private Provider<IMessagingNavigator> provideMessagingNavigatorProvider;

  private Provider<IAppLifecycleObserver> getAppLifecycleObserverProvider;

  private Provider<ResourceLoaderUseCasesImpl> resourceLoaderUseCasesImplProvider;

  private Provider<PaidServiceRepository> paidServiceRepositoryProvider;

  private Provider<ISupportNavigator> provideSupportNavigatorProvider;

  private Provider<VideoStreamCompetitionRepositoryImpl> videoStreamCompetitionRepositoryImplProvider;

  private Provider<UserStateComponent> userStateComponentProvider;

  private Provider<LoginService> loginServiceProvider;

  private Provider<StoriesRepository> storiesRepositoryProvider;

  private Provider<OnboardingServerDataSourceImpl> onboardingServerDataSourceImplProvider;

  private drug_vokrug_dagger_CoreComponent_getBuildInfoProvider getBuildInfoProvider;

  private drug_vokrug_dagger_CoreComponent_getResourcesProvider getResourcesProvider;

  private Provider<UpdateNotifierNavigator> updateNotifierNavigatorProvider;

  @Override
  public IMessagingNavigator getMessagingNavigator() {
    return provideMessagingNavigatorProvider.get();
  }

  @Override
  public IMobileServiceAuthNavigator getMobileServiceAuthNavigator() {
    // Backed by provideGoogleAuthNavigatorProvider. The Yandex navigator is a separate binding
    // with its own getter.
    return provideGoogleAuthNavigatorProvider.get();
  }

  @Override
  public ISensorInfoRepository getSensorInfoRepository() {
    // The interface method is non-@Nullable, so a null from coreComponent throws
    // NullPointerException with this message instead of leaking into callers. The same rule holds
    // for every checkNotNull(coreComponent...) call below.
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
    return bindServerDataSourceProvider.get();
  }

  @Override
  public IInnerAdsServerDataSource getInnerAdsServerDataSource() {
    return bindsServerDataSourceProvider.get();
  }

  @Override
  public IRewardedActionServerDataSource getActivityServerDataSource() {
    // Backed by bindServerDataSourceProvider2, the rewarded-action source. Do not swap it with
    // bindServerDataSourceProvider, which supplies the billing source.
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
    return yandexAuthNavigatorProvider.get();
  }

  @Override
  public IAuthStatUseCase getAuthStatUseCase() {
    return Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method");
  }

  private Launcher injectLauncher(Launcher instance) {
    // Members are set one after another on the given instance, and the same instance is returned.
    // Every coreComponent value is fetched and null-checked again on each injection.
    Launcher_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    Launcher_MembersInjector.injectConnectionUseCases(instance, getConnectionUseCases());
    Launcher_MembersInjector.injectShortcutUseCases(instance, Preconditions.checkNotNull(coreComponent.getShortcutUseCases(), "Cannot return null from a non-@Nullable component method"));
    Launcher_MembersInjector.injectNotificationsManagerComponent(instance, Preconditions.checkNotNull(coreComponent.getNotificationsAppScopeUseCases(), "Cannot return null from a non-@Nullable component method"));
    Launcher_MembersInjector.injectAuthStorage(instance, Preconditions.checkNotNull(coreComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method"));
    Launcher_MembersInjector.injectAppStateComponent(instance, Preconditions.checkNotNull(coreComponent.getAppStateComponent(), "Cannot return null from a non-@Nullable component method"));
    // Each injection asks the provider again. Whether that gives a shared or a fresh LoginService
    // depends on how the binding is scoped.
    Launcher_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    Launcher_MembersInjector.injectClientCore(instance, Preconditions.checkNotNull(coreComponent.getIClientCore(), "Cannot return null from a non-@Nullable component method"));
    Launcher_MembersInjector.injectUserStateComponent(instance, userStateComponentProvider.get());
    Launcher_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
    return instance;
  }

  /**
   * The same seven members are set in injectChangePhoneActivity. A member added to AuthActivity
   * has to be added in both places.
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

  private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
    // ChangePhoneActivity goes through AuthActivity_MembersInjector, so it must stay assignable to
    // AuthActivity. The inherited members are set first, then its own member at the end.
    AuthActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    AuthActivity_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
    AuthActivity_MembersInjector.injectConfigUseCases(instance, Preconditions.checkNotNull(coreComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
    AuthActivity_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectSocialAuthNavigator(instance, getSocialAuthNavigator());
    // This is the only member specific to ChangePhoneActivity.
    ChangePhoneActivity_MembersInjector.injectChangePhoneUseCases(instance, provideChangePhoneUseCasesProvider.get());
    return instance;
  }

  /**
   * Collects the fragment and an optional module. build() checks both before creating the
   * subcomponent.
   */
  private final class LauncherFragmentSubcomponentBuilder extends LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent.Builder {
    private LauncherViewModelModule launcherViewModelModule;

    private LauncherFragment seedInstance;

    @Override
    public LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent build() {
      // An unset module falls back to a default LauncherViewModelModule, so callers may leave it
      // out.
      if (launcherViewModelModule == null) {
        this.launcherViewModelModule = new LauncherViewModelModule();
      }
      // The fragment is mandatory. Without it build() fails with IllegalStateException naming
      // LauncherFragment instead of producing a subcomponent with no seed.
      if (seedInstance == null) {
        throw new IllegalStateException(LauncherFragment.class.getCanonicalName() + " must be set");
      }
      return new LauncherFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LauncherFragment seedInstance) {
      // A null seed is rejected here with NullPointerException, so build() only reaches the
      // IllegalStateException when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Copies the builder's module and fragment once at construction. Later changes to the builder do
   * not reach an existing instance.
   */
  private final class LauncherFragmentSubcomponentImpl implements LauncherUIModule_GetLauncherFragment.LauncherFragmentSubcomponent {
    private LauncherViewModelModule launcherViewModelModule;

    private LauncherFragment seedInstance;

    private LauncherFragmentSubcomponentImpl(LauncherFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<LauncherViewModelImpl> getDaggerViewModelFactoryOfLauncherViewModelImpl(
        ) {
      // A new factory is made on every call. All of them wrap the same
      // launcherViewModelImplProvider, which is created once per subcomponent.
      return new DaggerViewModelFactory<LauncherViewModelImpl>(launcherViewModelImplProvider);
    }

    private ILauncherViewModel getILauncherViewModel() {
      // The view model comes from the module, with this subcomponent's own fragment as the seed.
      // An injected fragment other than seedInstance still receives a view model built for
      // seedInstance.
      return LauncherViewModelModule_ProvideLauncherViewModelFactory.proxyProvideLauncherViewModel(launcherViewModelModule, seedInstance, getDaggerViewModelFactoryOfLauncherViewModelImpl());
    }

    private LauncherViewModelImpl_Factory launcherViewModelImplProvider;

    private void initialize(final LauncherFragmentSubcomponentBuilder builder) {
      this.launcherViewModelModule = builder.launcherViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Built from the outer component's getAuthStatUseCaseProvider at initialization. If that
      // field is still null at this point, the factory is created around null.
      this.launcherViewModelImplProvider = LauncherViewModelImpl_Factory.create(getAuthStatUseCaseProvider);
    }

    @Override
    public void inject(LauncherFragment arg0) {
      injectLauncherFragment(arg0);
    }

    private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
      // Only the view model is set here. Each injection builds it again through
      // getILauncherViewModel().
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getILauncherViewModel());
      return instance;
    }
  }

  /**
   * Unlike the launcher builder, there is no module to default. The fragment is the only required
   * input.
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
    /**
     * The builder is ignored because this subcomponent keeps no state. Every dependency is read
     * from the outer coreComponent at injection time.
     */
    private ChooseImagesBottomSheetDialogFragmentSubcomponentImpl(
        @SuppressWarnings("unused") ChooseImagesBottomSheetDialogFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChooseImagesBottomSheetDialogFragment arg0) {
      injectChooseImagesBottomSheetDialogFragment(arg0);
    }

    private ChooseImagesBottomSheetDialogFragment injectChooseImagesBottomSheetDialogFragment(
        ChooseImagesBottomSheetDialogFragment instance) {
      ChooseImagesBottomSheetDialogFragment_MembersInjector.injectPermissionsNavigator(instance, Preconditions.checkNotNull(coreComponent.getPermissionsNavigator(), "Cannot return null from a non-@Nullable component method"));
      ChooseImagesBottomSheetDialogFragment_MembersInjector.injectSettingsNavigator(instance, Preconditions.checkNotNull(coreComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method"));
      // A new AllowPermissionAccessNavigator is created on every injection, so no two fragments
      // share one.
      ChooseImagesBottomSheetDialogFragment_MembersInjector.injectAllowAccessNavigator(instance, new AllowPermissionAccessNavigator());
      return instance;
    }
  }
}
