package drug.vokrug.dagger;

import android.content.Context;
import com.lannetia.ads.di.InterstitialAdsNavigatorModule;
import com.lannetia.ads.di.InterstitialAdsNavigatorModule_BindNavigatorFactory;
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory;
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule;
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.video.presentation.paid.DiamondPaidsFragmentModule_GetFragment;
import drug.vokrug.video.presentation.paid.DiamondPaidsFragmentViewModelModule;
import drug.vokrug.video.presentation.paid.DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.presentation.paid.IVideoStreamPaidFragmentViewModel;
import drug.vokrug.video.presentation.paid.PaidsFragmentModule_GetFragment;
import drug.vokrug.video.presentation.paid.PaidsFragmentViewModelModule;
import drug.vokrug.video.presentation.paid.PaidsFragmentViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.presentation.paid.PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment;
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragmentViewModelImpl_Factory;
import drug.vokrug.video.presentation.paid.VideoStreamDiamondPaidFragment_MembersInjector;
import drug.vokrug.video.presentation.paid.VideoStreamPaidFragment;
import drug.vokrug.video.presentation.paid.VideoStreamPaidFragmentViewModelImpl;
import drug.vokrug.video.presentation.paid.VideoStreamPaidFragmentViewModelImpl_Factory;
import drug.vokrug.video.presentation.paid.VideoStreamPaidFragment_MembersInjector;
import drug.vokrug.video.presentation.rating.BestFansRatingFragment;
import drug.vokrug.video.presentation.rating.BestFansRatingFragment_MembersInjector;
import drug.vokrug.video.presentation.rating.BestFansViewModelImpl;
import drug.vokrug.video.presentation.rating.BestFansViewModelImpl_Factory;
import drug.vokrug.video.presentation.rating.BestFansViewModelModule;
import drug.vokrug.video.presentation.rating.BestFansViewModelModule_ProvideBestFansViewModelFactory;
import drug.vokrug.video.presentation.rating.BestFansViewModelModule_ProvideCommandNavigatorFactory;
import drug.vokrug.video.presentation.rating.BestFansViewModelModule_ProvideIsForStreamerFactory;
import drug.vokrug.video.presentation.rating.BestFansViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.presentation.rating.IBestFansViewModel;
import drug.vokrug.video.presentation.rating.PaidRatingFragmentModule_GetBestFansFragment;
import drug.vokrug.video.presentation.streamslist.IStreamsListViewModel;
import drug.vokrug.video.presentation.streamslist.StreamsListFragment;
import drug.vokrug.video.presentation.streamslist.StreamsListFragmentModule_GetFragment;
import drug.vokrug.video.presentation.streamslist.StreamsListFragmentNavigatorModule;
import drug.vokrug.video.presentation.streamslist.StreamsListFragmentNavigatorModule_ProvideContextFactory;
import drug.vokrug.video.presentation.streamslist.StreamsListFragmentNavigatorModule_ProvideInterstitialStatSourceFactory;
import drug.vokrug.video.presentation.streamslist.StreamsListViewModelImpl;
import drug.vokrug.video.presentation.streamslist.StreamsListViewModelImpl_Factory;
import drug.vokrug.video.presentation.streamslist.StreamsListViewModelModule;
import drug.vokrug.video.presentation.streamslist.StreamsListViewModelModule_ProvideBundleFactory;
import drug.vokrug.video.presentation.streamslist.StreamsListViewModelModule_ProvideViewModelInterfaceFactory;

import javax.inject.Provider;

/**
 * Injects the stream list, paid, diamond paid and best fans fragments. Each fragment gets its own
 * nested subcomponent, and all of them draw their shared dependencies from the fields below.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Wrappers over UserComponent getters. The nested subcomponents read these through
   * DaggerUserUiComponent.this while initializing and keep the references they find, so the fields
   * must be set before any subcomponent is built.
   */
  private drug_vokrug_dagger_UserComponent_getAppContext getAppContextProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases
      getVideoStreamsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamsCompetitionUseCases
      getVideoStreamsCompetitionUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getStreamRatingUseCases getStreamRatingUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getResourcesProvider getResourcesProvider;

  private drug_vokrug_dagger_UserComponent_getResourceLoaderUseCases
      getResourceLoaderUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getAudioUseCases getAudioUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getRichTextInteractor getRichTextInteractorProvider;

  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getStreamFansUseCases getStreamFansUseCasesProvider;

  /**
   * Used for lookups made at injection time rather than through providers. Every such result goes
   * through checkNotNull, so a null from this component fails injection with a
   * NullPointerException.
   */
  private UserComponent userComponent;

  /**
   * One instance serves one StreamsListFragment. The view model and the interstitial navigators it
   * hands out are tied to that fragment.
   */
  private final class StreamsListFragmentSubcomponentImpl
      implements StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent {
    private StreamsListViewModelModule streamsListViewModelModule;

    private StreamsListFragment seedInstance;

    private Provider<StreamsListFragment> seedInstanceProvider;

    private StreamsListViewModelModule_ProvideBundleFactory provideBundleProvider;

    private StreamsListViewModelImpl_Factory streamsListViewModelImplProvider;

    private StreamsListFragmentNavigatorModule streamsListFragmentNavigatorModule;

    private OpenVideoStreamNavigatorInterstitialDecoratorModule
        openVideoStreamNavigatorInterstitialDecoratorModule;

    private InterstitialAdsNavigatorModule interstitialAdsNavigatorModule;

    private StreamsListFragmentSubcomponentImpl(StreamsListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<StreamsListViewModelImpl>
        getDaggerViewModelFactoryOfStreamsListViewModelImpl() {
      // A new factory is built on every call and nothing is cached here. It shares the single view
      // model provider created in initialize.
      return new DaggerViewModelFactory<StreamsListViewModelImpl>(streamsListViewModelImplProvider);
    }

    private IStreamsListViewModel getIStreamsListViewModel() {
      // The module gets the fragment together with the factory, so the fragment determines which
      // view model instance comes back.
      return StreamsListViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(
          streamsListViewModelModule, seedInstance, getDaggerViewModelFactoryOfStreamsListViewModelImpl());
    }

    private Context getNamedContext() {
      // This Context is taken from the fragment through the module rather than from the
      // application context provider.
      return StreamsListFragmentNavigatorModule_ProvideContextFactory.proxyProvideContext(
          streamsListFragmentNavigatorModule, seedInstance);
    }

    /**
     * Order matters here. Each factory keeps the provider references it receives at creation. The
     * fragment provider has to exist before the bundle factory, and the bundle factory before the
     * view model factory, or they would hold null.
     */
    private void initialize(final StreamsListFragmentSubcomponentBuilder builder) {
      this.streamsListViewModelModule = builder.streamsListViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Wraps the fragment so module factories that take a Provider always get this same fragment
      // back.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideBundleProvider =
          StreamsListViewModelModule_ProvideBundleFactory.create(
              builder.streamsListViewModelModule, seedInstanceProvider);
      this.streamsListViewModelImplProvider =
          StreamsListViewModelImpl_Factory.create(
              DaggerUserUiComponent.this.getVideoStreamsUseCasesProvider,
              DaggerUserUiComponent.this.getIUserUseCasesProvider,
              DaggerUserUiComponent.this.getVideoStreamsCompetitionUseCasesProvider,
              DaggerUserUiComponent.this.getStreamRatingUseCasesProvider,
              DaggerUserUiComponent.this.getConfigUseCasesProvider,
              provideBundleProvider);
      // Modules are only read by the getter methods, never by the factories built above, so their
      // place in this sequence does not matter.
      this.openVideoStreamNavigatorInterstitialDecoratorModule =
          builder.openVideoStreamNavigatorInterstitialDecoratorModule;
      this.interstitialAdsNavigatorModule = builder.interstitialAdsNavigatorModule;
      this.streamsListFragmentNavigatorModule = builder.streamsListFragmentNavigatorModule;
    }

    /**
     * Builds a new navigator on every call. The interstitial stat source comes from the navigator
     * module, and the ads use cases are fetched from UserComponent each time.
     */
    private IInterstitialNavigator getIInterstitialNavigator() {
      return InterstitialAdsNavigatorModule_BindNavigatorFactory.proxyBindNavigator(
          interstitialAdsNavigatorModule,
          getNamedContext(),
          StreamsListFragmentNavigatorModule_ProvideInterstitialStatSourceFactory.proxyProvideInterstitialStatSource(
              streamsListFragmentNavigatorModule),
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getInterstitialAdsUseCases(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines the interstitial ads use cases, a freshly built interstitial navigator and the
     * parent's open-video-stream navigator. It calls getInterstitialAdsUseCases twice per call,
     * once directly and once inside getIInterstitialNavigator.
     */
    private IOpenVideoStreamNavigator getNamedIOpenVideoStreamNavigator() {
      return OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory.proxyGetNavigator(
          openVideoStreamNavigatorInterstitialDecoratorModule,
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getInterstitialAdsUseCases(),
              "Cannot return null from a non-@Nullable component method"),
          getIInterstitialNavigator(),
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getOpenVideoStreamNavigator(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamsListFragment arg0) {
      injectStreamsListFragment(arg0);
    }
  }

  /**
   * One instance serves one VideoStreamPaidFragment.
   */
  private final class VideoStreamPaidFragmentSubcomponentImpl
      implements PaidsFragmentModule_GetFragment.VideoStreamPaidFragmentSubcomponent {
    private PaidsFragmentViewModelModule paidsFragmentViewModelModule;

    private VideoStreamPaidFragment seedInstance;

    private Provider<VideoStreamPaidFragment> seedInstanceProvider;

    private PaidsFragmentViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

    private VideoStreamPaidFragmentViewModelImpl_Factory
        videoStreamPaidFragmentViewModelImplProvider;

    private VideoStreamPaidFragmentSubcomponentImpl(
        VideoStreamPaidFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new factory per call, backed by the single provider created in initialize.
     */
    private DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>
        getDaggerViewModelFactoryOfVideoStreamPaidFragmentViewModelImpl() {
      return new DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>(
          videoStreamPaidFragmentViewModelImplProvider);
    }

    private IVideoStreamPaidFragmentViewModel getIVideoStreamPaidFragmentViewModel() {
      return PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(
          paidsFragmentViewModelModule,
          seedInstance,
          getDaggerViewModelFactoryOfVideoStreamPaidFragmentViewModelImpl());
    }

    /**
     * The stream id factory captures seedInstanceProvider, so it must be created after that
     * provider. It must also come before the view model factory that consumes it.
     */
    private void initialize(final VideoStreamPaidFragmentSubcomponentBuilder builder) {
      this.paidsFragmentViewModelModule = builder.paidsFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideStreamIdProvider =
          PaidsFragmentViewModelModule_ProvideStreamIdFactory.create(
              builder.paidsFragmentViewModelModule, seedInstanceProvider);
      this.videoStreamPaidFragmentViewModelImplProvider =
          VideoStreamPaidFragmentViewModelImpl_Factory.create(
              DaggerUserUiComponent.this.getRichTextInteractorProvider,
              DaggerUserUiComponent.this.getIUserUseCasesProvider,
              DaggerUserUiComponent.this.getVideoStreamsUseCasesProvider,
              provideStreamIdProvider,
              DaggerUserUiComponent.this.getAppContextProvider,
              DaggerUserUiComponent.this.getConfigUseCasesProvider);
    }

    @Override
    public void inject(VideoStreamPaidFragment arg0) {
      injectVideoStreamPaidFragment(arg0);
    }

    /**
     * Sets the view model first, then the text interactor and navigator from UserComponent.
     * Injection stops at the first null one with a NullPointerException, leaving later members
     * unset.
     */
    private VideoStreamPaidFragment injectVideoStreamPaidFragment(
        VideoStreamPaidFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(
          instance, getIVideoStreamPaidFragmentViewModel());
      VideoStreamPaidFragment_MembersInjector.injectTextInteractor(
          instance,
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getRichTextInteractor(),
              "Cannot return null from a non-@Nullable component method"));
      VideoStreamPaidFragment_MembersInjector.injectNavigator(
          instance,
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getVideoStreamNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      // Returns the same instance it received. inject discards the result.
      return instance;
    }
  }

  /**
   * Collects the fragment and an optional module before build is called.
   */
  private final class VideoStreamPaidFragmentSubcomponentBuilder
      extends PaidsFragmentModule_GetFragment.VideoStreamPaidFragmentSubcomponent.Builder {
    private PaidsFragmentViewModelModule paidsFragmentViewModelModule;

    private VideoStreamPaidFragment seedInstance;

    @Override
    public PaidsFragmentModule_GetFragment.VideoStreamPaidFragmentSubcomponent build() {
      // The module is optional. When none was supplied, a default instance is used.
      if (paidsFragmentViewModelModule == null) {
        this.paidsFragmentViewModelModule = new PaidsFragmentViewModelModule();
      }
      // Reached only if seedInstance was never called, since that method already rejects null.
      if (seedInstance == null) {
        // Example: the message reads as the fragment's canonical class name followed by " must be
        // set".
        throw new IllegalStateException(VideoStreamPaidFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoStreamPaidFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoStreamPaidFragment arg0) {
      // Rejects null at once with a NullPointerException instead of deferring to build.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One instance serves one BestFansRatingFragment.
   */
  private final class BestFansRatingFragmentSubcomponentImpl
      implements PaidRatingFragmentModule_GetBestFansFragment.BestFansRatingFragmentSubcomponent {
    private BestFansViewModelModule bestFansViewModelModule;

    private BestFansRatingFragment seedInstance;

    private Provider<BestFansRatingFragment> seedInstanceProvider;

    private BestFansViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

    private BestFansViewModelModule_ProvideIsForStreamerFactory provideIsForStreamerProvider;

    private DaggerViewModelFactory_Factory daggerViewModelFactoryProvider;

    private BestFansViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private BestFansViewModelImpl_Factory bestFansViewModelImplProvider;

    private BestFansRatingFragmentSubcomponentImpl(BestFansRatingFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<BestFansViewModelImpl>
        getDaggerViewModelFactoryOfBestFansViewModelImpl() {
      return new DaggerViewModelFactory<BestFansViewModelImpl>(bestFansViewModelImplProvider);
    }

    private IBestFansViewModel getIBestFansViewModel() {
      return BestFansViewModelModule_ProvideBestFansViewModelFactory.proxyProvideBestFansViewModel(
          bestFansViewModelModule, seedInstance, getDaggerViewModelFactoryOfBestFansViewModelImpl());
    }

    /**
     * Every factory below takes seedInstanceProvider or an earlier factory as input. Moving a line
     * up past one of its inputs would hand it a null reference.
     */
    private void initialize(final BestFansRatingFragmentSubcomponentBuilder builder) {
      this.bestFansViewModelModule = builder.bestFansViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The stream id and the streamer flag are both taken from the same fragment through the
      // module.
      this.provideStreamIdProvider =
          BestFansViewModelModule_ProvideStreamIdFactory.create(
              builder.bestFansViewModelModule, seedInstanceProvider);
      this.provideIsForStreamerProvider =
          BestFansViewModelModule_ProvideIsForStreamerFactory.create(
              builder.bestFansViewModelModule, seedInstanceProvider);
      // The command navigator's view model factory is created once per subcomponent. It must exist
      // before the command navigator provider that wraps it.
      this.daggerViewModelFactoryProvider = DaggerViewModelFactory_Factory.create(CommandNavigatorViewModel_Factory.create());
      this.provideCommandNavigatorProvider =
          BestFansViewModelModule_ProvideCommandNavigatorFactory.create(
              builder.bestFansViewModelModule, seedInstanceProvider, daggerViewModelFactoryProvider);
      // Receives the stream id, streamer flag and command navigator providers, all assigned above,
      // along with shared user and resources providers.
      this.bestFansViewModelImplProvider =
          BestFansViewModelImpl_Factory.create(
              DaggerUserUiComponent.this.getStreamFansUseCasesProvider,
              DaggerUserUiComponent.this.getIUserUseCasesProvider,
              provideStreamIdProvider,
              provideIsForStreamerProvider,
              provideCommandNavigatorProvider,
              DaggerUserUiComponent.this.getResourcesProvider);
    }

    @Override
    public void inject(BestFansRatingFragment arg0) {
      injectBestFansRatingFragment(arg0);
    }

    /**
     * The view model is injected before the stream navigator. A null navigator from UserComponent
     * throws after the view model has already been set.
     */
    private BestFansRatingFragment injectBestFansRatingFragment(BestFansRatingFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIBestFansViewModel());
      BestFansRatingFragment_MembersInjector.injectStreamNavigator(
          instance,
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getVideoStreamNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the fragment and an optional module before build is called.
   */
  private final class BestFansRatingFragmentSubcomponentBuilder
      extends PaidRatingFragmentModule_GetBestFansFragment.BestFansRatingFragmentSubcomponent.Builder {
    private BestFansViewModelModule bestFansViewModelModule;

    private BestFansRatingFragment seedInstance;

    @Override
    public PaidRatingFragmentModule_GetBestFansFragment.BestFansRatingFragmentSubcomponent build() {
      // A default module is used when none was supplied.
      if (bestFansViewModelModule == null) {
        this.bestFansViewModelModule = new BestFansViewModelModule();
      }
      // Reached only if seedInstance was never called. A null argument fails earlier, in
      // seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(BestFansRatingFragment.class.getCanonicalName() + " must be set");
      }
      return new BestFansRatingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BestFansRatingFragment arg0) {
      // Rejects null immediately with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One instance serves one VideoStreamDiamondPaidFragment.
   */
  private final class VideoStreamDiamondPaidFragmentSubcomponentImpl
      implements DiamondPaidsFragmentModule_GetFragment.VideoStreamDiamondPaidFragmentSubcomponent {
    private DiamondPaidsFragmentViewModelModule diamondPaidsFragmentViewModelModule;

    private VideoStreamDiamondPaidFragment seedInstance;

    private Provider<VideoStreamDiamondPaidFragment> seedInstanceProvider;

    private DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

    private VideoStreamDiamondPaidFragmentViewModelImpl_Factory
        videoStreamDiamondPaidFragmentViewModelImplProvider;

    private VideoStreamDiamondPaidFragmentSubcomponentImpl(
        VideoStreamDiamondPaidFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The stream id factory captures seedInstanceProvider, so it must follow it. The view model
     * factory must follow the stream id factory.
     */
    private void initialize(final VideoStreamDiamondPaidFragmentSubcomponentBuilder builder) {
      this.diamondPaidsFragmentViewModelModule = builder.diamondPaidsFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideStreamIdProvider =
          DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory.create(
              builder.diamondPaidsFragmentViewModelModule, seedInstanceProvider);
      // Besides the stream id, all arguments are providers from the outer component, including the
      // resource loader and audio use cases.
      this.videoStreamDiamondPaidFragmentViewModelImplProvider =
          VideoStreamDiamondPaidFragmentViewModelImpl_Factory.create(
              DaggerUserUiComponent.this.getVideoStreamsUseCasesProvider,
              provideStreamIdProvider,
              DaggerUserUiComponent.this.getIUserUseCasesProvider,
              DaggerUserUiComponent.this.getRichTextInteractorProvider,
              DaggerUserUiComponent.this.getConfigUseCasesProvider,
              DaggerUserUiComponent.this.getResourcesProvider,
              DaggerUserUiComponent.this.getResourceLoaderUseCasesProvider,
              DaggerUserUiComponent.this.getAudioUseCasesProvider);
    }

    @Override
    public void inject(VideoStreamDiamondPaidFragment arg0) {
      injectVideoStreamDiamondPaidFragment(arg0);
    }

    /**
     * The view model is set first, then the navigator. The navigator from UserComponent must not
     * be null, or injection throws.
     */
    private VideoStreamDiamondPaidFragment injectVideoStreamDiamondPaidFragment(
        VideoStreamDiamondPaidFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(
          instance, getIVideoStreamDiamondPaidFragmentViewModel());
      VideoStreamDiamondPaidFragment_MembersInjector.injectNavigator(
          instance,
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getVideoStreamNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the fragment and an optional module before build is called.
   */
  private final class VideoStreamDiamondPaidFragmentSubcomponentBuilder
      extends DiamondPaidsFragmentModule_GetFragment.VideoStreamDiamondPaidFragmentSubcomponent.Builder {
    private DiamondPaidsFragmentViewModelModule diamondPaidsFragmentViewModelModule;

    private VideoStreamDiamondPaidFragment seedInstance;

    @Override
    public DiamondPaidsFragmentModule_GetFragment.VideoStreamDiamondPaidFragmentSubcomponent build() {
      // A default module is used when none was supplied.
      if (diamondPaidsFragmentViewModelModule == null) {
        this.diamondPaidsFragmentViewModelModule = new DiamondPaidsFragmentViewModelModule();
      }
      // Only an unset fragment reaches this point, because seedInstance refuses null.
      if (seedInstance == null) {
        throw new IllegalStateException(VideoStreamDiamondPaidFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoStreamDiamondPaidFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoStreamDiamondPaidFragment arg0) {
      // Rejects null immediately with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }
}
