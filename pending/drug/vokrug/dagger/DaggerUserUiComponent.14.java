package drug.vokrug.dagger;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.vip.di.VipSubscriptionFragmentModule;
import drug.vokrug.activity.vip.di.VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory;
import drug.vokrug.activity.vip.di.VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory;
import drug.vokrug.activity.vip.di.VipSubscriptionFragmentModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.activity.vip.di.VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory;
import drug.vokrug.activity.vip.di.VipUIModule_GetSubscriptionFragment;
import drug.vokrug.activity.vip.presentation.IVipSubscriptionFragmentViewModel;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragmentViewModelImpl;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragmentViewModelImpl_Factory;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.IVideoStreamViewingViewModel;
import drug.vokrug.video.presentation.VideoStreamViewingFragment;
import drug.vokrug.video.presentation.VideoStreamViewingFragmentModule_ContributeFragment;
import drug.vokrug.video.presentation.VideoStreamViewingFragment_MembersInjector;
import drug.vokrug.video.presentation.VideoStreamViewingModule;
import drug.vokrug.video.presentation.VideoStreamViewingModule_ProvideConnectionConfigFactory;
import drug.vokrug.video.presentation.VideoStreamViewingModule_ProvideViewModelFactory;
import drug.vokrug.video.presentation.VideoStreamViewingViewModelImpl;
import drug.vokrug.video.presentation.VideoStreamViewingViewModelImpl_Factory;
import drug.vokrug.video.presentation.chat.IStreamMessagePanelFragmentViewModel;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragment;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentModule_GetFragment;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelImpl;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelImpl_Factory;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.video.presentation.chat.StreamMessagePanelFragment_MembersInjector;
import drug.vokrug.video.presentation.paid.IVideoStreamTtsPaidFragmentViewModel;
import drug.vokrug.video.presentation.paid.TtsPaidsFragmentModule_GetFragment;
import drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule;
import drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory;
import drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory;
import drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.presentation.paid.TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragment;
import drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragmentViewModelImpl;
import drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragmentViewModelImpl_Factory;
import drug.vokrug.video.presentation.paid.VideoStreamTtsPaidFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fragment-level injection for a signed-in user's screens. Each inner subcomponent reads its
 * shared dependencies through DaggerUserUiComponent.this, so every fragment injected here sees the
 * same user-level providers held in the fields below.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
    private UserComponent userComponent;

    private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getRichTextInteractor getRichTextInteractorProvider;

    private drug_vokrug_dagger_UserComponent_getAudioUseCases getAudioUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getResourcesProvider getResourcesProvider;

    private drug_vokrug_dagger_UserComponent_getResourceLoaderUseCases getResourceLoaderUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases getVideoStreamsUseCasesProvider;

    private drug_vokrug_dagger_UserComponent_getBalanceRepository getBalanceRepositoryProvider;

    private drug_vokrug_dagger_UserComponent_getAppContext getAppContextProvider;

    private drug_vokrug_dagger_UserComponent_getPrefUseCases getPrefUseCasesProvider;

    private final class VipSubscriptionFragmentSubcomponentImpl implements VipUIModule_GetSubscriptionFragment.VipSubscriptionFragmentSubcomponent {
        private VipSubscriptionFragmentModule vipSubscriptionFragmentModule;

        private VipSubscriptionFragment seedInstance;

        private Provider<VipSubscriptionFragment> seedInstanceProvider;

        private VipSubscriptionFragmentViewModelImpl_Factory vipSubscriptionFragmentViewModelImplProvider;

        private VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

        private VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory provideVipSubscriptionArgsProvider;

        private VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory provideNavigationCommandProvider;

        private VipSubscriptionFragmentSubcomponentImpl(VipSubscriptionFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl> getDaggerViewModelFactoryOfVipSubscriptionFragmentViewModelImpl() {
            return new DaggerViewModelFactory<>(vipSubscriptionFragmentViewModelImplProvider);
        }

        /**
         * Resolves the view-model interface through the module, giving it the fragment and a newly
         * created factory on each call.
         */
        private IVipSubscriptionFragmentViewModel getIVipSubscriptionFragmentViewModel() {
            return VipSubscriptionFragmentModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(vipSubscriptionFragmentModule, seedInstance, getDaggerViewModelFactoryOfVipSubscriptionFragmentViewModelImpl());
        }

        /**
         * The module reads this flag from the fragment, so its value depends on the seed instance
         * passed to the builder.
         */
        private boolean getNamedBoolean() {
            return vipSubscriptionFragmentModule.provideCreateScrollArg(seedInstance);
        }
    }

    private final class StreamMessagePanelFragmentSubcomponentImpl implements StreamMessagePanelFragmentModule_GetFragment.StreamMessagePanelFragmentSubcomponent {
        private StreamMessagePanelFragmentViewModelModule streamMessagePanelFragmentViewModelModule;

        private StreamMessagePanelFragment seedInstance;

        private Provider<StreamMessagePanelFragment> seedInstanceProvider;

        private StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

        private StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

        private StreamMessagePanelFragmentViewModelImpl_Factory streamMessagePanelFragmentViewModelImplProvider;

        private StreamMessagePanelFragmentSubcomponentImpl(StreamMessagePanelFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DaggerViewModelFactory<StreamMessagePanelFragmentViewModelImpl> getDaggerViewModelFactoryOfStreamMessagePanelFragmentViewModelImpl() {
            // A new factory is created on every call. It wraps the shared view-model provider, so
            // it holds no state of its own between calls.
            return new DaggerViewModelFactory<>(streamMessagePanelFragmentViewModelImplProvider);
        }

        private IStreamMessagePanelFragmentViewModel getIStreamMessagePanelFragmentViewModel() {
            // The module receives the fragment together with the factory. The view model returned
            // here is therefore tied to this particular fragment instance.
            return StreamMessagePanelFragmentViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(streamMessagePanelFragmentViewModelModule, seedInstance, getDaggerViewModelFactoryOfStreamMessagePanelFragmentViewModelImpl());
        }

        private INavigationCommandProvider getINavigationCommandProvider() {
            return StreamMessagePanelFragmentViewModelModule_ProvideNavigationCommandProviderFactory.proxyProvideNavigationCommandProvider(streamMessagePanelFragmentViewModelModule, seedInstance);
        }

        private void initialize(final StreamMessagePanelFragmentSubcomponentBuilder builder) {
            this.streamMessagePanelFragmentViewModelModule = builder.streamMessagePanelFragmentViewModelModule;
            this.seedInstance = builder.seedInstance;
            // Wraps the fragment so module factories that take a Provider can reach it.
            // InstanceFactory.create rejects null, but build() has already guaranteed a non-null
            // seed by this point.
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Both module factories derive their values from the fragment through
            // seedInstanceProvider, so that provider must be assigned before these lines run.
            this.provideCommandNavigatorProvider = StreamMessagePanelFragmentViewModelModule_ProvideCommandNavigatorFactory.create(builder.streamMessagePanelFragmentViewModelModule, seedInstanceProvider);
            this.provideStreamIdProvider = StreamMessagePanelFragmentViewModelModule_ProvideStreamIdFactory.create(builder.streamMessagePanelFragmentViewModelModule, seedInstanceProvider);
            // Must run after the two provider fields above are set. Java passes the current field
            // values, so moving this line earlier would hand null into the view-model factory. The
            // argument order must match the parameter order of
            // StreamMessagePanelFragmentViewModelImpl_Factory.create.
            this.streamMessagePanelFragmentViewModelImplProvider = StreamMessagePanelFragmentViewModelImpl_Factory.create(DaggerUserUiComponent.this.getAppContextProvider, DaggerUserUiComponent.this.getPrefUseCasesProvider, DaggerUserUiComponent.this.getVideoStreamsUseCasesProvider, DaggerUserUiComponent.this.getBalanceRepositoryProvider, provideCommandNavigatorProvider, DaggerUserUiComponent.this.getConfigUseCasesProvider, provideStreamIdProvider);
        }

        @Override
        public void inject(StreamMessagePanelFragment fragment) {
            injectStreamMessagePanelFragment(fragment);
        }

        private StreamMessagePanelFragment injectStreamMessagePanelFragment(StreamMessagePanelFragment instance) {
            // The view model is wired first, then the fragment-specific members. Each inject call
            // builds a fresh DaggerViewModelFactory through
            // getIStreamMessagePanelFragmentViewModel.
            DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIStreamMessagePanelFragmentViewModel());
            StreamMessagePanelFragment_MembersInjector.injectCommandProvider(instance, getINavigationCommandProvider());
            // Fails fast with a NullPointerException carrying this message if the user component
            // returns null. The null would otherwise surface later inside the fragment.
            StreamMessagePanelFragment_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class StreamMessagePanelFragmentSubcomponentBuilder extends StreamMessagePanelFragmentModule_GetFragment.StreamMessagePanelFragmentSubcomponent.Builder {
        private StreamMessagePanelFragmentViewModelModule streamMessagePanelFragmentViewModelModule;

        private StreamMessagePanelFragment seedInstance;

        @Override
        public StreamMessagePanelFragmentModule_GetFragment.StreamMessagePanelFragmentSubcomponent build() {
            // A missing module falls back to a no-argument instance, so callers only have to
            // supply the fragment.
            if (this.streamMessagePanelFragmentViewModelModule == null) {
                this.streamMessagePanelFragmentViewModelModule = new StreamMessagePanelFragmentViewModelModule();
            }
            // Only reached when seedInstance was never called, because seedInstance itself already
            // rejects null. The exception names the fragment class to show which seed is missing.
            if (this.seedInstance == null) {
                throw new IllegalStateException(StreamMessagePanelFragment.class.getCanonicalName() + " must be set");
            }

            return new StreamMessagePanelFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StreamMessagePanelFragment fragment) {
            // Rejects a null fragment immediately, at the point where it is supplied rather than
            // at build time.
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    private final class VideoStreamViewingFragmentSubcomponentImpl implements VideoStreamViewingFragmentModule_ContributeFragment.VideoStreamViewingFragmentSubcomponent {
        private VideoStreamViewingModule videoStreamViewingModule;

        private VideoStreamViewingFragment seedInstance;

        private Provider<VideoStreamViewingFragment> seedInstanceProvider;

        private VideoStreamViewingModule_ProvideConnectionConfigFactory provideConnectionConfigProvider;

        private VideoStreamViewingViewModelImpl_Factory videoStreamViewingViewModelImplProvider;

        private VideoStreamViewingFragmentSubcomponentImpl(VideoStreamViewingFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DaggerViewModelFactory<VideoStreamViewingViewModelImpl> getDaggerViewModelFactoryOfVideoStreamViewingViewModelImpl() {
            return new DaggerViewModelFactory<>(videoStreamViewingViewModelImplProvider);
        }

        private IVideoStreamViewingViewModel getIVideoStreamViewingViewModel() {
            return VideoStreamViewingModule_ProvideViewModelFactory.proxyProvideViewModel(videoStreamViewingModule, seedInstance, getDaggerViewModelFactoryOfVideoStreamViewingViewModelImpl());
        }

        private void initialize(final VideoStreamViewingFragmentSubcomponentBuilder builder) {
            this.videoStreamViewingModule = builder.videoStreamViewingModule;
            this.seedInstance = builder.seedInstance;
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // The connection config is read from the fragment through its provider. It must
            // therefore be created after seedInstanceProvider and before the view-model factory
            // that consumes it.
            this.provideConnectionConfigProvider = VideoStreamViewingModule_ProvideConnectionConfigFactory.create(builder.videoStreamViewingModule, seedInstanceProvider);
            // Relies on provideConnectionConfigProvider already being assigned. The argument order
            // must match VideoStreamViewingViewModelImpl_Factory.create.
            this.videoStreamViewingViewModelImplProvider = VideoStreamViewingViewModelImpl_Factory.create(DaggerUserUiComponent.this.getVideoStreamsUseCasesProvider, provideConnectionConfigProvider, DaggerUserUiComponent.this.getAppContextProvider);
        }

        @Override
        public void inject(VideoStreamViewingFragment fragment) {
            injectVideoStreamViewingFragment(fragment);
        }

        private VideoStreamViewingFragment injectVideoStreamViewingFragment(VideoStreamViewingFragment instance) {
            DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIVideoStreamViewingViewModel());
            // The screenshot locker comes from the user component. A null result throws here
            // instead of leaving the fragment without a locker.
            VideoStreamViewingFragment_MembersInjector.injectScreenshotLocker(instance, Preconditions.checkNotNull(userComponent.getScreenshotLocker(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class VideoStreamViewingFragmentSubcomponentBuilder extends VideoStreamViewingFragmentModule_ContributeFragment.VideoStreamViewingFragmentSubcomponent.Builder {
        private VideoStreamViewingModule videoStreamViewingModule;

        private VideoStreamViewingFragment seedInstance;

        @Override
        public VideoStreamViewingFragmentModule_ContributeFragment.VideoStreamViewingFragmentSubcomponent build() {
            // A missing module falls back to a no-argument instance, while the fragment seed stays
            // mandatory.
            if (this.videoStreamViewingModule == null) {
                this.videoStreamViewingModule = new VideoStreamViewingModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(VideoStreamViewingFragment.class.getCanonicalName() + " must be set");
            }

            return new VideoStreamViewingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VideoStreamViewingFragment fragment) {
            // Rejects null at once, so the null check in build() only catches a seed that was
            // never supplied.
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    private final class VideoStreamTtsPaidFragmentSubcomponentImpl implements TtsPaidsFragmentModule_GetFragment.VideoStreamTtsPaidFragmentSubcomponent {
        private TtsPaidsFragmentViewModelModule ttsPaidsFragmentViewModelModule;

        private VideoStreamTtsPaidFragment seedInstance;

        private Provider<VideoStreamTtsPaidFragment> seedInstanceProvider;

        private TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory provideIsForStreamerProvider;

        private TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

        private DaggerViewModelFactory_Factory daggerViewModelFactoryProvider;

        private TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

        private VideoStreamTtsPaidFragmentViewModelImpl_Factory videoStreamTtsPaidFragmentViewModelImplProvider;

        private VideoStreamTtsPaidFragmentSubcomponentImpl(VideoStreamTtsPaidFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl> getDaggerViewModelFactoryOfVideoStreamTtsPaidFragmentViewModelImpl() {
            return new DaggerViewModelFactory<>(videoStreamTtsPaidFragmentViewModelImplProvider);
        }

        private IVideoStreamTtsPaidFragmentViewModel getIVideoStreamTtsPaidFragmentViewModel() {
            return TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(ttsPaidsFragmentViewModelModule, seedInstance, getDaggerViewModelFactoryOfVideoStreamTtsPaidFragmentViewModelImpl());
        }

        private void initialize(final VideoStreamTtsPaidFragmentSubcomponentBuilder builder) {
            this.ttsPaidsFragmentViewModelModule = builder.ttsPaidsFragmentViewModelModule;
            this.seedInstance = builder.seedInstance;
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // The streamer flag and the stream id both come from the fragment. They cannot be
            // resolved before the seed instance is known.
            this.provideIsForStreamerProvider = TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory.create(builder.ttsPaidsFragmentViewModelModule, seedInstanceProvider);
            this.provideStreamIdProvider = TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory.create(builder.ttsPaidsFragmentViewModelModule, seedInstanceProvider);
            // Unlike the stream message panel, the command navigator here is obtained through a
            // view-model factory wrapping CommandNavigatorViewModel_Factory. A new wrapper is made
            // for each subcomponent, so each TTS fragment gets its own.
            this.daggerViewModelFactoryProvider = DaggerViewModelFactory_Factory.create(CommandNavigatorViewModel_Factory.create());
            // Depends on daggerViewModelFactoryProvider from the line above and on
            // seedInstanceProvider, so both must already be assigned.
            this.provideCommandNavigatorProvider = TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory.create(builder.ttsPaidsFragmentViewModelModule, seedInstanceProvider, daggerViewModelFactoryProvider);
            // Takes ten dependencies in the exact order of
            // VideoStreamTtsPaidFragmentViewModelImpl_Factory.create. The last three are the
            // fragment-derived providers assigned above, so this line has to come last in
            // initialize.
            this.videoStreamTtsPaidFragmentViewModelImplProvider = VideoStreamTtsPaidFragmentViewModelImpl_Factory.create(DaggerUserUiComponent.this.getVideoStreamsUseCasesProvider, DaggerUserUiComponent.this.getIUserUseCasesProvider, DaggerUserUiComponent.this.getRichTextInteractorProvider, DaggerUserUiComponent.this.getConfigUseCasesProvider, DaggerUserUiComponent.this.getResourcesProvider, DaggerUserUiComponent.this.getResourceLoaderUseCasesProvider, DaggerUserUiComponent.this.getAudioUseCasesProvider, provideIsForStreamerProvider, provideStreamIdProvider, provideCommandNavigatorProvider);
        }

        @Override
        public void inject(VideoStreamTtsPaidFragment fragment) {
            injectVideoStreamTtsPaidFragment(fragment);
        }

        private VideoStreamTtsPaidFragment injectVideoStreamTtsPaidFragment(VideoStreamTtsPaidFragment instance) {
            // The view model is injected before the navigator. Each inject call creates a new
            // factory through getIVideoStreamTtsPaidFragmentViewModel.
            DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIVideoStreamTtsPaidFragmentViewModel());
            // The navigator comes from the user component. A null result throws a
            // NullPointerException with this message.
            VideoStreamTtsPaidFragment_MembersInjector.injectVideoStreamNavigator(instance, Preconditions.checkNotNull(userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    private final class VideoStreamTtsPaidFragmentSubcomponentBuilder extends TtsPaidsFragmentModule_GetFragment.VideoStreamTtsPaidFragmentSubcomponent.Builder {
        private TtsPaidsFragmentViewModelModule ttsPaidsFragmentViewModelModule;

        private VideoStreamTtsPaidFragment seedInstance;

        @Override
        public TtsPaidsFragmentModule_GetFragment.VideoStreamTtsPaidFragmentSubcomponent build() {
            // A missing module falls back to a no-argument instance. Only the fragment seed is
            // required to build.
            if (this.ttsPaidsFragmentViewModelModule == null) {
                this.ttsPaidsFragmentViewModelModule = new TtsPaidsFragmentViewModelModule();
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(VideoStreamTtsPaidFragment.class.getCanonicalName() + " must be set");
            }

            return new VideoStreamTtsPaidFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VideoStreamTtsPaidFragment fragment) {
            // Rejects a null fragment as soon as it is passed in.
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }
}
