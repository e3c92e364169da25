package drug.vokrug.dagger;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.broadcast.presentation.BroadcastListFragment;
import drug.vokrug.broadcast.presentation.BroadcastListFragmentModule_ContributeBroadcastListFragment;
import drug.vokrug.broadcast.presentation.BroadcastListPresenterModule;
import drug.vokrug.broadcast.presentation.BroadcastMainFragment;
import drug.vokrug.broadcast.presentation.BroadcastMainFragmentModule_ContributeBroadcastMainFragment;
import drug.vokrug.broadcast.presentation.BroadcastMainFragment_MembersInjector;
import drug.vokrug.broadcast.presentation.BroadcastMainPresenter;
import drug.vokrug.broadcast.presentation.BroadcastMainPresenterModule;
import drug.vokrug.broadcast.presentation.BroadcastMainPresenterModule_GetBundleFactory;
import drug.vokrug.broadcast.presentation.BroadcastMainPresenter_Factory;
import drug.vokrug.broadcast.presentation.IBroadcastMainView;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector;
import drug.vokrug.uikit.banners.BannerCarouselFragment;
import drug.vokrug.uikit.banners.BannerCarouselFragmentModule_ContributeBannerCarouselFragment;
import drug.vokrug.uikit.banners.BannerCarouselFragment_MembersInjector;
import drug.vokrug.uikit.banners.BannerCarouselViewModel;
import drug.vokrug.uikit.banners.BannerCarouselViewModelModule;
import drug.vokrug.uikit.banners.BannerCarouselViewModelModule_ProvideViewModelFactory;
import drug.vokrug.uikit.banners.BannerCarouselViewModel_Factory;
import drug.vokrug.uikit.banners.IBannerCarouselViewModel;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.streaming.poststreaming.IPostStreamStreamerViewModel;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment_MembersInjector;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModel;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModelModule_ProvideViewModelFactory;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModel_Factory;

import javax.inject.Provider;

/**
 * Dagger component that builds one subcomponent per fragment type. Dependencies come from
 * userComponent in two ways: through the provider fields, which are resolved each time a presenter
 * or view model is created, or through direct calls when inject runs.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  private drug_vokrug_dagger_UserComponent_getBalanceRepository getBalanceRepositoryProvider;

  private drug_vokrug_dagger_UserComponent_getBillingNavigator getBillingNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getBroadcastNavigator getBroadcastNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getBroadcastUseCases getBroadcastUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDateTimeUseCases getDateTimeUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDeepLinkNavigator getDeepLinkNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getDeviceTrackerUseCases getDeviceTrackerUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getImageUseCases getImageUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getLocationUseCases getLocationUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getModerationNavigator getModerationNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getModerationUseCases getModerationUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getPermissionsNavigator getPermissionsNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getRatingNavigator getRatingNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getRewardedActionUseCases getRewardedActionUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getRichTextInteractor getRichTextInteractorProvider;

  private drug_vokrug_dagger_UserComponent_getStreamFansUseCases getStreamFansUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getStreamRatingUseCases getStreamRatingUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getUserNavigator getUserNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases getVideoStreamsUseCasesProvider;

  /**
   * Called directly during injection. Every result goes through checkNotNull, so a null from any
   * getter fails with NullPointerException inside inject.
   */
  private UserComponent userComponent;

  /**
   * Injects BroadcastListFragment. Its view model factory and delegates come from methods of the
   * enclosing component, so nothing is kept per instance.
   */
  private final class BroadcastListFragmentSubcomponentImpl implements BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent {
    private BroadcastListFragmentSubcomponentImpl(BroadcastListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BroadcastListFragment arg0) {
      injectBroadcastListFragment(arg0);
    }

    private BroadcastListFragment injectBroadcastListFragment(BroadcastListFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIBroadcastListViewAndBroadcastListPresenter());
      // A null from the component throws NullPointerException carrying this message, and the rest
      // of the fields stay uninjected.
      ContentListFragment_MembersInjector.injectDateTimeUseCases(instance, Preconditions.checkNotNull(userComponent.getDateTimeUseCases(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectImageUseCases(instance, Preconditions.checkNotNull(userComponent.getImageUseCases(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectSymbolFilterUseCases(instance, Preconditions.checkNotNull(userComponent.getSymbolFilterUseCases(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectPartnerContentPresenter(instance, Preconditions.checkNotNull(userComponent.getPartnerContentPresenter(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectRenderScriptProvider(instance, Preconditions.checkNotNull(userComponent.getRenderScriptProvider(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectPostDelegate(instance, getPostDelegate());
      ContentListFragment_MembersInjector.injectNoticeDelegate(instance, getNoticeDelegate());
      // getAdDelegate() is called once per field, so the inner and Yandex delegates come from
      // separate calls.
      ContentListFragment_MembersInjector.injectAdDelegateInner(instance, getAdDelegate());
      ContentListFragment_MembersInjector.injectAdDelegateYandex(instance, getAdDelegate());
      return instance;
    }
  }

  /**
   * Builder that requires the fragment before build(). A module that was not supplied is replaced
   * by a default one.
   */
  private final class BroadcastListFragmentSubcomponentBuilder extends BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent.Builder {
    private BroadcastListPresenterModule broadcastListPresenterModule;

    private BroadcastListFragment seedInstance;

    @Override
    public BroadcastListFragmentModule_ContributeBroadcastListFragment.BroadcastListFragmentSubcomponent build() {
      // A module left unset gets a default instance. This runs before the seed check, so a missing
      // fragment still fails.
      if (broadcastListPresenterModule == null) {
        broadcastListPresenterModule = new BroadcastListPresenterModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BroadcastListFragment.class.getCanonicalName() + " must be set");
      }
      return new BroadcastListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BroadcastListFragment arg0) {
      // A null fragment is rejected right here with NullPointerException. The check in build()
      // therefore fires only when seedInstance was never called.
      seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects BroadcastMainFragment. The presenter chain is built once per subcomponent in
   * initialize.
   */
  private final class BroadcastMainFragmentSubcomponentImpl implements BroadcastMainFragmentModule_ContributeBroadcastMainFragment.BroadcastMainFragmentSubcomponent {
    private BroadcastMainPresenter_Factory broadcastMainPresenterProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private BroadcastMainPresenterModule_GetBundleFactory getBundleProvider;

    private Provider<BroadcastMainFragment> seedInstanceProvider;

    private BroadcastMainFragmentSubcomponentImpl(BroadcastMainFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<CleanPresenterStorage<IBroadcastMainView, BroadcastMainPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIBroadcastMainViewAndBroadcastMainPresenter(
        ) {
      // A new factory is made on each call, but it wraps the cleanPresenterStorageProvider that
      // initialize created.
      return new DaggerViewModelFactory<CleanPresenterStorage<IBroadcastMainView, BroadcastMainPresenter>>(cleanPresenterStorageProvider);
    }

    private void initialize(final BroadcastMainFragmentSubcomponentBuilder builder) {
      // builder.seedInstance is non-null here, because build() throws before construction when it
      // is missing.
      seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The providers of the enclosing component are read once, here, and kept by value. They must
      // already be assigned when build() runs, because a provider set later is never seen by this
      // subcomponent. The presenter gets its bundle from the seeded fragment through
      // getBundleProvider.
      cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(broadcastMainPresenterProvider = BroadcastMainPresenter_Factory.create(getBundleProvider = BroadcastMainPresenterModule_GetBundleFactory.create(builder.broadcastMainPresenterModule, seedInstanceProvider), getBroadcastUseCasesProvider, getModerationUseCasesProvider, getBroadcastNavigatorProvider, getModerationNavigatorProvider, getRatingNavigatorProvider, getBillingNavigatorProvider, getPermissionsNavigatorProvider, getIUserUseCasesProvider, getDeviceTrackerUseCasesProvider, getRewardedActionUseCasesProvider, getLocationUseCasesProvider));
    }

    @Override
    public void inject(BroadcastMainFragment arg0) {
      injectBroadcastMainFragment(arg0);
    }

    private BroadcastMainFragment injectBroadcastMainFragment(BroadcastMainFragment instance) {
      // The view model factory goes in first, then the use cases and helpers that are fetched
      // directly from userComponent.
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIBroadcastMainViewAndBroadcastMainPresenter());
      BroadcastMainFragment_MembersInjector.injectBroadcastUseCases(instance, Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method"));
      BroadcastMainFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      BroadcastMainFragment_MembersInjector.injectModerationUseCases(instance, Preconditions.checkNotNull(userComponent.getModerationUseCases(), "Cannot return null from a non-@Nullable component method"));
      BroadcastMainFragment_MembersInjector.injectSalesViewProvider(instance, Preconditions.checkNotNull(userComponent.getSalesViewProvider(), "Cannot return null from a non-@Nullable component method"));
      BroadcastMainFragment_MembersInjector.injectScreenshotLocker(instance, Preconditions.checkNotNull(userComponent.getScreenshotLocker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BroadcastMainFragmentSubcomponentBuilder extends BroadcastMainFragmentModule_ContributeBroadcastMainFragment.BroadcastMainFragmentSubcomponent.Builder {
    private BroadcastMainPresenterModule broadcastMainPresenterModule;

    private BroadcastMainFragment seedInstance;

    @Override
    public BroadcastMainFragmentModule_ContributeBroadcastMainFragment.BroadcastMainFragmentSubcomponent build() {
      if (broadcastMainPresenterModule == null) {
        broadcastMainPresenterModule = new BroadcastMainPresenterModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BroadcastMainFragment.class.getCanonicalName() + " must be set");
      }
      return new BroadcastMainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BroadcastMainFragment arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects BannerCarouselFragment with a view model that is obtained through the module when
   * inject runs.
   */
  private final class BannerCarouselFragmentSubcomponentImpl implements BannerCarouselFragmentModule_ContributeBannerCarouselFragment.BannerCarouselFragmentSubcomponent {
    private BannerCarouselViewModelModule bannerCarouselViewModelModule;

    private BannerCarouselViewModel_Factory bannerCarouselViewModelProvider;

    private BannerCarouselFragment seedInstance;

    private BannerCarouselFragmentSubcomponentImpl(BannerCarouselFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<BannerCarouselViewModel> getDaggerViewModelFactoryOfBannerCarouselViewModel(
        ) {
      return new DaggerViewModelFactory<BannerCarouselViewModel>(bannerCarouselViewModelProvider);
    }

    private IBannerCarouselViewModel getIBannerCarouselViewModel() {
      return BannerCarouselViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(bannerCarouselViewModelModule, seedInstance, getDaggerViewModelFactoryOfBannerCarouselViewModel());
    }

    private void initialize(final BannerCarouselFragmentSubcomponentBuilder builder) {
      // The module and fragment are copied into fields because getIBannerCarouselViewModel uses
      // them later, at inject time, after the builder is gone.
      bannerCarouselViewModelModule = builder.bannerCarouselViewModelModule;
      seedInstance = builder.seedInstance;
      // Only the config, deep link and balance providers go into the banner view model.
      bannerCarouselViewModelProvider = BannerCarouselViewModel_Factory.create(getConfigUseCasesProvider, getDeepLinkNavigatorProvider, getBalanceRepositoryProvider);
    }

    @Override
    public void inject(BannerCarouselFragment arg0) {
      injectBannerCarouselFragment(arg0);
    }

    private BannerCarouselFragment injectBannerCarouselFragment(BannerCarouselFragment instance) {
      BannerCarouselFragment_MembersInjector.injectViewModel(instance, getIBannerCarouselViewModel());
      return instance;
    }
  }

  private final class BannerCarouselFragmentSubcomponentBuilder extends BannerCarouselFragmentModule_ContributeBannerCarouselFragment.BannerCarouselFragmentSubcomponent.Builder {
    private BannerCarouselViewModelModule bannerCarouselViewModelModule;

    private BannerCarouselFragment seedInstance;

    @Override
    public BannerCarouselFragmentModule_ContributeBannerCarouselFragment.BannerCarouselFragmentSubcomponent build() {
      if (bannerCarouselViewModelModule == null) {
        bannerCarouselViewModelModule = new BannerCarouselViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BannerCarouselFragment.class.getCanonicalName() + " must be set");
      }
      return new BannerCarouselFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BannerCarouselFragment arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects PostStreamStreamerFragment with a view model and a navigation command provider. Both
   * are derived from the seeded fragment.
   */
  private final class PostStreamStreamerFragmentSubcomponentImpl implements PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment.PostStreamStreamerFragmentSubcomponent {
    private DaggerViewModelFactory_Factory daggerViewModelFactoryProvider;

    private PostStreamStreamerViewModelModule postStreamStreamerViewModelModule;

    private PostStreamStreamerViewModel_Factory postStreamStreamerViewModelProvider;

    private PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private PostStreamStreamerViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

    private PostStreamStreamerFragment seedInstance;

    private Provider<PostStreamStreamerFragment> seedInstanceProvider;

    private PostStreamStreamerFragmentSubcomponentImpl(PostStreamStreamerFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<PostStreamStreamerViewModel> getDaggerViewModelFactoryOfPostStreamStreamerViewModel(
        ) {
      return new DaggerViewModelFactory<PostStreamStreamerViewModel>(postStreamStreamerViewModelProvider);
    }

    private IPostStreamStreamerViewModel getIPostStreamStreamerViewModel() {
      return PostStreamStreamerViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(postStreamStreamerViewModelModule, seedInstance, getDaggerViewModelFactoryOfPostStreamStreamerViewModel());
    }

    private DaggerViewModelFactory<CommandNavigatorViewModel> getDaggerViewModelFactoryOfCommandNavigatorViewModel(
        ) {
      // A new DaggerViewModelFactory is built on every call. This one serves the commands provider
      // injected into the fragment and is separate from the factory made in initialize for the
      // view model's navigator.
      return new DaggerViewModelFactory<CommandNavigatorViewModel>(CommandNavigatorViewModel_Factory.create());
    }

    private INavigationCommandProvider getINavigationCommandProvider() {
      return PostStreamStreamerViewModelModule_ProvideCommandsProviderFactory.proxyProvideCommandsProvider(postStreamStreamerViewModelModule, seedInstance, getDaggerViewModelFactoryOfCommandNavigatorViewModel());
    }

    private void initialize(final PostStreamStreamerFragmentSubcomponentBuilder builder) {
      // The module and fragment are kept as fields for the proxy calls made at inject time. The
      // providers below use the builder's copies directly.
      postStreamStreamerViewModelModule = builder.postStreamStreamerViewModelModule;
      seedInstance = builder.seedInstance;
      seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // seedInstanceProvider has to be set on the line above first, since the stream id and
      // command navigator factories keep the provider value they are given at creation.
      provideStreamIdProvider = PostStreamStreamerViewModelModule_ProvideStreamIdFactory.create(builder.postStreamStreamerViewModelModule, seedInstanceProvider);
      daggerViewModelFactoryProvider = DaggerViewModelFactory_Factory.create(CommandNavigatorViewModel_Factory.create());
      // This needs daggerViewModelFactoryProvider from the line above. Both providers must exist
      // before the view model factory below is created, because it takes them by value.
      provideCommandNavigatorProvider = PostStreamStreamerViewModelModule_ProvideCommandNavigatorFactory.create(builder.postStreamStreamerViewModelModule, seedInstanceProvider, daggerViewModelFactoryProvider);
      // The argument order has to match the PostStreamStreamerViewModel_Factory.create signature.
      // The stream id and command navigator come from this fragment; everything else comes from
      // the enclosing component.
      postStreamStreamerViewModelProvider = PostStreamStreamerViewModel_Factory.create(provideStreamIdProvider, getVideoStreamsUseCasesProvider, getDateTimeUseCasesProvider, getIUserUseCasesProvider, getBalanceRepositoryProvider, getRichTextInteractorProvider, getStreamFansUseCasesProvider, getImageUseCasesProvider, getStreamRatingUseCasesProvider, provideCommandNavigatorProvider, getUserNavigatorProvider);
    }

    @Override
    public void inject(PostStreamStreamerFragment arg0) {
      injectPostStreamStreamerFragment(arg0);
    }

    private PostStreamStreamerFragment injectPostStreamStreamerFragment(
        PostStreamStreamerFragment instance) {
      // The view model is injected before the commands provider. Both are resolved through the
      // module from the seeded fragment when inject runs, not when the subcomponent is built.
      PostStreamStreamerFragment_MembersInjector.injectViewModel(instance, getIPostStreamStreamerViewModel());
      PostStreamStreamerFragment_MembersInjector.injectCommandsProvider(instance, getINavigationCommandProvider());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: the fragment is required, and the module defaults to a
   * new instance.
   */
  private final class PostStreamStreamerFragmentSubcomponentBuilder extends PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment.PostStreamStreamerFragmentSubcomponent.Builder {
    private PostStreamStreamerViewModelModule postStreamStreamerViewModelModule;

    private PostStreamStreamerFragment seedInstance;

    @Override
    public PostStreamStreamerFragmentModule_ContributePostStreamStreamerFragment.PostStreamStreamerFragmentSubcomponent build() {
      if (postStreamStreamerViewModelModule == null) {
        postStreamStreamerViewModelModule = new PostStreamStreamerViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PostStreamStreamerFragment.class.getCanonicalName() + " must be set");
      }
      return new PostStreamStreamerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PostStreamStreamerFragment arg0) {
      seedInstance = Preconditions.checkNotNull(arg0);
    }
  }
}
