package drug.vokrug.dagger;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.messaging.group.ChatSettingsFragment;
import drug.vokrug.messaging.group.ChatSettingsFragmentModule_GetFragment;
import drug.vokrug.messaging.group.ChatSettingsFragment_MembersInjector;
import drug.vokrug.messaging.group.ChatSettingsModule;
import drug.vokrug.messaging.group.ChatSettingsModule_GetFragmentBundleFactory;
import drug.vokrug.messaging.group.ChatSettingsPresenter;
import drug.vokrug.messaging.group.ChatSettingsPresenter_Factory;
import drug.vokrug.messaging.group.GroupChatMainFragment;
import drug.vokrug.messaging.group.GroupChatMainFragmentModule_GetFragment;
import drug.vokrug.messaging.group.GroupChatMainFragment_MembersInjector;
import drug.vokrug.messaging.group.GroupChatMainPresenter;
import drug.vokrug.messaging.group.GroupChatMainPresenterModule;
import drug.vokrug.messaging.group.GroupChatMainPresenterModule_GetBundleFactory;
import drug.vokrug.messaging.group.GroupChatMainPresenter_Factory;
import drug.vokrug.messaging.group.IContract;
import drug.vokrug.messaging.group.adapter.ChatParticipantListDelegate;
import drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragment;
import drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule;
import drug.vokrug.search.presentation.view.AddToPhotoLineSuccessFragment_MembersInjector;
import drug.vokrug.search.presentation.view.SearchUsersFragment;
import drug.vokrug.search.presentation.view.SearchUsersFragmentModule_ContributeSearchUsersFragment;
import drug.vokrug.utils.dialog.videodialog.VideoFragment;
import drug.vokrug.utils.dialog.videodialog.VideoFragmentModule_GetDialog;
import drug.vokrug.utils.dialog.videodialog.VideoFragmentPresenter;
import drug.vokrug.utils.dialog.videodialog.VideoFragmentPresenterModule;
import drug.vokrug.utils.dialog.videodialog.VideoFragmentPresenterModule_GetFragmentBundleFactory;
import drug.vokrug.utils.dialog.videodialog.VideoFragmentPresenter_Factory;
import drug.vokrug.video.presentation.streaming.IVideoStreamingViewModel;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetMainFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragmentModule_GetVideoFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingFragment_MembersInjector;
import drug.vokrug.video.presentation.streaming.VideoStreamingMainFragment;
import drug.vokrug.video.presentation.streaming.VideoStreamingMainFragmentViewModelModule;
import drug.vokrug.video.presentation.streaming.VideoStreamingViewModelModule;
import drug.vokrug.video.presentation.streaming.VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory;

import javax.inject.Provider;

/**
 * Implements UserUiComponent by building one short-lived subcomponent per fragment type. Each
 * subcomponent takes shared dependencies from the providers below, or calls userComponent directly
 * when it injects.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Subcomponents copy these provider references into their factories when they are constructed.
   * Each one must be assigned before any subcomponent is built, or the factory holds null.
   */
  private drug_vokrug_dagger_UserComponent_getAppContext getAppContextProvider;

  private drug_vokrug_dagger_UserComponent_getChatParticipantsUseCases
      getChatParticipantsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getChatsUseCases getChatsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getConversationUseCases
      getConversationUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDeepLinkUseCases getDeepLinkUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getFriendsUseCases getFriendsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getICommonNavigator getICommonNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getMessagesUseCases getMessagesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getPrefUseCases getPrefUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getResourceLoaderUseCases
      getResourceLoaderUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getRichTextInteractor getRichTextInteractorProvider;

  private drug_vokrug_dagger_UserComponent_getSelectNavigator getSelectNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getShortcutUseCases getShortcutUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getSymbolFilterUseCases
      getSymbolFilterUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getSystemSettingsNavigator
      getSystemSettingsNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getUserNavigator getUserNavigatorProvider;

  /**
   * Read at injection time, not at construction. Every inject call asks it again for the user use
   * cases, the rich text interactor, the screenshot locker or the permissions navigator.
   */
  private UserComponent userComponent;

  /**
   * Binds the subcomponent to one SearchUsersFragment instance. build() refuses to run until
   * seedInstance has been called.
   */
  private final class SearchUsersFragmentSubcomponentBuilder
      extends SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent.Builder {
    private SearchUsersFragment seedInstance;

    @Override
    public SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent build() {
      // A missing fragment fails here with IllegalStateException, naming the class, rather than
      // later as a null inside a factory.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchUsersFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchUsersFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchUsersFragment instance) {
      // A null fragment is rejected at once with a NullPointerException, so build() never sees a
      // half-set builder.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ChatSettingsFragmentSubcomponentBuilder
      extends ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent.Builder {
    private ChatSettingsFragment seedInstance;

    private ChatSettingsModule chatSettingsModule;

    @Override
    public ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent build() {
      // The module has no required state, so a default instance is made when none was supplied.
      // This happens before the seed check, so a failed build still leaves a module behind.
      if (chatSettingsModule == null) {
        this.chatSettingsModule = new ChatSettingsModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChatSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new ChatSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatSettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class GroupChatMainFragmentSubcomponentBuilder
      extends GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent.Builder {
    private GroupChatMainFragment seedInstance;

    private GroupChatMainPresenterModule groupChatMainPresenterModule;

    @Override
    public GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent build() {
      if (groupChatMainPresenterModule == null) {
        this.groupChatMainPresenterModule = new GroupChatMainPresenterModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            GroupChatMainFragment.class.getCanonicalName() + " must be set");
      }
      return new GroupChatMainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GroupChatMainFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class VideoStreamingFragmentSubcomponentBuilder
      extends VideoStreamingFragmentModule_GetVideoFragment.VideoStreamingFragmentSubcomponent.Builder {
    private VideoStreamingFragment seedInstance;

    private VideoStreamingViewModelModule videoStreamingViewModelModule;

    @Override
    public VideoStreamingFragmentModule_GetVideoFragment.VideoStreamingFragmentSubcomponent build() {
      if (videoStreamingViewModelModule == null) {
        this.videoStreamingViewModelModule = new VideoStreamingViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VideoStreamingFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoStreamingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoStreamingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class VideoStreamingMainFragmentSubcomponentBuilder
      extends VideoStreamingFragmentModule_GetMainFragment.VideoStreamingMainFragmentSubcomponent.Builder {
    private VideoStreamingMainFragmentViewModelModule videoStreamingMainFragmentViewModelModule;

    private VideoStreamingMainFragment seedInstance;

    @Override
    public VideoStreamingFragmentModule_GetMainFragment.VideoStreamingMainFragmentSubcomponent build() {
      if (videoStreamingMainFragmentViewModelModule == null) {
        this.videoStreamingMainFragmentViewModelModule =
            new VideoStreamingMainFragmentViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VideoStreamingMainFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoStreamingMainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoStreamingMainFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class VideoFragmentSubcomponentBuilder
      extends VideoFragmentModule_GetDialog.VideoFragmentSubcomponent.Builder {
    private VideoFragmentPresenterModule videoFragmentPresenterModule;

    private VideoFragment seedInstance;

    @Override
    public VideoFragmentModule_GetDialog.VideoFragmentSubcomponent build() {
      if (videoFragmentPresenterModule == null) {
        this.videoFragmentPresenterModule = new VideoFragmentPresenterModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VideoFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AddToPhotoLineSuccessFragmentSubcomponentBuilder
      extends AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule.AddToPhotoLineSuccessFragmentSubcomponent.Builder {
    private AddToPhotoLineSuccessFragment seedInstance;

    @Override
    public AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule.AddToPhotoLineSuccessFragmentSubcomponent build() {
      // This builder carries no module, so only the fragment has to be present.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AddToPhotoLineSuccessFragment.class.getCanonicalName() + " must be set");
      }
      return new AddToPhotoLineSuccessFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddToPhotoLineSuccessFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Nothing is injected into SearchUsersFragment, and inject leaves the fragment unchanged.
   */
  private final class SearchUsersFragmentSubcomponentImpl
      implements SearchUsersFragmentModule_ContributeSearchUsersFragment.SearchUsersFragmentSubcomponent {
    private SearchUsersFragmentSubcomponentImpl(SearchUsersFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SearchUsersFragment searchUsersFragment) {}
  }

  /**
   * All providers here are tied to the fragment passed to seedInstance. The bundle comes from that
   * seed, not from the instance later passed to inject, so each fragment needs its own
   * subcomponent.
   */
  private final class ChatSettingsFragmentSubcomponentImpl
      implements ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent {
    private ChatSettingsModule chatSettingsModule;

    private ChatSettingsPresenter_Factory chatSettingsPresenterProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private ChatSettingsModule_GetFragmentBundleFactory getFragmentBundleProvider;

    private Provider<ChatSettingsFragment> seedInstanceProvider;

    private ChatSettingsFragmentSubcomponentImpl(ChatSettingsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Returns a new factory on each call, but every factory wraps the same
     * cleanPresenterStorageProvider chain built in initialize.
     */
    private DaggerViewModelFactory<CleanPresenterStorage<IContract.IChatSettingView, ChatSettingsPresenter>>
        getDaggerViewModelFactoryOfCleanPresenterStorageOfIChatSettingViewAndChatSettingsPresenter() {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }

    /**
     * Builds a fresh delegate for each injection. It depends on chatSettingsModule having been
     * copied in initialize, which runs from the constructor and so always before inject.
     */
    private ChatParticipantListDelegate getChatParticipantListDelegate() {
      return new ChatParticipantListDelegate(
          Preconditions.checkNotNull(
              userComponent.getIUserUseCases(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              userComponent.getRichTextInteractor(),
              "Cannot return null from a non-@Nullable component method"),
          chatSettingsModule.getLayoutId());
    }

    /**
     * Order matters: the seed provider feeds the bundle provider, which feeds the presenter
     * factory, which feeds the storage factory.
     */
    private void initialize(final ChatSettingsFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Uses builder.chatSettingsModule directly, since the field is only assigned at the end of
      // this method.
      this.getFragmentBundleProvider =
          ChatSettingsModule_GetFragmentBundleFactory.create(
              builder.chatSettingsModule, seedInstanceProvider);
      // The presenter factory is stored as a side effect of this assignment and is also wrapped as
      // the storage's presenter source.
      this.cleanPresenterStorageProvider =
          CleanPresenterStorage_Factory.create(
              chatSettingsPresenterProvider =
                  ChatSettingsPresenter_Factory.create(
                      getConversationUseCasesProvider,
                      getChatsUseCasesProvider,
                      getIUserUseCasesProvider,
                      getFriendsUseCasesProvider,
                      getUserNavigatorProvider,
                      getICommonNavigatorProvider,
                      getFragmentBundleProvider));
      // Only getChatParticipantListDelegate reads this field, and only at injection time, so
      // assigning it last is enough.
      this.chatSettingsModule = builder.chatSettingsModule;
    }

    @Override
    public void inject(ChatSettingsFragment chatSettingsFragment) {
      injectChatSettingsFragment(chatSettingsFragment);
    }

    /**
     * Sets the view model factory first, then the participant list delegate. A null from
     * userComponent for either delegate dependency throws NullPointerException with the given
     * message, and the delegate is not set.
     */
    private ChatSettingsFragment injectChatSettingsFragment(ChatSettingsFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(
          instance,
          getDaggerViewModelFactoryOfCleanPresenterStorageOfIChatSettingViewAndChatSettingsPresenter());
      ChatSettingsFragment_MembersInjector.injectDelegateChatParticipant(
          instance, getChatParticipantListDelegate());
      return instance;
    }
  }

  /**
   * Same layout as the chat settings subcomponent. The presenter factory gets twelve sources, the
   * last being the bundle taken from the seeded fragment.
   */
  private final class GroupChatMainFragmentSubcomponentImpl
      implements GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent {
    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private GroupChatMainPresenterModule_GetBundleFactory getBundleProvider;

    private GroupChatMainPresenter_Factory groupChatMainPresenterProvider;

    private Provider<GroupChatMainFragment> seedInstanceProvider;

    private GroupChatMainFragmentSubcomponentImpl(
        GroupChatMainFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<
            CleanPresenterStorage<IContract.IGroupChatMainView, GroupChatMainPresenter>>
        getDaggerViewModelFactoryOfCleanPresenterStorageOfIGroupChatMainViewAndGroupChatMainPresenter() {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }

    private void initialize(final GroupChatMainFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getBundleProvider =
          GroupChatMainPresenterModule_GetBundleFactory.create(
              builder.groupChatMainPresenterModule, seedInstanceProvider);
      // The argument order must match the GroupChatMainPresenter_Factory.create signature. Eleven
      // outer providers come first, then getBundleProvider.
      this.cleanPresenterStorageProvider =
          CleanPresenterStorage_Factory.create(
              groupChatMainPresenterProvider =
                  GroupChatMainPresenter_Factory.create(
                      getConversationUseCasesProvider,
                      getChatsUseCasesProvider,
                      getChatParticipantsUseCasesProvider,
                      getIUserUseCasesProvider,
                      getICommonNavigatorProvider,
                      getSelectNavigatorProvider,
                      getRichTextInteractorProvider,
                      getSymbolFilterUseCasesProvider,
                      getShortcutUseCasesProvider,
                      getDeepLinkUseCasesProvider,
                      getMessagesUseCasesProvider,
                      getBundleProvider));
    }

    @Override
    public void inject(GroupChatMainFragment groupChatMainFragment) {
      injectGroupChatMainFragment(groupChatMainFragment);
    }

    /**
     * The screenshot locker is fetched from userComponent on every injection, after the view model
     * factory is set.
     */
    private GroupChatMainFragment injectGroupChatMainFragment(GroupChatMainFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(
          instance,
          getDaggerViewModelFactoryOfCleanPresenterStorageOfIGroupChatMainViewAndGroupChatMainPresenter());
      GroupChatMainFragment_MembersInjector.injectScreenshotLocker(
          instance,
          Preconditions.checkNotNull(
              userComponent.getScreenshotLocker(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Uses no provider chain. The module and the seeded fragment are kept as plain fields, and the
   * view model is built on each inject.
   */
  private final class VideoStreamingFragmentSubcomponentImpl
      implements VideoStreamingFragmentModule_GetVideoFragment.VideoStreamingFragmentSubcomponent {
    private VideoStreamingViewModelModule videoStreamingViewModelModule;

    private VideoStreamingFragment seedInstance;

    private VideoStreamingFragmentSubcomponentImpl(VideoStreamingFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Passes the fragment stored from the builder, not the one passed to inject. Both must be the
     * same object for the view model to match the fragment it lands in.
     */
    private IVideoStreamingViewModel getIVideoStreamingViewModel() {
      return VideoStreamingViewModelModule_ProvideViewModelInterfaceFactory
          .proxyProvideViewModelInterface(
              videoStreamingViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfVideoStreamingSupervisorViewModelImpl());
    }

    /**
     * Only copies builder state, so this subcomponent does not read the outer provider fields at
     * construction.
     */
    private void initialize(final VideoStreamingFragmentSubcomponentBuilder builder) {
      this.videoStreamingViewModelModule = builder.videoStreamingViewModelModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(VideoStreamingFragment videoStreamingFragment) {
      injectVideoStreamingFragment(videoStreamingFragment);
    }

    /**
     * Injects the view model before the permissions navigator. A null navigator from userComponent
     * throws NullPointerException after the view model is already set.
     */
    private VideoStreamingFragment injectVideoStreamingFragment(VideoStreamingFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(
          instance, getIVideoStreamingViewModel());
      VideoStreamingFragment_MembersInjector.injectPermissionsNavigator(
          instance,
          Preconditions.checkNotNull(
              userComponent.getPermissionsNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Only the view model factory is injected. The presenter gets the bundle from the seeded
   * fragment, plus four shared providers.
   */
  private final class VideoFragmentSubcomponentImpl
      implements VideoFragmentModule_GetDialog.VideoFragmentSubcomponent {
    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private VideoFragmentPresenterModule_GetFragmentBundleFactory getFragmentBundleProvider;

    private Provider<VideoFragment> seedInstanceProvider;

    private VideoFragmentPresenter_Factory videoFragmentPresenterProvider;

    private VideoFragmentSubcomponentImpl(VideoFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<
            CleanPresenterStorage<drug.vokrug.utils.dialog.videodialog.IContract.IView, VideoFragmentPresenter>>
        getDaggerViewModelFactoryOfCleanPresenterStorageOfIViewAndVideoFragmentPresenter() {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }

    private void initialize(final VideoFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getFragmentBundleProvider =
          VideoFragmentPresenterModule_GetFragmentBundleFactory.create(
              builder.videoFragmentPresenterModule, seedInstanceProvider);
      // The bundle provider comes first, so it must be built before this call. Otherwise a null
      // reference would be captured.
      this.videoFragmentPresenterProvider =
          VideoFragmentPresenter_Factory.create(
              getFragmentBundleProvider,
              getAppContextProvider,
              getSystemSettingsNavigatorProvider,
              getPrefUseCasesProvider,
              getResourceLoaderUseCasesProvider);
      // Wraps the presenter factory so the fragment gets presenters through the storage rather
      // than directly.
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(videoFragmentPresenterProvider);
    }

    @Override
    public void inject(VideoFragment videoFragment) {
      injectVideoFragment(videoFragment);
    }

    private VideoFragment injectVideoFragment(VideoFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(
          instance,
          getDaggerViewModelFactoryOfCleanPresenterStorageOfIViewAndVideoFragmentPresenter());
      return instance;
    }
  }

  /**
   * Keeps no state. The builder is accepted only to hold to the build contract.
   */
  private final class AddToPhotoLineSuccessFragmentSubcomponentImpl
      implements AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule.AddToPhotoLineSuccessFragmentSubcomponent {
    private AddToPhotoLineSuccessFragmentSubcomponentImpl(
        AddToPhotoLineSuccessFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(AddToPhotoLineSuccessFragment addToPhotoLineSuccessFragment) {
      injectAddToPhotoLineSuccessFragment(addToPhotoLineSuccessFragment);
    }

    private AddToPhotoLineSuccessFragment injectAddToPhotoLineSuccessFragment(
        AddToPhotoLineSuccessFragment instance) {
      // The user use cases are read from userComponent on each inject. A null there throws
      // NullPointerException, and nothing is set.
      AddToPhotoLineSuccessFragment_MembersInjector.injectUserUseCases(
          instance,
          Preconditions.checkNotNull(
              userComponent.getIUserUseCases(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
