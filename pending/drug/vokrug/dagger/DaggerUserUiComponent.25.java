package drug.vokrug.dagger;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.mian.events.eventdetails.EventCommentListFragment;
import drug.vokrug.activity.mian.events.eventdetails.EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment;
import drug.vokrug.activity.mian.events.eventdetails.EventCommentListFragment_MembersInjector;
import drug.vokrug.activity.mian.events.mvp.EventListFragment;
import drug.vokrug.activity.mian.events.mvp.EventListFragment_EventListFragmentModule_GetEventListFragment;
import drug.vokrug.activity.mian.events.mvp.EventListFragment_MembersInjector;
import drug.vokrug.activity.mian.friends.GuestListFragment;
import drug.vokrug.activity.mian.friends.GuestListFragment_GuestListFragmentModule_GetGuestListFragment;
import drug.vokrug.activity.mian.friends.GuestListFragment_MembersInjector;
import drug.vokrug.activity.profile.ProfileDataFragment;
import drug.vokrug.activity.profile.ProfileDataFragment_PresentPromoFragment_MembersInjector;
import drug.vokrug.activity.profile.ProfileDataFragment_SpecificPresentPromoFragment_MembersInjector;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule_PresentPromoFragment;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule_SpecificPresentPromoFragment;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.gifts.presentation.GiftInfoDialogFragment;
import drug.vokrug.gifts.presentation.GiftInfoDialogFragmentModule_GetDialog;
import drug.vokrug.gifts.presentation.GiftInfoPresenterModule;
import drug.vokrug.gifts.presentation.GiftsCategoriesFragment;
import drug.vokrug.gifts.presentation.GiftsCategoriesFragmentModule_GetFragment;
import drug.vokrug.gifts.presentation.GiftsCategoriesPresenter;
import drug.vokrug.gifts.presentation.GiftsCategoriesPresenterModule;
import drug.vokrug.gifts.presentation.GiftsCategoriesPresenterModule_GetFragmentBundleFactory;
import drug.vokrug.gifts.presentation.GiftsCategoriesPresenter_Factory;
import drug.vokrug.gifts.presentation.GiftsListFragment;
import drug.vokrug.gifts.presentation.GiftsListFragmentModule_GetFragment;
import drug.vokrug.gifts.presentation.GiftsListPresenter;
import drug.vokrug.gifts.presentation.GiftsListPresenterModule;
import drug.vokrug.gifts.presentation.GiftsListPresenterModule_GetFragmentBundleFactory;
import drug.vokrug.gifts.presentation.GiftsListPresenter_Factory;

import javax.inject.Provider;

/**
 * Holds one Builder/Impl pair per fragment type. A Builder takes the fragment through seedInstance
 * and build(). The Impl then fills that fragment's members from the user-level component. The
 * inner classes are non-static, so they read this instance's provider fields and userComponent.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  private drug_vokrug_dagger_UserComponent_getBillingNavigator getBillingNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getGiftsNavigator getGiftsNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getGiftsUseCases getGiftsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIBilling getIBillingProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getSelectNavigator getSelectNavigatorProvider;

  /**
   * This is read by every injection in the inner subcomponents. All component methods called on it
   * are null-checked before use.
   */
  private UserComponent userComponent;

  /**
   * Builder for the gifts list subcomponent. seedInstance is required. The presenter module is
   * optional and falls back to a new instance.
   */
  private final class GiftsListFragmentSubcomponentBuilder extends GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent.Builder {
    private GiftsListPresenterModule giftsListPresenterModule;

    private GiftsListFragment seedInstance;

    @Override
    public GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent build() {
      // When the caller supplied no module, a fresh default one is used. The bundle factory
      // created in initialize reads from this field, so it must be non-null before the Impl is
      // constructed.
      if (giftsListPresenterModule == null) {
        this.giftsListPresenterModule = new GiftsListPresenterModule();
      }
      // This only fires when seedInstance was never called. seedInstance already rejects null with
      // a NullPointerException, so an explicit null never reaches this check.
      if (seedInstance == null) {
        // The message names the fragment class, so the failing subcomponent can be told apart from
        // the other builders with the same shape.
        throw new IllegalStateException(GiftsListFragment.class.getCanonicalName() + " must be set");
      }
      return new GiftsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GiftsListFragment seedInstance) {
      // Preconditions.checkNotNull throws a NullPointerException on null, so a null fragment is
      // rejected here rather than at build time.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for one gifts list fragment. Its providers are wired once in initialize and
   * reused by every inject call on this instance.
   */
  private final class GiftsListFragmentSubcomponentImpl implements GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent {
    private Provider<GiftsListFragment> seedInstanceProvider;

    private GiftsListPresenter_Factory giftsListPresenterProvider;

    private GiftsListPresenterModule_GetFragmentBundleFactory getFragmentBundleProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    /**
     * This is only reached through build(), which has already guaranteed a non-null seed instance
     * and module.
     */
    private GiftsListFragmentSubcomponentImpl(GiftsListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GiftsListFragmentSubcomponentBuilder builder) {
      // These four factories must be built in this order. Each create call takes the provider
      // assigned on the line above, so moving a line earlier would pass a field that is still
      // null.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The bundle provider is built from the provider of the seeded fragment instance, so it is
      // tied to the one fragment passed to seedInstance.
      this.getFragmentBundleProvider = GiftsListPresenterModule_GetFragmentBundleFactory.create(builder.giftsListPresenterModule, seedInstanceProvider);
      // The arguments are positional and must match the order of
      // GiftsListPresenter_Factory.create. The first six come from the enclosing component and are
      // shared by every subcomponent. Only the last one, the bundle provider, belongs to this
      // fragment.
      this.giftsListPresenterProvider = GiftsListPresenter_Factory.create(DaggerUserUiComponent.this.getGiftsUseCasesProvider, DaggerUserUiComponent.this.getIBillingProvider, DaggerUserUiComponent.this.getBillingNavigatorProvider, DaggerUserUiComponent.this.getSelectNavigatorProvider, DaggerUserUiComponent.this.getGiftsNavigatorProvider, DaggerUserUiComponent.this.getIUserUseCasesProvider, getFragmentBundleProvider);
      // The storage factory takes the presenter provider, not a presenter instance.
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(giftsListPresenterProvider);
    }

    @Override
    public void inject(GiftsListFragment fragment) {
      injectGiftsListFragment(fragment);
    }

    private GiftsListFragment injectGiftsListFragment(GiftsListFragment instance) {
      // Each injection wraps the same cleanPresenterStorageProvider in a newly built
      // DaggerViewModelFactory. The fragment receives the factory, not a presenter.
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIGiftsListViewAndGiftsListPresenter());
      return instance;
    }

    /**
     * The type arguments pair the storage with the list view interface and its presenter. They
     * must agree with what the fragment's setter expects.
     */
    private DaggerViewModelFactory<CleanPresenterStorage<drug.vokrug.gifts.presentation.IContract.IGiftsListView, GiftsListPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIGiftsListViewAndGiftsListPresenter(
        ) {
      return new DaggerViewModelFactory<CleanPresenterStorage<drug.vokrug.gifts.presentation.IContract.IGiftsListView, GiftsListPresenter>>(
          cleanPresenterStorageProvider);
    }
  }

  /**
   * Builder for the gifts categories subcomponent. It has the same rules as the gifts list
   * builder: seedInstance is required and the presenter module is optional.
   */
  private final class GiftsCategoriesFragmentSubcomponentBuilder extends GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent.Builder {
    private GiftsCategoriesPresenterModule giftsCategoriesPresenterModule;

    private GiftsCategoriesFragment seedInstance;

    @Override
    public GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent build() {
      if (giftsCategoriesPresenterModule == null) {
        this.giftsCategoriesPresenterModule = new GiftsCategoriesPresenterModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GiftsCategoriesFragment.class.getCanonicalName() + " must be set");
      }
      return new GiftsCategoriesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GiftsCategoriesFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for one gifts categories fragment. It is wired like the list subcomponent but
   * with its own presenter factory.
   */
  private final class GiftsCategoriesFragmentSubcomponentImpl implements GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent {
    private Provider<GiftsCategoriesFragment> seedInstanceProvider;

    private GiftsCategoriesPresenter_Factory giftsCategoriesPresenterProvider;

    private GiftsCategoriesPresenterModule_GetFragmentBundleFactory getFragmentBundleProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private GiftsCategoriesFragmentSubcomponentImpl(
        GiftsCategoriesFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GiftsCategoriesFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getFragmentBundleProvider = GiftsCategoriesPresenterModule_GetFragmentBundleFactory.create(builder.giftsCategoriesPresenterModule, seedInstanceProvider);
      this.giftsCategoriesPresenterProvider = GiftsCategoriesPresenter_Factory.create(DaggerUserUiComponent.this.getGiftsUseCasesProvider, DaggerUserUiComponent.this.getIBillingProvider, DaggerUserUiComponent.this.getBillingNavigatorProvider, DaggerUserUiComponent.this.getSelectNavigatorProvider, getFragmentBundleProvider);
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(giftsCategoriesPresenterProvider);
    }

    @Override
    public void inject(GiftsCategoriesFragment fragment) {
      injectGiftsCategoriesFragment(fragment);
    }

    private GiftsCategoriesFragment injectGiftsCategoriesFragment(GiftsCategoriesFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIGiftsCategoriesViewAndGiftsCategoriesPresenter());
      return instance;
    }

    /**
     * The type arguments pair the storage with the categories view interface and its presenter.
     */
    private DaggerViewModelFactory<CleanPresenterStorage<drug.vokrug.gifts.presentation.IContract.IGiftsCategoriesView, GiftsCategoriesPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIGiftsCategoriesViewAndGiftsCategoriesPresenter(
        ) {
      return new DaggerViewModelFactory<CleanPresenterStorage<drug.vokrug.gifts.presentation.IContract.IGiftsCategoriesView, GiftsCategoriesPresenter>>(
          cleanPresenterStorageProvider);
    }
  }

  /**
   * Builder for the gift info dialog subcomponent. The presenter module is filled with a default
   * when absent, and seedInstance is required.
   */
  private final class GiftInfoDialogFragmentSubcomponentBuilder extends GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent.Builder {
    private GiftInfoPresenterModule giftInfoPresenterModule;

    private GiftInfoDialogFragment seedInstance;

    @Override
    public GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent build() {
      if (giftInfoPresenterModule == null) {
        this.giftInfoPresenterModule = new GiftInfoPresenterModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GiftInfoDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new GiftInfoDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GiftInfoDialogFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class GiftInfoDialogFragmentSubcomponentImpl implements GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent {
    /**
     * The builder is not read. This subcomponent keeps no state of its own.
     */
    private GiftInfoDialogFragmentSubcomponentImpl(GiftInfoDialogFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GiftInfoDialogFragment fragment) {
      injectGiftInfoDialogFragment(fragment);
    }

    private GiftInfoDialogFragment injectGiftInfoDialogFragment(GiftInfoDialogFragment instance) {
      DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIGiftInfoViewAndGiftInfoPresenter());
      return instance;
    }
  }

  /**
   * This builder has no module, only the required seed instance.
   */
  private final class EventListFragmentSubcomponentBuilder
      extends EventListFragment_EventListFragmentModule_GetEventListFragment.EventListFragmentSubcomponent.Builder {
    private EventListFragment seedInstance;

    @Override
    public EventListFragment_EventListFragmentModule_GetEventListFragment.EventListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventListFragment.class.getCanonicalName()
            + " must be set");
      }
      return new EventListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Injects eight members into EventListFragment, all taken from userComponent.
   */
  private final class EventListFragmentSubcomponentImpl implements EventListFragment_EventListFragmentModule_GetEventListFragment.EventListFragmentSubcomponent {
    private EventListFragmentSubcomponentImpl(EventListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    /**
     * Every dependency is fetched from userComponent on each inject call. Nothing is cached in
     * this subcomponent, so each injection sees whatever userComponent returns at that time.
     */
    private EventListFragment injectEventListFragment(EventListFragment instance) {
      // Members are injected one at a time, each after its own null check. If a later component
      // method returns null, the NullPointerException leaves the fragment with the earlier members
      // already set.
      EventListFragment_MembersInjector.injectGiftNavigator(
          instance,
          Preconditions.checkNotNull(
              userComponent.getGiftsNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      EventListFragment_MembersInjector.injectUserUseCases(
          instance,
          Preconditions.checkNotNull(
              userComponent.getIUserUseCases(),
              "Cannot return null from a non-@Nullable component method"));
      EventListFragment_MembersInjector.injectFriendsUseCases(
          instance,
          Preconditions.checkNotNull(
              userComponent.getFriendsUseCases(),
              "Cannot return null from a non-@Nullable component method"));
      EventListFragment_MembersInjector.injectSelectNavigator(
          instance,
          Preconditions.checkNotNull(
              userComponent.getSelectNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      EventListFragment_MembersInjector.injectBillingNavigator(
          instance,
          Preconditions.checkNotNull(
              userComponent.getBillingNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      EventListFragment_MembersInjector.injectRichTextInteractor(
          instance,
          Preconditions.checkNotNull(
              userComponent.getRichTextInteractor(),
              "Cannot return null from a non-@Nullable component method"));
      EventListFragment_MembersInjector.injectConfigUseCases(
          instance,
          Preconditions.checkNotNull(
              userComponent.getConfigUseCases(),
              "Cannot return null from a non-@Nullable component method"));
      EventListFragment_MembersInjector.injectBadgesComponent(
          instance,
          Preconditions.checkNotNull(
              userComponent.getBadgesComponent(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the event comment list subcomponent. Only seedInstance is required.
   */
  private final class EventCommentListFragmentSubcomponentBuilder
      extends EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment.EventCommentListFragmentSubcomponent.Builder {
    private EventCommentListFragment seedInstance;

    @Override
    public EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment.EventCommentListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventCommentListFragment.class.getCanonicalName()
            + " must be set");
      }
      return new EventCommentListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventCommentListFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class EventCommentListFragmentSubcomponentImpl implements EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment.EventCommentListFragmentSubcomponent {
    private EventCommentListFragmentSubcomponentImpl(EventCommentListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EventCommentListFragment fragment) {
      injectEventCommentListFragment(fragment);
    }

    /**
     * Injects six members. Friends use cases are set last here, while EventListFragment receives
     * them third.
     */
    private EventCommentListFragment injectEventCommentListFragment(
        EventCommentListFragment instance) {
      EventCommentListFragment_MembersInjector.injectGiftNavigator(
          instance,
          Preconditions.checkNotNull(
              userComponent.getGiftsNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      EventCommentListFragment_MembersInjector.injectRichTextInteractor(
          instance,
          Preconditions.checkNotNull(
              userComponent.getRichTextInteractor(),
              "Cannot return null from a non-@Nullable component method"));
      EventCommentListFragment_MembersInjector.injectUserUseCases(
          instance,
          Preconditions.checkNotNull(
              userComponent.getIUserUseCases(),
              "Cannot return null from a non-@Nullable component method"));
      EventCommentListFragment_MembersInjector.injectConfigUseCases(
          instance,
          Preconditions.checkNotNull(
              userComponent.getConfigUseCases(),
              "Cannot return null from a non-@Nullable component method"));
      EventCommentListFragment_MembersInjector.injectBadgesComponent(
          instance,
          Preconditions.checkNotNull(
              userComponent.getBadgesComponent(),
              "Cannot return null from a non-@Nullable component method"));
      EventCommentListFragment_MembersInjector.injectFriendsUseCases(
          instance,
          Preconditions.checkNotNull(
              userComponent.getFriendsUseCases(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the guest list subcomponent. Only seedInstance is required.
   */
  private final class GuestListFragmentSubcomponentBuilder
      extends GuestListFragment_GuestListFragmentModule_GetGuestListFragment.GuestListFragmentSubcomponent.Builder {
    private GuestListFragment seedInstance;

    @Override
    public GuestListFragment_GuestListFragmentModule_GetGuestListFragment.GuestListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GuestListFragment.class.getCanonicalName()
            + " must be set");
      }
      return new GuestListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GuestListFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class GuestListFragmentSubcomponentImpl implements GuestListFragment_GuestListFragmentModule_GetGuestListFragment.GuestListFragmentSubcomponent {
    private GuestListFragmentSubcomponentImpl(GuestListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GuestListFragment fragment) {
      injectGuestListFragment(fragment);
    }

    /**
     * Only the gifts navigator and the billing navigator are injected into this fragment.
     */
    private GuestListFragment injectGuestListFragment(GuestListFragment instance) {
      GuestListFragment_MembersInjector.injectGiftNavigator(
          instance,
          Preconditions.checkNotNull(
              userComponent.getGiftsNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      GuestListFragment_MembersInjector.injectBillingNavigator(
          instance,
          Preconditions.checkNotNull(
              userComponent.getBillingNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the present promo subcomponent. The required seed type is the nested
   * ProfileDataFragment.PresentPromoFragment.
   */
  private final class PresentPromoFragmentSubcomponentBuilder
      extends ProfileDataFragmentModule_PresentPromoFragment.PresentPromoFragmentSubcomponent.Builder {
    private ProfileDataFragment.PresentPromoFragment seedInstance;

    @Override
    public ProfileDataFragmentModule_PresentPromoFragment.PresentPromoFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileDataFragment.PresentPromoFragment.class.getCanonicalName() + " must be set");
      }
      return new PresentPromoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileDataFragment.PresentPromoFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class PresentPromoFragmentSubcomponentImpl implements ProfileDataFragmentModule_PresentPromoFragment.PresentPromoFragmentSubcomponent {
    private PresentPromoFragmentSubcomponentImpl(PresentPromoFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ProfileDataFragment.PresentPromoFragment fragment) {
      injectPresentPromoFragment(fragment);
    }

    /**
     * A single member, the gifts navigator, is injected. A null from userComponent fails before
     * anything is set.
     */
    private ProfileDataFragment.PresentPromoFragment injectPresentPromoFragment(ProfileDataFragment.PresentPromoFragment instance) {
      ProfileDataFragment_PresentPromoFragment_MembersInjector.injectGiftNavigator(
          instance,
          Preconditions.checkNotNull(
              userComponent.getGiftsNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builder for the specific present promo subcomponent. It has the same required-seed rule as the
   * other builders.
   */
  private final class SpecificPresentPromoFragmentSubcomponentBuilder
      extends ProfileDataFragmentModule_SpecificPresentPromoFragment.SpecificPresentPromoFragmentSubcomponent.Builder {
    private ProfileDataFragment.SpecificPresentPromoFragment seedInstance;

    @Override
    public ProfileDataFragmentModule_SpecificPresentPromoFragment.SpecificPresentPromoFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileDataFragment.SpecificPresentPromoFragment.class.getCanonicalName() + " must be set");
      }
      return new SpecificPresentPromoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileDataFragment.SpecificPresentPromoFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class SpecificPresentPromoFragmentSubcomponentImpl implements ProfileDataFragmentModule_SpecificPresentPromoFragment.SpecificPresentPromoFragmentSubcomponent {
    private SpecificPresentPromoFragmentSubcomponentImpl(
        SpecificPresentPromoFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ProfileDataFragment.SpecificPresentPromoFragment fragment) {
      injectSpecificPresentPromoFragment(fragment);
    }

    /**
     * A single member, the billing navigator, is injected. A null from userComponent throws before
     * the fragment is touched.
     */
    private ProfileDataFragment.SpecificPresentPromoFragment injectSpecificPresentPromoFragment(
        ProfileDataFragment.SpecificPresentPromoFragment instance) {
      ProfileDataFragment_SpecificPresentPromoFragment_MembersInjector.injectBillingNavigator(
          instance,
          Preconditions.checkNotNull(
              userComponent.getBillingNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
