package drug.vokrug.dagger;

import dagger.internal.Preconditions;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallFragmentModule_GetFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment_MembersInjector;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragmentModule_GetFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragment_MembersInjector;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragmentModule_GetFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment_MembersInjector;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragmentModule_GetFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers.SelectStickerFragment_MembersInjector;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector;
import drug.vokrug.notifications.inapp.presentation.IInnAppNotificationViewModel;
import drug.vokrug.notifications.inapp.presentation.InAppNotificationFragment;
import drug.vokrug.notifications.inapp.presentation.InAppNotificationFragmentModule_ContributeFragment;
import drug.vokrug.notifications.inapp.presentation.InAppNotificationViewModel;
import drug.vokrug.notifications.inapp.presentation.InAppNotificationViewModelModule;
import drug.vokrug.notifications.inapp.presentation.InAppNotificationViewModelModule_ProvideViewModelFactory;
import drug.vokrug.notifications.inapp.presentation.InAppNotificationViewModel_Factory;
import drug.vokrug.notifications.inapp.presentation.delegates.BalanceDelegate_Factory;
import drug.vokrug.notifications.inapp.presentation.delegates.GameInstalledDelegate_Factory;
import drug.vokrug.uikit.widget.banner.CasinoBigBanner;
import drug.vokrug.uikit.widget.banner.CasinoBigBannerModule_GetFragment;
import drug.vokrug.uikit.widget.banner.CasinoBigBannerViewModel;
import drug.vokrug.uikit.widget.banner.CasinoBigBannerViewModelModule;
import drug.vokrug.uikit.widget.banner.CasinoBigBannerViewModelModule_ProvideViewModelFactory;
import drug.vokrug.uikit.widget.banner.CasinoBigBannerViewModel_Factory;
import drug.vokrug.uikit.widget.banner.CasinoBigBanner_MembersInjector;
import drug.vokrug.uikit.widget.banner.ICasinoBigBannerViewModel;
import drug.vokrug.video.StreamViewerActivity;
import drug.vokrug.video.StreamViewerActivity_MembersInjector;
import drug.vokrug.video.di.StreamViewerActivityModule_ContributeActivity;

/**
 * Root component for user-scoped screens. Each inner builder/implementation pair serves one screen
 * type, and every dependency they hand out comes from userComponent, either directly or through
 * the provider fields below.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Read on every injection of the stream viewer and the wall/sticker/category/template fragments.
   * Those calls dereference it without a check, so it must be set before any of them inject.
   */
  private UserComponent userComponent;

  /**
   * The provider fields are shared by the inner subcomponents. They are read when a subcomponent
   * is constructed, not when it injects, so they must hold their final values before any build()
   * call.
   */
  private drug_vokrug_dagger_UserComponent_getKamaToken getKamaTokenProvider;

  private drug_vokrug_dagger_UserComponent_getGamesUseCases getGamesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getBalanceRepository getBalanceRepositoryProvider;

  private drug_vokrug_dagger_UserComponent_getInAppNotificationsUseCases
      getInAppNotificationsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDynamicFeatureInstaller
      getDynamicFeatureInstallerProvider;

  private drug_vokrug_dagger_UserComponent_getDeepLinkNavigator getDeepLinkNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getDeepLinkUseCases getDeepLinkUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getPrefUseCases getPrefUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getISalesUseCases getISalesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getCasinoQuestsUseCases getCasinoQuestsUseCasesProvider;

  /**
   * Builds the in-app notification fragment's view model for one fragment instance. The module and
   * the seed come from the builder, and the factories are assembled once per subcomponent.
   */
  private final class InAppNotificationFragmentSubcomponentImpl
      implements InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent {
    private InAppNotificationViewModelModule inAppNotificationViewModelModule;

    private InAppNotificationFragment seedInstance;

    private BalanceDelegate_Factory balanceDelegateProvider;

    private GameInstalledDelegate_Factory gameInstalledDelegateProvider;

    private InAppNotificationViewModel_Factory inAppNotificationViewModelProvider;

    private InAppNotificationFragmentSubcomponentImpl(InAppNotificationFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Returns a new wrapper around the same view model provider on each call. Each injection
     * therefore gets its own factory object, while the provider graph is shared.
     */
    private DaggerViewModelFactory<InAppNotificationViewModel>
        getDaggerViewModelFactoryOfInAppNotificationViewModel() {
      return new DaggerViewModelFactory<InAppNotificationViewModel>(inAppNotificationViewModelProvider);
    }

    /**
     * The module decides how to obtain the view model for this fragment. It gets the fragment as
     * the seed plus the factory, so the result is tied to that fragment.
     */
    private IInnAppNotificationViewModel getIInnAppNotificationViewModel() {
      return InAppNotificationViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(inAppNotificationViewModelModule, seedInstance, getDaggerViewModelFactoryOfInAppNotificationViewModel());
    }

    /**
     * Order matters here. The two delegate factories are passed into the view model factory on the
     * last line. If they were assigned after it, that factory would receive nulls.
     */
    private void initialize(final InAppNotificationFragmentSubcomponentBuilder builder) {
      this.inAppNotificationViewModelModule = builder.inAppNotificationViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The balance and game-installed delegates both draw on the config, token and games
      // providers. The game-installed one also needs the balance repository.
      this.balanceDelegateProvider = BalanceDelegate_Factory.create(getConfigUseCasesProvider, getKamaTokenProvider, getGamesUseCasesProvider);
      this.gameInstalledDelegateProvider = GameInstalledDelegate_Factory.create(getConfigUseCasesProvider, getKamaTokenProvider, getBalanceRepositoryProvider, getGamesUseCasesProvider);
      this.inAppNotificationViewModelProvider = InAppNotificationViewModel_Factory.create(getInAppNotificationsUseCasesProvider, balanceDelegateProvider, gameInstalledDelegateProvider, getGamesUseCasesProvider, getDynamicFeatureInstallerProvider);
    }

    @Override
    public void inject(InAppNotificationFragment arg0) {
      injectInAppNotificationFragment(arg0);
    }

    private InAppNotificationFragment injectInAppNotificationFragment(
        InAppNotificationFragment instance) {
      // The only member set on this fragment is the view model, through the dialog fragment base
      // type's injector.
      DaggerDialogFragment_MembersInjector.injectViewModel(instance, getIInnAppNotificationViewModel());
      return instance;
    }
  }

  /**
   * Collects the module and the fragment before the subcomponent is created. build() fills in a
   * default module but never a default fragment.
   */
  private final class InAppNotificationFragmentSubcomponentBuilder
      extends InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent.Builder {
    private InAppNotificationViewModelModule inAppNotificationViewModelModule;

    private InAppNotificationFragment seedInstance;

    @Override
    public void seedInstance(InAppNotificationFragment seedInstance) {
      // A null fragment fails here with a NullPointerException, so build() can only see a null
      // seed if this method was never called.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent build() {
      // The view model module has no required state, so a fresh instance stands in when none was
      // supplied.
      if (inAppNotificationViewModelModule == null) {
        this.inAppNotificationViewModelModule = new InAppNotificationViewModelModule();
      }
      // Building without a seed fails fast with IllegalStateException naming the fragment class.
      // Without it, the view model lookup would receive a null fragment.
      if (seedInstance == null) {
        throw new IllegalStateException(InAppNotificationFragment.class.getCanonicalName() + " must be set");
      }
      return new InAppNotificationFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Same pattern as the notification subcomponent: one view model per banner instance, built from
   * the deep link, preference, sales and quests providers.
   */
  private final class CasinoBigBannerSubcomponentImpl
      implements CasinoBigBannerModule_GetFragment.CasinoBigBannerSubcomponent {
    private CasinoBigBannerViewModelModule casinoBigBannerViewModelModule;

    private CasinoBigBanner seedInstance;

    private CasinoBigBannerViewModel_Factory casinoBigBannerViewModelProvider;

    private CasinoBigBannerSubcomponentImpl(CasinoBigBannerSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new wrapper is made per call, all around the same provider created in initialize.
     */
    private DaggerViewModelFactory<CasinoBigBannerViewModel>
        getDaggerViewModelFactoryOfCasinoBigBannerViewModel() {
      return new DaggerViewModelFactory<CasinoBigBannerViewModel>(casinoBigBannerViewModelProvider);
    }

    private ICasinoBigBannerViewModel getICasinoBigBannerViewModel() {
      return CasinoBigBannerViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(casinoBigBannerViewModelModule, seedInstance, getDaggerViewModelFactoryOfCasinoBigBannerViewModel());
    }

    private void initialize(final CasinoBigBannerSubcomponentBuilder builder) {
      this.casinoBigBannerViewModelModule = builder.casinoBigBannerViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The outer provider fields are captured at this point. Later changes to them do not reach
      // this subcomponent.
      this.casinoBigBannerViewModelProvider = CasinoBigBannerViewModel_Factory.create(getDeepLinkNavigatorProvider, getDeepLinkUseCasesProvider, getPrefUseCasesProvider, getISalesUseCasesProvider, getCasinoQuestsUseCasesProvider);
    }

    @Override
    public void inject(CasinoBigBanner arg0) {
      injectCasinoBigBanner(arg0);
    }

    private CasinoBigBanner injectCasinoBigBanner(CasinoBigBanner instance) {
      CasinoBigBanner_MembersInjector.injectViewModel(instance, getICasinoBigBannerViewModel());
      return instance;
    }
  }

  /**
   * Requires the banner as seed and defaults the view model module when it is absent.
   */
  private final class CasinoBigBannerSubcomponentBuilder
      extends CasinoBigBannerModule_GetFragment.CasinoBigBannerSubcomponent.Builder {
    private CasinoBigBannerViewModelModule casinoBigBannerViewModelModule;

    private CasinoBigBanner seedInstance;

    @Override
    public void seedInstance(CasinoBigBanner seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public CasinoBigBannerModule_GetFragment.CasinoBigBannerSubcomponent build() {
      if (casinoBigBannerViewModelModule == null) {
        this.casinoBigBannerViewModelModule = new CasinoBigBannerViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CasinoBigBanner.class.getCanonicalName() + " must be set");
      }
      return new CasinoBigBannerSubcomponentImpl(this);
    }
  }

  /**
   * Holds no state of its own. Every activity member is pulled from userComponent at injection
   * time.
   */
  private final class StreamViewerActivitySubcomponentImpl
      implements StreamViewerActivityModule_ContributeActivity.StreamViewerActivitySubcomponent {
    private StreamViewerActivitySubcomponentImpl(StreamViewerActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(StreamViewerActivity arg0) {
      injectStreamViewerActivity(arg0);
    }

    private StreamViewerActivity injectStreamViewerActivity(StreamViewerActivity instance) {
      // The base activity's injector is set first, then the stream viewer's own members. Each
      // remaining getter is called again on every injection, and nothing is cached here.
      UpdateableActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // A null from any userComponent getter throws a NullPointerException carrying this message.
      // Injection stops there, so members later in the list are left unset.
      StreamViewerActivity_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectVideoStreamNavigator(instance, Preconditions.checkNotNull(userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectLoginService(instance, Preconditions.checkNotNull(userComponent.getLoginServiceInterface(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectStreamUseCases(instance, Preconditions.checkNotNull(userComponent.getVideoStreamsUseCases(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectImageUseCases(instance, Preconditions.checkNotNull(userComponent.getImageUseCases(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectBilling(instance, Preconditions.checkNotNull(userComponent.getBilling(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectConfigUseCases(instance, Preconditions.checkNotNull(userComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectTextUseCases(instance, Preconditions.checkNotNull(userComponent.getTextUseCases(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectStreamRatingUseCases(instance, Preconditions.checkNotNull(userComponent.getStreamRatingUseCases(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectRichTextInteractor(instance, Preconditions.checkNotNull(userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerActivity_MembersInjector.injectInterstitialAdUseCases(instance, Preconditions.checkNotNull(userComponent.getInterstitialAdsUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Only the activity seed is required. There is no module to default.
   */
  private final class StreamViewerActivitySubcomponentBuilder
      extends StreamViewerActivityModule_ContributeActivity.StreamViewerActivitySubcomponent.Builder {
    private StreamViewerActivity seedInstance;

    @Override
    public void seedInstance(StreamViewerActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public StreamViewerActivityModule_ContributeActivity.StreamViewerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StreamViewerActivity.class.getCanonicalName() + " must be set");
      }
      return new StreamViewerActivitySubcomponentImpl(this);
    }
  }

  /**
   * Sticker, category and template fragments receive the same two members: broadcast use cases and
   * the billing navigator.
   */
  private final class SelectStickerFragmentSubcomponentImpl
      implements SelectStickerFragmentModule_GetFragment.SelectStickerFragmentSubcomponent {
    private SelectStickerFragmentSubcomponentImpl(SelectStickerFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SelectStickerFragment arg0) {
      injectSelectStickerFragment(arg0);
    }

    private SelectStickerFragment injectSelectStickerFragment(SelectStickerFragment instance) {
      // Checked on each call. A null result aborts injection before the billing navigator is set.
      SelectStickerFragment_MembersInjector.injectBroadcastUseCases(instance, Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method"));
      SelectStickerFragment_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * build() refuses to proceed until seedInstance has been given a non-null fragment.
   */
  private final class SelectStickerFragmentSubcomponentBuilder
      extends SelectStickerFragmentModule_GetFragment.SelectStickerFragmentSubcomponent.Builder {
    private SelectStickerFragment seedInstance;

    @Override
    public void seedInstance(SelectStickerFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public SelectStickerFragmentModule_GetFragment.SelectStickerFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelectStickerFragment.class.getCanonicalName() + " must be set");
      }
      return new SelectStickerFragmentSubcomponentImpl(this);
    }
  }

  private final class SelectCategoryFragmentSubcomponentImpl
      implements SelectCategoryFragmentModule_GetFragment.SelectCategoryFragmentSubcomponent {
    /**
     * Same two members as the sticker fragment, read from userComponent on each injection.
     */
    private SelectCategoryFragmentSubcomponentImpl(SelectCategoryFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SelectCategoryFragment arg0) {
      injectSelectCategoryFragment(arg0);
    }

    private SelectCategoryFragment injectSelectCategoryFragment(SelectCategoryFragment instance) {
      SelectCategoryFragment_MembersInjector.injectBroadcastUseCases(instance, Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method"));
      SelectCategoryFragment_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same seed rule as the other builders: missing seed gives IllegalStateException, null seed
   * gives NullPointerException.
   */
  private final class SelectCategoryFragmentSubcomponentBuilder
      extends SelectCategoryFragmentModule_GetFragment.SelectCategoryFragmentSubcomponent.Builder {
    private SelectCategoryFragment seedInstance;

    @Override
    public void seedInstance(SelectCategoryFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public SelectCategoryFragmentModule_GetFragment.SelectCategoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelectCategoryFragment.class.getCanonicalName() + " must be set");
      }
      return new SelectCategoryFragmentSubcomponentImpl(this);
    }
  }

  private final class SelectTemplateFragmentSubcomponentImpl
      implements SelectTemplateFragmentModule_GetFragment.SelectTemplateFragmentSubcomponent {
    /**
     * Same two members as the sticker and category fragments.
     */
    private SelectTemplateFragmentSubcomponentImpl(SelectTemplateFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SelectTemplateFragment arg0) {
      injectSelectTemplateFragment(arg0);
    }

    private SelectTemplateFragment injectSelectTemplateFragment(SelectTemplateFragment instance) {
      SelectTemplateFragment_MembersInjector.injectBroadcastUseCases(instance, Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method"));
      SelectTemplateFragment_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Requires the template fragment as seed before build().
   */
  private final class SelectTemplateFragmentSubcomponentBuilder
      extends SelectTemplateFragmentModule_GetFragment.SelectTemplateFragmentSubcomponent.Builder {
    private SelectTemplateFragment seedInstance;

    @Override
    public void seedInstance(SelectTemplateFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public SelectTemplateFragmentModule_GetFragment.SelectTemplateFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelectTemplateFragment.class.getCanonicalName() + " must be set");
      }
      return new SelectTemplateFragmentSubcomponentImpl(this);
    }
  }

  /**
   * The wall message fragment takes five members from userComponent, one more set than the other
   * selection fragments.
   */
  private final class CustomWallMessageFragmentSubcomponentImpl
      implements CustomWallFragmentModule_GetFragment.CustomWallMessageFragmentSubcomponent {
    private CustomWallMessageFragmentSubcomponentImpl(CustomWallMessageFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(CustomWallMessageFragment arg0) {
      injectCustomWallMessageFragment(arg0);
    }

    private CustomWallMessageFragment injectCustomWallMessageFragment(
        CustomWallMessageFragment instance) {
      CustomWallMessageFragment_MembersInjector.injectBroadcastUseCases(instance, Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method"));
      CustomWallMessageFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      // The rich text interactor is injected into the member named messageBuilder. The stream
      // viewer receives the same getter's value as richTextInteractor.
      CustomWallMessageFragment_MembersInjector.injectMessageBuilder(instance, Preconditions.checkNotNull(userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method"));
      CustomWallMessageFragment_MembersInjector.injectStatUseCases(instance, Preconditions.checkNotNull(userComponent.getStatUseCases(), "Cannot return null from a non-@Nullable component method"));
      // Set last. A null from any earlier getter leaves this member unset, because its check
      // throws first.
      CustomWallMessageFragment_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
