package drug.vokrug.dagger;

import android.content.Context;
import com.lannetia.ads.di.InterstitialAdsNavigatorModule;
import com.lannetia.ads.di.InterstitialAdsNavigatorModule_BindNavigatorFactory;
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator;
import com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendRequestsListFragment;
import com.lannetia.friends.di.FriendsFragmentModule_ContributeFriendsListFragment;
import com.lannetia.friends.presentation.FriendsListMainViewModelImpl;
import com.lannetia.friends.presentation.FriendsListMainViewModelImpl_Factory;
import com.lannetia.friends.presentation.IFriendsListMainViewModel;
import com.lannetia.friends.presentation.friendslist.FriendsListFragment;
import com.lannetia.friends.presentation.friendslist.FriendsListViewModelImpl;
import com.lannetia.friends.presentation.friendslist.FriendsListViewModelImpl_Factory;
import com.lannetia.friends.presentation.friendslist.FriendsListViewModelModule;
import com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment;
import com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment_MembersInjector;
import com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelImpl;
import com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelImpl_Factory;
import com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelModule;
import com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelModule_ProvideMainViewModelFactory;
import com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelModule_ProvideViewModelFactory;
import com.lannetia.friends.presentation.requestslist.IFriendRequestsListViewModel;
import dagger.internal.Preconditions;
import drug.vokrug.activity.profile.MyProfileDataFragment;
import drug.vokrug.activity.profile.MyProfileDataFragment_MembersInjector;
import drug.vokrug.activity.profile.ProfileDataFragment;
import drug.vokrug.activity.profile.ProfileDataFragment_MembersInjector;
import drug.vokrug.activity.profile.di.MyProfileDataFragmentModule;
import drug.vokrug.activity.profile.di.MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory;
import drug.vokrug.activity.profile.di.MyProfileDataFragmentModule_MyProfileDataFragment;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule_ProfileDataFragment;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule;
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

/**
 * Generated component that wires the user UI fragment subcomponents (profile, my profile,
 * friend requests and friends list screens) to the providers of the user component.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Providers read by the friend-list subcomponents. They are handed to view model factories
   * instead of being resolved when the subcomponents are built.
   */
  private drug_vokrug_dagger_UserComponent_getMainScreenNavigator getMainScreenNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getGiftsNavigator getGiftsNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getMessagingNavigator getMessagingNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getFriendsUseCases getFriendsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getICommonNavigator getICommonNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getUserNavigator getUserNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getModerationNavigator getModerationNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getPrefUseCases getPrefUseCasesProvider;

  /**
   * Source for every direct lookup in the subcomponents. Its getters are called on each injection,
   * not once per subcomponent.
   */
  private UserComponent userComponent;

  /**
   * Subcomponent for one ProfileDataFragment. Every dependency is resolved again on each inject
   * call, and no field holds a built object except the modules and the seed fragment.
   */
  private final class ProfileDataFragmentSubcomponentImpl implements ProfileDataFragmentModule_ProfileDataFragment.ProfileDataFragmentSubcomponent {
    private ProfileDataFragmentModule.ChooseImagesNavigatorModule chooseImagesNavigatorModule;

    private InterstitialAdsNavigatorModule interstitialAdsNavigatorModule;

    private OpenVideoStreamNavigatorInterstitialDecoratorModule openVideoStreamNavigatorInterstitialDecoratorModule;

    private ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule profileDataFragmentOpenStreamNavigatorModule;

    private ProfileDataFragment seedInstance;

    private ProfileDataFragmentSubcomponentImpl(ProfileDataFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ChooseImagesNavigator getChooseImagesNavigator() {
      // A new navigator is built on every call, bound to the fragment given to the builder
      // (seedInstance), not to the fragment later passed to inject. The component's
      // getPrefUseCases is declared non-null, so a null return fails here with a
      // NullPointerException carrying the message below, before any navigator is made.
      return ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory.proxyGetNavigator(chooseImagesNavigatorModule, seedInstance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The context comes from the open-stream module applied to the seed fragment, not from the
     * application.
     */
    private Context getNamedContext() {
      return ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory.proxyGetContext(profileDataFragmentOpenStreamNavigatorModule, seedInstance);
    }

    private IInterstitialNavigator getIInterstitialNavigator() {
      // The context and the stat source both come from the open-stream module, and the context
      // depends on seedInstance. So the interstitial navigator is tied to the fragment the
      // subcomponent was built for.
      return InterstitialAdsNavigatorModule_BindNavigatorFactory.proxyBindNavigator(interstitialAdsNavigatorModule, getNamedContext(), ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory.proxyGetStatSource(profileDataFragmentOpenStreamNavigatorModule), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getInterstitialAdsUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    private IOpenVideoStreamNavigator getNamedIOpenVideoStreamNavigator() {
      // Wraps the user component's stream navigator with the interstitial navigator built just
      // above. Nothing is cached, so each injection gets its own decorator, interstitial navigator
      // and context. The interstitial use cases are requested from the user component twice per
      // injection, here and in getIInterstitialNavigator.
      return OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory.proxyGetNavigator(openVideoStreamNavigatorInterstitialDecoratorModule, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getInterstitialAdsUseCases(), "Cannot return null from a non-@Nullable component method"), getIInterstitialNavigator(), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getOpenVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Copies the builder's state. build() has already filled every module and checked the seed, so
     * none of these fields is null afterwards.
     */
    private void initialize(final ProfileDataFragmentSubcomponentBuilder builder) {
      this.chooseImagesNavigatorModule = builder.chooseImagesNavigatorModule;
      this.seedInstance = builder.seedInstance;
      this.openVideoStreamNavigatorInterstitialDecoratorModule = builder.openVideoStreamNavigatorInterstitialDecoratorModule;
      this.interstitialAdsNavigatorModule = builder.interstitialAdsNavigatorModule;
      this.profileDataFragmentOpenStreamNavigatorModule = builder.profileDataFragmentOpenStreamNavigatorModule;
    }

    @Override
    public void inject(ProfileDataFragment arg0) {
      injectProfileDataFragment(arg0);
    }

    private ProfileDataFragment injectProfileDataFragment(ProfileDataFragment instance) {
      // Each user component getter is non-null by contract. Whichever one returns null first stops
      // injection with a NullPointerException, and the members set before it stay set.
      ProfileDataFragment_MembersInjector.injectGiftNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getGiftsNavigator(), "Cannot return null from a non-@Nullable component method"));
      ProfileDataFragment_MembersInjector.injectChooseImagesNavigator(instance, getChooseImagesNavigator());
      ProfileDataFragment_MembersInjector.injectGiftsUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getGiftsUseCases(), "Cannot return null from a non-@Nullable component method"));
      ProfileDataFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      ProfileDataFragment_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
      ProfileDataFragment_MembersInjector.injectSearchIteratorUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getSearchIteratorUseCases(), "Cannot return null from a non-@Nullable component method"));
      // Gets the decorated stream navigator, not the user component's own one, so opening a stream
      // from this fragment goes through the interstitial wrapper.
      ProfileDataFragment_MembersInjector.injectOpenVideoStreamNavigator(instance, getNamedIOpenVideoStreamNavigator());
      ProfileDataFragment_MembersInjector.injectVideoStreamUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getVideoStreamsUseCases(), "Cannot return null from a non-@Nullable component method"));
      ProfileDataFragment_MembersInjector.injectRewardedActionUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getRewardedActionUseCases(), "Cannot return null from a non-@Nullable component method"));
      ProfileDataFragment_MembersInjector.injectFriendsUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getFriendsUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the optional modules and the required fragment. A builder left without modules gets
   * default module instances when built.
   */
  private final class ProfileDataFragmentSubcomponentBuilder extends ProfileDataFragmentModule_ProfileDataFragment.ProfileDataFragmentSubcomponent.Builder {
    private ProfileDataFragmentModule.ChooseImagesNavigatorModule chooseImagesNavigatorModule;

    private ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule profileDataFragmentOpenStreamNavigatorModule;

    private InterstitialAdsNavigatorModule interstitialAdsNavigatorModule;

    private OpenVideoStreamNavigatorInterstitialDecoratorModule openVideoStreamNavigatorInterstitialDecoratorModule;

    private ProfileDataFragment seedInstance;

    @Override
    public ProfileDataFragmentModule_ProfileDataFragment.ProfileDataFragmentSubcomponent build() {
      if (chooseImagesNavigatorModule == null) {
        this.chooseImagesNavigatorModule = new ProfileDataFragmentModule.ChooseImagesNavigatorModule();
      }
      if (openVideoStreamNavigatorInterstitialDecoratorModule == null) {
        this.openVideoStreamNavigatorInterstitialDecoratorModule = new OpenVideoStreamNavigatorInterstitialDecoratorModule();
      }
      if (interstitialAdsNavigatorModule == null) {
        this.interstitialAdsNavigatorModule = new InterstitialAdsNavigatorModule();
      }
      if (profileDataFragmentOpenStreamNavigatorModule == null) {
        this.profileDataFragmentOpenStreamNavigatorModule = new ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule();
      }
      // Modules are optional and get default instances above, but the fragment is required.
      // build() throws IllegalStateException naming the fragment class if seedInstance was never
      // called.
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileDataFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileDataFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileDataFragment arg0) {
      // Rejects null at once with a NullPointerException, so build() only reports a seed that was
      // never set.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one MyProfileDataFragment. Only the choose-images navigator is built here;
   * everything else is read straight from the user component on each injection.
   */
  private final class MyProfileDataFragmentSubcomponentImpl implements MyProfileDataFragmentModule_MyProfileDataFragment.MyProfileDataFragmentSubcomponent {
    private MyProfileDataFragmentModule.ChooseImagesNavigatorModule chooseImagesNavigatorModule;

    private MyProfileDataFragment seedInstance;

    private MyProfileDataFragmentSubcomponentImpl(MyProfileDataFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ChooseImagesNavigator getChooseImagesNavigator() {
      // Same pattern as the profile screen: a new navigator per call, bound to seedInstance, and
      // failing if getPrefUseCases returns null.
      return MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory.proxyGetNavigator(chooseImagesNavigatorModule, seedInstance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final MyProfileDataFragmentSubcomponentBuilder builder) {
      this.chooseImagesNavigatorModule = builder.chooseImagesNavigatorModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MyProfileDataFragment arg0) {
      injectMyProfileDataFragment(arg0);
    }

    /**
     * Twelve members are set in this fixed order, and all but the choose-images navigator come
     * directly from the user component.
     */
    private MyProfileDataFragment injectMyProfileDataFragment(MyProfileDataFragment instance) {
      MyProfileDataFragment_MembersInjector.injectGiftNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getGiftsNavigator(), "Cannot return null from a non-@Nullable component method"));
      MyProfileDataFragment_MembersInjector.injectGiftsUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getGiftsUseCases(), "Cannot return null from a non-@Nullable component method"));
      MyProfileDataFragment_MembersInjector.injectLocationUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getLocationUseCases(), "Cannot return null from a non-@Nullable component method"));
      MyProfileDataFragment_MembersInjector.injectLocationNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getLocationNavigator(), "Cannot return null from a non-@Nullable component method"));
      MyProfileDataFragment_MembersInjector.injectGeoFilterNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getGeoFilterNavigator(), "Cannot return null from a non-@Nullable component method"));
      MyProfileDataFragment_MembersInjector.injectChooseImagesNavigator(instance, getChooseImagesNavigator());
      MyProfileDataFragment_MembersInjector.injectGeoFilterUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getGeoFilterUseCases(), "Cannot return null from a non-@Nullable component method"));
      MyProfileDataFragment_MembersInjector.injectAccountUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getAccountUseCases(), "Cannot return null from a non-@Nullable component method"));
      MyProfileDataFragment_MembersInjector.injectBillingUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getBillingUseCases(), "Cannot return null from a non-@Nullable component method"));
      MyProfileDataFragment_MembersInjector.injectExchangeUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getExchangeUseCases(), "Cannot return null from a non-@Nullable component method"));
      MyProfileDataFragment_MembersInjector.injectFriendsUseCases(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getFriendsUseCases(), "Cannot return null from a non-@Nullable component method"));
      MyProfileDataFragment_MembersInjector.injectBalanceRepository(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getBalanceRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class MyProfileDataFragmentSubcomponentBuilder extends MyProfileDataFragmentModule_MyProfileDataFragment.MyProfileDataFragmentSubcomponent.Builder {
    private MyProfileDataFragmentModule.ChooseImagesNavigatorModule chooseImagesNavigatorModule;

    private MyProfileDataFragment seedInstance;

    @Override
    public MyProfileDataFragmentModule_MyProfileDataFragment.MyProfileDataFragmentSubcomponent build() {
      // The only module here is optional and defaults to a new instance. The fragment seed is
      // still required below.
      if (chooseImagesNavigatorModule == null) {
        this.chooseImagesNavigatorModule = new MyProfileDataFragmentModule.ChooseImagesNavigatorModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MyProfileDataFragment.class.getCanonicalName() + " must be set");
      }
      return new MyProfileDataFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyProfileDataFragment arg0) {
      // A null fragment is refused here rather than at build time.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for one FriendRequestsListFragment. It holds two view model factories that share
   * the outer component's friend and user providers.
   */
  private final class FriendRequestsListFragmentSubcomponentImpl implements FriendsFragmentModule_ContributeFriendRequestsListFragment.FriendRequestsListFragmentSubcomponent {
    private FriendRequestsListViewModelModule friendRequestsListViewModelModule;

    private FriendRequestsListFragment seedInstance;

    private FriendRequestsListViewModelImpl_Factory friendRequestsListViewModelImplProvider;

    private FriendsListMainViewModelImpl_Factory friendsListMainViewModelImplProvider;

    private FriendRequestsListFragmentSubcomponentImpl(FriendRequestsListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<FriendRequestsListViewModelImpl> getDaggerViewModelFactoryOfFriendRequestsListViewModelImpl() {
      // Each call wraps the same provider in a fresh DaggerViewModelFactory. Whether an existing
      // view model is reused is decided by the module method that receives it, not here.
      return new DaggerViewModelFactory<FriendRequestsListViewModelImpl>(friendRequestsListViewModelImplProvider);
    }

    private IFriendRequestsListViewModel getIFriendRequestsListViewModel() {
      // The module gets the seed fragment as owner together with the factory, so the view model is
      // resolved against the fragment the subcomponent was built for.
      return FriendRequestsListViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(friendRequestsListViewModelModule, seedInstance, getDaggerViewModelFactoryOfFriendRequestsListViewModelImpl());
    }

    private DaggerViewModelFactory<FriendsListMainViewModelImpl> getDaggerViewModelFactoryOfFriendsListMainViewModelImpl() {
      return new DaggerViewModelFactory<FriendsListMainViewModelImpl>(friendsListMainViewModelImplProvider);
    }

    private IFriendsListMainViewModel getIFriendsListMainViewModel() {
      // Uses the same module and seed fragment as the request-list view model, but a separate
      // factory over the main view model's providers.
      return FriendRequestsListViewModelModule_ProvideMainViewModelFactory.proxyProvideMainViewModel(friendRequestsListViewModelModule, seedInstance, getDaggerViewModelFactoryOfFriendsListMainViewModelImpl());
    }

    private void initialize(final FriendRequestsListFragmentSubcomponentBuilder builder) {
      this.friendRequestsListViewModelModule = builder.friendRequestsListViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The factories are created once per subcomponent and hold the outer component's providers,
      // not values. Each dependency is fetched only when a view model is created through the
      // factory, and again for every view model it creates.
      this.friendRequestsListViewModelImplProvider = FriendRequestsListViewModelImpl_Factory.create(DaggerUserUiComponent.this.getFriendsUseCasesProvider, DaggerUserUiComponent.this.getIUserUseCasesProvider);
      // The main view model takes nine providers, passed in the order its factory declares them.
      // Swapping two providers of the same type would still compile but wire the wrong navigator.
      this.friendsListMainViewModelImplProvider = FriendsListMainViewModelImpl_Factory.create(DaggerUserUiComponent.this.getFriendsUseCasesProvider, DaggerUserUiComponent.this.getIUserUseCasesProvider, DaggerUserUiComponent.this.getICommonNavigatorProvider, DaggerUserUiComponent.this.getUserNavigatorProvider, DaggerUserUiComponent.this.getPrefUseCasesProvider, DaggerUserUiComponent.this.getMessagingNavigatorProvider, DaggerUserUiComponent.this.getMainScreenNavigatorProvider, DaggerUserUiComponent.this.getGiftsNavigatorProvider, DaggerUserUiComponent.this.getModerationNavigatorProvider);
    }

    @Override
    public void inject(FriendRequestsListFragment arg0) {
      injectFriendRequestsListFragment(arg0);
    }

    private FriendRequestsListFragment injectFriendRequestsListFragment(FriendRequestsListFragment instance) {
      // The request-list view model is injected before the main view model. Each getter builds its
      // factory anew on this call.
      FriendRequestsListFragment_MembersInjector.injectViewModel(instance, getIFriendRequestsListViewModel());
      FriendRequestsListFragment_MembersInjector.injectMainViewModel(instance, getIFriendsListMainViewModel());
      return instance;
    }
  }

  private final class FriendRequestsListFragmentSubcomponentBuilder extends FriendsFragmentModule_ContributeFriendRequestsListFragment.FriendRequestsListFragmentSubcomponent.Builder {
    private FriendRequestsListViewModelModule friendRequestsListViewModelModule;

    private FriendRequestsListFragment seedInstance;

    @Override
    public FriendsFragmentModule_ContributeFriendRequestsListFragment.FriendRequestsListFragmentSubcomponent build() {
      // Defaults the view model module when none was supplied.
      if (friendRequestsListViewModelModule == null) {
        this.friendRequestsListViewModelModule = new FriendRequestsListViewModelModule();
      }
      // A missing seed fragment fails the build with IllegalStateException naming
      // FriendRequestsListFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(FriendRequestsListFragment.class.getCanonicalName() + " must be set");
      }
      return new FriendRequestsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendRequestsListFragment arg0) {
      // A null fragment throws at once.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FriendsListFragmentSubcomponentImpl implements FriendsFragmentModule_ContributeFriendsListFragment.FriendsListFragmentSubcomponent {
    private FriendsListViewModelModule friendsListViewModelModule;

    private FriendsListFragment seedInstance;

    private FriendsListViewModelImpl_Factory friendsListViewModelImplProvider;

    private FriendsListMainViewModelImpl_Factory friendsListMainViewModelImplProvider;

    private FriendsListFragmentSubcomponentImpl(FriendsListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<FriendsListViewModelImpl> getDaggerViewModelFactoryOfFriendsListViewModelImpl() {
      return new DaggerViewModelFactory<FriendsListViewModelImpl>(friendsListViewModelImplProvider);
    }
  }
}
