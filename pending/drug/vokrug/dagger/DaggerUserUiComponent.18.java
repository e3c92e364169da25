package drug.vokrug.dagger;
import com.lannetia.ads.di.InterstitialAdsNavigatorModule;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule;
import drug.vokrug.video.presentation.chat.IStreamChatViewModel;
import drug.vokrug.video.presentation.chat.StreamChatFragment;
import drug.vokrug.video.presentation.chat.StreamChatFragmentModule_GetFragment;
import drug.vokrug.video.presentation.chat.StreamChatFragment_MembersInjector;
import drug.vokrug.video.presentation.chat.StreamChatViewModelImpl;
import drug.vokrug.video.presentation.chat.StreamChatViewModelImpl_Factory;
import drug.vokrug.video.presentation.chat.StreamChatViewModelModule;
import drug.vokrug.video.presentation.chat.StreamChatViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.presentation.chat.StreamChatViewModelModule_ProvideUserIdFactory;
import drug.vokrug.video.presentation.chat.StreamChatViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.video.presentation.streaming.CommandNavigationModule_ProvideCommandProviderFactory;
import drug.vokrug.video.presentation.streaming.IStreamingStatsViewModel;
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel;
import drug.vokrug.video.presentation.streaming.IVideoStreamingNavigationViewModel;
import drug.vokrug.video.presentation.streaming.PostStreamingStatsViewModelModule;
import drug.vokrug.video.presentation.streaming.PostStreamingStatsViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.presentation.streaming.PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.video.presentation.streaming.StreamingStatsViewModelImpl;
import drug.vokrug.video.presentation.streaming.StreamingStatsViewModelImpl_Factory;
import drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragmentViewModelModule;
import drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragment_MembersInjector;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetControlsFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetMainFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetPostStreamingStatsFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingMainFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingMainFragmentViewModelModule;
import drug.vokrug.video.presentation.streaming.VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.video.presentation.streaming.VideoStreamingMainFragment_MembersInjector;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment;
import drug.vokrug.video.presentation.streamslist.StreamsListFragment;
import drug.vokrug.video.presentation.streamslist.StreamsListFragmentModule_GetFragment;
import drug.vokrug.video.presentation.streamslist.StreamsListFragmentNavigatorModule;
import drug.vokrug.video.presentation.streamslist.StreamsListFragment_MembersInjector;
import drug.vokrug.video.presentation.streamslist.StreamsListViewModelModule;

import javax.inject.Provider;

/**
 * Component for user-scoped UI screens. Each fragment subcomponent below is an inner class and
 * reads the provider fields and userComponent of the enclosing instance, so those must be set
 * before any subcomponent is built.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Provider fields are passed by value into view model factories when a subcomponent is
   * initialized. Reassigning one afterwards does not reach subcomponents that already exist.
   */
  private drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases getVideoStreamsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getStreamModeratorsUsecases getStreamModeratorsUsecasesProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getRichTextInteractor getRichTextInteractorProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamNavigator getVideoStreamNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getStreamOnboardingUseCases getStreamOnboardingUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getAppContext getAppContextProvider;

  private drug_vokrug_dagger_UserComponent_getExchangeUseCases getExchangeUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getStreamRatingUseCases getStreamRatingUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getExchangeNavigator getExchangeNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getTextUseCases getTextUseCasesProvider;

  /**
   * Source of every user-scoped dependency. Fragments query it again on each injection instead of
   * caching the result.
   */
  private UserComponent userComponent;

  private final class StreamsListFragmentSubcomponentImpl implements StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent {
    /**
     * The builder is not read here. Injection pulls everything from the outer component and its
     * methods.
     */
    private StreamsListFragmentSubcomponentImpl(StreamsListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(StreamsListFragment arg0) {
      injectStreamsListFragment(arg0);

    }

    private StreamsListFragment injectStreamsListFragment(StreamsListFragment instance) {
      // The view model is resolved on every inject call. Injecting the same fragment twice
      // replaces its view model with another lookup result.
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIStreamsListViewModel());
      // Each checkNotNull turns a null from a component method into a NullPointerException
      // carrying this message. Injection then stops partway, with earlier fields already set.
      StreamsListFragment_MembersInjector.injectStreamsUseCases(instance, Preconditions.checkNotNull(userComponent.getVideoStreamsUseCases(), "Cannot return null from a non-@Nullable component method"));
      StreamsListFragment_MembersInjector.injectRichTextInteractor(instance, Preconditions.checkNotNull(userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method"));
      StreamsListFragment_MembersInjector.injectCompetitionNavigator(instance, Preconditions.checkNotNull(userComponent.getStreamCompetitionNavigator(), "Cannot return null from a non-@Nullable component method"));
      StreamsListFragment_MembersInjector.injectOpenStreamNavigator(instance, getNamedIOpenVideoStreamNavigator());
      return instance;
    }
  }

  /**
   * Builder for the stream list subcomponent. All module fields are optional, and seedInstance is
   * mandatory.
   */
  private final class StreamsListFragmentSubcomponentBuilder extends StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent.Builder {
    private OpenVideoStreamNavigatorInterstitialDecoratorModule openVideoStreamNavigatorInterstitialDecoratorModule;

    private InterstitialAdsNavigatorModule interstitialAdsNavigatorModule;

    private StreamsListViewModelModule streamsListViewModelModule;

    private StreamsListFragmentNavigatorModule streamsListFragmentNavigatorModule;

    private StreamsListFragment seedInstance;

    @Override
    public StreamsListFragmentModule_GetFragment.StreamsListFragmentSubcomponent build() {
      if (openVideoStreamNavigatorInterstitialDecoratorModule == null) {
        this.openVideoStreamNavigatorInterstitialDecoratorModule = new OpenVideoStreamNavigatorInterstitialDecoratorModule();
      }
      if (interstitialAdsNavigatorModule == null) {
        this.interstitialAdsNavigatorModule = new InterstitialAdsNavigatorModule();
      }
      if (streamsListViewModelModule == null) {
        this.streamsListViewModelModule = new StreamsListViewModelModule();
      }
      if (streamsListFragmentNavigatorModule == null) {
        this.streamsListFragmentNavigatorModule = new StreamsListFragmentNavigatorModule();
      }
      // Modules without state fall back to defaults, but the fragment has no default. Calling
      // build() before seedInstance fails here with IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(StreamsListFragment.class.getCanonicalName() + " must be set");
      }
      return new StreamsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StreamsListFragment instance) {
      // Rejects null immediately, so the null check in build() catches only a builder that never
      // received a fragment.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class StreamChatFragmentSubcomponentImpl implements StreamChatFragmentModule_GetFragment.StreamChatFragmentSubcomponent {
    private StreamChatViewModelModule streamChatViewModelModule;

    private StreamChatFragment seedInstance;

    private Provider<StreamChatFragment> seedInstanceProvider;

    private StreamChatViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

    private StreamChatViewModelModule_ProvideUserIdFactory provideUserIdProvider;

    private StreamChatViewModelImpl_Factory streamChatViewModelImplProvider;

    /**
     * The builder's fields are read once, in initialize. Changes made to the builder after build()
     * do not reach this subcomponent.
     */
    private StreamChatFragmentSubcomponentImpl(StreamChatFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<StreamChatViewModelImpl> getDaggerViewModelFactoryOfStreamChatViewModelImpl(
        ) {
      // Each call wraps the same provider in a new factory object. Callers get a new factory, but
      // every factory draws from one shared provider.
      return new DaggerViewModelFactory<>(streamChatViewModelImplProvider);
    }

    private IStreamChatViewModel getIStreamChatViewModel() {
      return StreamChatViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(
              streamChatViewModelModule, seedInstance,
              getDaggerViewModelFactoryOfStreamChatViewModelImpl());
    }

    private void initialize(final StreamChatFragmentSubcomponentBuilder builder) {
      this.streamChatViewModelModule = builder.streamChatViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Wraps the fragment that build() has already checked for null, so this provider always
      // returns that one fragment.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Stream id and user id are obtained through the fragment provider. They are derived from
      // that specific fragment instance, not from any global state.
      this.provideStreamIdProvider = StreamChatViewModelModule_ProvideStreamIdFactory.create(builder.streamChatViewModelModule, seedInstanceProvider);
      this.provideUserIdProvider = StreamChatViewModelModule_ProvideUserIdFactory.create(builder.streamChatViewModelModule, seedInstanceProvider);
      // Argument order must match the order StreamChatViewModelImpl_Factory.create expects.
      // Swapping two providers of the same type would compile but wire the wrong dependency.
      // Stream id and user id come from the seeded fragment, not from userComponent.
      this.streamChatViewModelImplProvider = StreamChatViewModelImpl_Factory.create(getIUserUseCasesProvider, getVideoStreamsUseCasesProvider, getStreamModeratorsUsecasesProvider, getRichTextInteractorProvider, getVideoStreamNavigatorProvider, getStreamOnboardingUseCasesProvider, getConfigUseCasesProvider, getAppContextProvider, provideStreamIdProvider, provideUserIdProvider);
    }

    @Override
    public void inject(StreamChatFragment arg0) {
      injectStreamChatFragment(arg0);

    }

    private StreamChatFragment injectStreamChatFragment(StreamChatFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIStreamChatViewModel());
      // The navigator is looked up on each injection, so the fragment gets whatever userComponent
      // returns at that moment.
      StreamChatFragment_MembersInjector.injectStreamNavigator(instance, Preconditions.checkNotNull(userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the stream chat subcomponent. The view model module is defaulted, and the fragment
   * must be seeded before build().
   */
  private final class StreamChatFragmentSubcomponentBuilder extends StreamChatFragmentModule_GetFragment.StreamChatFragmentSubcomponent.Builder {
    private StreamChatViewModelModule streamChatViewModelModule;

    private StreamChatFragment seedInstance;

    @Override
    public StreamChatFragmentModule_GetFragment.StreamChatFragmentSubcomponent build() {
      // Defaulted module state is stored back on the builder, so a second build() from the same
      // builder reuses this module instance.
      if (streamChatViewModelModule == null) {
        this.streamChatViewModelModule = new StreamChatViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(StreamChatFragment.class.getCanonicalName() + " must be set");
      }
      return new StreamChatFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StreamChatFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PostStreamingStatsFragmentSubcomponentImpl implements VideoStreamingFragmentModule_GetPostStreamingStatsFragment.PostStreamingStatsFragmentSubcomponent {
    private PostStreamingStatsViewModelModule postStreamingStatsViewModelModule;

    private Provider<PostStreamingStatsFragment> seedInstanceProvider;

    private PostStreamingStatsViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

    private StreamingStatsViewModelImpl_Factory streamingStatsViewModelImplProvider;

    private PostStreamingStatsFragment seedInstance;

    /**
     * Provider wiring happens once at construction. Later injections reuse the same stream id
     * provider and view model factory.
     */
    private PostStreamingStatsFragmentSubcomponentImpl(PostStreamingStatsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<StreamingStatsViewModelImpl> getDaggerViewModelFactoryOfStreamingStatsViewModelImpl(
        ) {
      return new DaggerViewModelFactory<>(streamingStatsViewModelImplProvider);
    }

    private IStreamingStatsViewModel getIStreamingStatsViewModel() {
      return PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(
              postStreamingStatsViewModelModule, seedInstance,
              getDaggerViewModelFactoryOfStreamingStatsViewModelImpl());
    }

    private void initialize(final PostStreamingStatsFragmentSubcomponentBuilder builder) {
      this.postStreamingStatsViewModelModule = builder.postStreamingStatsViewModelModule;
      // The raw fragment is kept alongside its provider because getIStreamingStatsViewModel passes
      // the instance itself to the module.
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideStreamIdProvider = PostStreamingStatsViewModelModule_ProvideStreamIdFactory.create(builder.postStreamingStatsViewModelModule, seedInstanceProvider);
      // Argument order must match StreamingStatsViewModelImpl_Factory.create. Only the stream id
      // is taken from the fragment. Everything else comes from the outer component's providers.
      this.streamingStatsViewModelImplProvider = StreamingStatsViewModelImpl_Factory.create(getVideoStreamsUseCasesProvider, getExchangeUseCasesProvider, getStreamRatingUseCasesProvider, getExchangeNavigatorProvider, getTextUseCasesProvider, provideStreamIdProvider);
    }

    @Override
    public void inject(PostStreamingStatsFragment arg0) {
      injectPostStreamingStatsFragment(arg0);
    }

    private PostStreamingStatsFragment injectPostStreamingStatsFragment(PostStreamingStatsFragment instance) {
      // This fragment receives only its view model. All other data reaches it through that view
      // model.
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIStreamingStatsViewModel());
      return instance;
    }
  }

  /**
   * Builder for the post-streaming stats subcomponent. It follows the same rules: optional module,
   * required fragment.
   */
  private final class PostStreamingStatsFragmentSubcomponentBuilder extends VideoStreamingFragmentModule_GetPostStreamingStatsFragment.PostStreamingStatsFragmentSubcomponent.Builder {
    private PostStreamingStatsViewModelModule postStreamingStatsViewModelModule;

    private PostStreamingStatsFragment seedInstance;

    @Override
    public VideoStreamingFragmentModule_GetPostStreamingStatsFragment.PostStreamingStatsFragmentSubcomponent build() {
      if (postStreamingStatsViewModelModule == null) {
        this.postStreamingStatsViewModelModule = new PostStreamingStatsViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PostStreamingStatsFragment.class.getCanonicalName() + " must be set");
      }
      return new PostStreamingStatsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PostStreamingStatsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class VideoStreamingControlsFragmentSubcomponentImpl implements VideoStreamingFragmentModule_GetControlsFragment.VideoStreamingControlsFragmentSubcomponent {
    private VideoStreamingControlsFragmentViewModelModule videoStreamingControlsFragmentViewModelModule;

    private VideoStreamingControlsFragment seedInstance;

    private drug.vokrug.video.presentation.streaming.CommandNavigationModule commandNavigationModule;

    private VideoStreamingControlsFragmentSubcomponentImpl(
        VideoStreamingControlsFragmentSubcomponentBuilder builder) {  
      initialize(builder);
    }

    private IVideoStreamingControlsViewModel getIVideoStreamingControlsViewModel() {  
      // The controls fragment and the main fragment both get their view model interface from the
      // same outer factory method. A change to that factory affects both screens.
      return VideoStreamingControlsFragmentViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(videoStreamingControlsFragmentViewModelModule, seedInstance, getDaggerViewModelFactoryOfVideoStreamingSupervisorViewModelImpl());
    }

    private INavigationCommandProvider getINavigationCommandProvider() {  
      // A new command provider is built from the module and seed fragment on every call. Nothing
      // is cached here.
      return CommandNavigationModule_ProvideCommandProviderFactory.proxyProvideCommandProvider(commandNavigationModule, seedInstance);
    }

    /**
     * Only copies builder state. Unlike the chat and stats subcomponents, no providers are
     * prepared here; everything is resolved when inject runs.
     */
    private void initialize(final VideoStreamingControlsFragmentSubcomponentBuilder builder) {  
      this.videoStreamingControlsFragmentViewModelModule = builder.videoStreamingControlsFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.commandNavigationModule = builder.commandNavigationModule;
    }

    @Override
    public void inject(VideoStreamingControlsFragment arg0) {  
      injectVideoStreamingControlsFragment(arg0);
    }

    private VideoStreamingControlsFragment injectVideoStreamingControlsFragment(
        VideoStreamingControlsFragment instance) {  
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIVideoStreamingControlsViewModel());
      // Every dependency is fetched from userComponent at injection time. A null from any of these
      // methods aborts injection with the fields above already assigned.
      VideoStreamingControlsFragment_MembersInjector.injectStreamUseCases(instance, Preconditions.checkNotNull(userComponent.getVideoStreamsUseCases(), "Cannot return null from a non-@Nullable component method"));
      VideoStreamingControlsFragment_MembersInjector.injectImageUseCases(instance, Preconditions.checkNotNull(userComponent.getImageUseCases(), "Cannot return null from a non-@Nullable component method"));
      VideoStreamingControlsFragment_MembersInjector.injectTimerUseCases(instance, Preconditions.checkNotNull(userComponent.getTimerUseCases(), "Cannot return null from a non-@Nullable component method"));
      VideoStreamingControlsFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      VideoStreamingControlsFragment_MembersInjector.injectStreamingNavigator(instance, Preconditions.checkNotNull(userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
      VideoStreamingControlsFragment_MembersInjector.injectStreamingDialogsNavigator(instance, Preconditions.checkNotNull(userComponent.getWeakDialogsNavigator(), "Cannot return null from a non-@Nullable component method"));
      VideoStreamingControlsFragment_MembersInjector.injectSelectNavigator(instance, Preconditions.checkNotNull(userComponent.getSelectNavigator(), "Cannot return null from a non-@Nullable component method"));
      // The command provider is set last and built from this subcomponent's seed fragment, not
      // from the instance being injected.
      VideoStreamingControlsFragment_MembersInjector.injectCommandsProvider(instance, getINavigationCommandProvider());
      return instance;
    }
  }

  /**
   * Builder for the streaming controls subcomponent. Both modules default when absent, and the
   * fragment must be seeded.
   */
  private final class VideoStreamingControlsFragmentSubcomponentBuilder extends VideoStreamingFragmentModule_GetControlsFragment.VideoStreamingControlsFragmentSubcomponent.Builder {
    private VideoStreamingControlsFragmentViewModelModule videoStreamingControlsFragmentViewModelModule;

    private drug.vokrug.video.presentation.streaming.CommandNavigationModule commandNavigationModule;

    private VideoStreamingControlsFragment seedInstance;

    @Override
    public VideoStreamingFragmentModule_GetControlsFragment.VideoStreamingControlsFragmentSubcomponent build() {
      if (videoStreamingControlsFragmentViewModelModule == null) {
        this.videoStreamingControlsFragmentViewModelModule = new VideoStreamingControlsFragmentViewModelModule();
      }
      if (commandNavigationModule == null) {
        this.commandNavigationModule = new drug.vokrug.video.presentation.streaming.CommandNavigationModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(VideoStreamingControlsFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoStreamingControlsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoStreamingControlsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class VideoStreamingMainFragmentSubcomponentImpl implements VideoStreamingFragmentModule_GetMainFragment.VideoStreamingMainFragmentSubcomponent {
    private VideoStreamingMainFragment seedInstance;

    private VideoStreamingMainFragmentViewModelModule videoStreamingMainFragmentViewModelModule;

    /**
     * The main fragment subcomponent keeps only the module and seed fragment. Its view model
     * factory lives on the outer component.
     */
    private VideoStreamingMainFragmentSubcomponentImpl(
        VideoStreamingMainFragmentSubcomponentBuilder builder) {  
      initialize(builder);
    }

    private IVideoStreamingNavigationViewModel getIVideoStreamingNavigationViewModel() {  
      // Uses the same supervisor view model factory as the controls fragment. Only the exposed
      // interface differs.
      return VideoStreamingMainFragmentViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(videoStreamingMainFragmentViewModelModule, seedInstance, getDaggerViewModelFactoryOfVideoStreamingSupervisorViewModelImpl());
    }

    private void initialize(final VideoStreamingMainFragmentSubcomponentBuilder builder) {  
      this.videoStreamingMainFragmentViewModelModule = builder.videoStreamingMainFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(VideoStreamingMainFragment arg0) {  
      injectVideoStreamingMainFragment(arg0);
    }

    private VideoStreamingMainFragment injectVideoStreamingMainFragment(
        VideoStreamingMainFragment instance) {  
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIVideoStreamingNavigationViewModel());
      // Deep link use cases are the only dependency besides the view model. They are fetched per
      // injection and must not be null.
      VideoStreamingMainFragment_MembersInjector.injectDeepLinkUseCases(instance, Preconditions.checkNotNull(userComponent.getDeepLinkUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
