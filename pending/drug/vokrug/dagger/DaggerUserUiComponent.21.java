package drug.vokrug.dagger;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector;
import drug.vokrug.search.presentation.view.SearchUsersListFragment;
import drug.vokrug.search.presentation.view.SearchUsersListFragmentModule_ContributeSearchUsersList;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumFragment_MembersInjector;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumPresenter;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumPresenterModule;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumPresenterModule_GetBundleFactory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumPresenter_Factory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsPresenter;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsPresenterModule;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsPresenterModule_GetBundleFactory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaAlbumsPresenter_Factory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootPresenterModule_GetBundleFactory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootPresenter_Factory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerPresenter;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerPresenterModule;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerPresenterModule_GetBundleFactory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaViewerPresenter_Factory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.IChooseMediaAlbumView;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.IChooseMediaAlbumsView;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.IChooseMediaViewerView;
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheet;
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet;
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetPresenter;
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetPresenterModule;
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetPresenterModule_GetBundleFactory;
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheetPresenter_Factory;
import drug.vokrug.uikit.bottomsheet.chooseoption.IChooseOptionBottomSheetView;

import javax.inject.Provider;

/**
 * Holds one subcomponent and builder pair per screen. Each pair injects a fragment or bottom sheet
 * with a view model factory whose presenter gets its bundle from that same fragment instance.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Shared by the viewer, album and albums presenter factories. They read this field when their
   * subcomponent is created, so it must be set before any of those subcomponents is built. If it
   * is set later, those factories keep a null.
   */
  private drug_vokrug_dagger_UserComponent_getPermissionsNavigator getPermissionsNavigatorProvider;

  /**
   * Parent component. Its getters are called on every injection and are not cached here, so each
   * fragment gets whatever the parent returns at that moment.
   */
  private UserComponent userComponent;

  private final class SearchUsersListFragmentSubcomponentImpl implements SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent {
    /**
     * The builder is not read here, so the seed instance is required by build() but is not used
     * for this fragment's bindings.
     */
    private SearchUsersListFragmentSubcomponentImpl(SearchUsersListFragmentSubcomponentBuilder builder) {
    }
    
    /**
     * Sets the base-class view model factory first, then the list-specific members. Any null from
     * the parent getters fails fast here with the stated message rather than later in the
     * fragment.
     */
    private SearchUsersListFragment injectSearchUsersListFragment(SearchUsersListFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIContentListViewAndContentListPresenterOfIContentListView());
      // checkNotNull turns a null from the parent into an immediate NullPointerException carrying
      // this message.
      ContentListFragment_MembersInjector.injectDateTimeUseCases(instance, Preconditions.checkNotNull(userComponent.getDateTimeUseCases(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectImageUseCases(instance, Preconditions.checkNotNull(userComponent.getImageUseCases(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectSymbolFilterUseCases(instance, Preconditions.checkNotNull(userComponent.getSymbolFilterUseCases(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectPartnerContentPresenter(instance, Preconditions.checkNotNull(userComponent.getPartnerContentPresenter(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectRenderScriptProvider(instance, Preconditions.checkNotNull(userComponent.getRenderScriptProvider(), "Cannot return null from a non-@Nullable component method"));
      ContentListFragment_MembersInjector.injectPostDelegate(instance, getPostDelegate());
      ContentListFragment_MembersInjector.injectNoticeDelegate(instance, getNoticeDelegate());
      // Both ad delegate fields are fed from getAdDelegate. Each field gets its own call, one per
      // line.
      ContentListFragment_MembersInjector.injectAdDelegateInner(instance, getAdDelegate());
      ContentListFragment_MembersInjector.injectAdDelegateYandex(instance, getAdDelegate());
      return instance;
    }
    
    /**
     * Fills the fields of the given fragment in place. Calling it again replaces them with new
     * factory objects.
     */
    @Override
    public void inject(SearchUsersListFragment arg0) {
      injectSearchUsersListFragment(arg0);
    }
  }

  private final class SearchUsersListFragmentSubcomponentBuilder extends SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent.Builder {
    private SearchUsersListFragment seedInstance;
    
    @Override
    public SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent build() {
      // The fragment is mandatory even though this subcomponent does not use it. Without it,
      // build() throws IllegalStateException naming the class.
      if (seedInstance == null) {
        throw new IllegalStateException(SearchUsersListFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchUsersListFragmentSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(SearchUsersListFragment arg0) {
      // Rejects null at once with NullPointerException, so build() only sees null if this was
      // never called.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * The presenter chain is built once per subcomponent in initialize(). Each presenter is created
   * only when the storage provider is asked for one.
   */
  private final class ChooseOptionBottomSheetSubcomponentImpl implements ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent {
    private Provider<ChooseOptionBottomSheet> seedInstanceProvider;
    
    private ChooseOptionBottomSheetPresenter_Factory chooseOptionBottomSheetPresenterProvider;
    
    private ChooseOptionBottomSheetPresenterModule_GetBundleFactory getBundleProvider;
    
    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;
    
    private ChooseOptionBottomSheetSubcomponentImpl(ChooseOptionBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }
    
    /**
     * Returns a new factory on each call, and injection calls it once per inject(). All of these
     * factories share the same unscoped storage provider.
     */
    private DaggerViewModelFactory<CleanPresenterStorage<IChooseOptionBottomSheetView, ChooseOptionBottomSheetPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseOptionBottomSheetViewAndChooseOptionBottomSheetPresenter() {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }
    
    private void initialize(final ChooseOptionBottomSheetSubcomponentBuilder builder) {
      // Order matters: each provider wraps the one created on the line before it. Moving a line up
      // would pass a still-null field into the next factory. The builder has already rejected a
      // null seed instance, so this wraps a real fragment and always hands back that same object.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The bundle is read from the fragment being injected, so the presenter is tied to that
      // fragment's arguments.
      this.getBundleProvider = ChooseOptionBottomSheetPresenterModule_GetBundleFactory.create(builder.chooseOptionBottomSheetPresenterModule, this.seedInstanceProvider);
      // Unlike the media presenters, this presenter takes only the bundle and no permissions
      // navigator.
      this.chooseOptionBottomSheetPresenterProvider = ChooseOptionBottomSheetPresenter_Factory.create(getBundleProvider);
      // This is an unscoped factory, so every get() builds a new storage, presenter and bundle
      // lookup.
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(chooseOptionBottomSheetPresenterProvider);
    }
    
    /**
     * Only the view model factory is injected. The sheet gets nothing from the parent component.
     */
    private ChooseOptionBottomSheet injectChooseOptionBottomSheet(ChooseOptionBottomSheet instance) {
      DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseOptionBottomSheetViewAndChooseOptionBottomSheetPresenter());
      return instance;
    }
    
    @Override
    public void inject(ChooseOptionBottomSheet arg0) {
      injectChooseOptionBottomSheet(arg0);
    }
  }

  private final class ChooseOptionBottomSheetSubcomponentBuilder extends ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent.Builder {
    private ChooseOptionBottomSheetPresenterModule chooseOptionBottomSheetPresenterModule;
    
    private ChooseOptionBottomSheet seedInstance;
    
    @Override
    public ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent build() {
      // The presenter module is optional: when the caller did not supply one, a default instance
      // is created.
      if (chooseOptionBottomSheetPresenterModule == null) {
        this.chooseOptionBottomSheetPresenterModule = new ChooseOptionBottomSheetPresenterModule();
      }
      // The seed instance has no default. Building without it throws IllegalStateException naming
      // the class.
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseOptionBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new ChooseOptionBottomSheetSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(ChooseOptionBottomSheet arg0) {
      // Null is rejected here with NullPointerException, not at build().
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ChooseMediaViewerFragmentSubcomponentImpl implements ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment.ChooseMediaViewerFragmentSubcomponent {
    private Provider<ChooseMediaViewerFragment> seedInstanceProvider;
    
    private ChooseMediaViewerPresenter_Factory chooseMediaViewerPresenterProvider;
    
    private ChooseMediaViewerPresenterModule_GetBundleFactory getBundleProvider;
    
    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;
    
    private ChooseMediaViewerFragmentSubcomponentImpl(ChooseMediaViewerFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
    
    private DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaViewerView, ChooseMediaViewerPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseMediaViewerViewAndChooseMediaViewerPresenter() {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }
    
    private void initialize(final ChooseMediaViewerFragmentSubcomponentBuilder builder) {
      // Same order rule as the option sheet: seed, then bundle, then presenter, then storage.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getBundleProvider = ChooseMediaViewerPresenterModule_GetBundleFactory.create(builder.chooseMediaViewerPresenterModule, this.seedInstanceProvider);
      // Uses the outer permissions navigator provider as it was when this subcomponent was
      // constructed.
      this.chooseMediaViewerPresenterProvider = ChooseMediaViewerPresenter_Factory.create(getBundleProvider, getPermissionsNavigatorProvider);
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(chooseMediaViewerPresenterProvider);
    }
    
    /**
     * Only the view model factory is injected. The permissions navigator reaches the presenter,
     * not the fragment.
     */
    private ChooseMediaViewerFragment injectChooseMediaViewerFragment(ChooseMediaViewerFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseMediaViewerViewAndChooseMediaViewerPresenter());
      return instance;
    }
    
    @Override
    public void inject(ChooseMediaViewerFragment arg0) {
      injectChooseMediaViewerFragment(arg0);
    }
  }

  private final class ChooseMediaViewerFragmentSubcomponentBuilder extends ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment.ChooseMediaViewerFragmentSubcomponent.Builder {
    private ChooseMediaViewerPresenterModule chooseMediaViewerPresenterModule;
    
    private ChooseMediaViewerFragment seedInstance;
    
    @Override
    public ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment.ChooseMediaViewerFragmentSubcomponent build() {
      // A missing presenter module falls back to a default instance.
      if (chooseMediaViewerPresenterModule == null) {
        this.chooseMediaViewerPresenterModule = new ChooseMediaViewerPresenterModule();
      }
      // The fragment must be seeded before build().
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseMediaViewerFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseMediaViewerFragmentSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(ChooseMediaViewerFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ChooseMediaAlbumFragmentSubcomponentImpl implements ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment.ChooseMediaAlbumFragmentSubcomponent {
    private Provider<ChooseMediaAlbumFragment> seedInstanceProvider;
    
    private ChooseMediaAlbumPresenter_Factory chooseMediaAlbumPresenterProvider;
    
    private ChooseMediaAlbumPresenterModule_GetBundleFactory getBundleProvider;
    
    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;
    
    private ChooseMediaAlbumFragmentSubcomponentImpl(ChooseMediaAlbumFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
    
    private DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumView, ChooseMediaAlbumPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseMediaAlbumViewAndChooseMediaAlbumPresenter() {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }
    
    private void initialize(final ChooseMediaAlbumFragmentSubcomponentBuilder builder) {
      // Same order rule: seed, then bundle, then presenter, then storage.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getBundleProvider = ChooseMediaAlbumPresenterModule_GetBundleFactory.create(builder.chooseMediaAlbumPresenterModule, this.seedInstanceProvider);
      this.chooseMediaAlbumPresenterProvider = ChooseMediaAlbumPresenter_Factory.create(getBundleProvider, getPermissionsNavigatorProvider);
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(chooseMediaAlbumPresenterProvider);
    }
    
    /**
     * Needs both the view model factory and the parent's text use cases.
     */
    private ChooseMediaAlbumFragment injectChooseMediaAlbumFragment(ChooseMediaAlbumFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseMediaAlbumViewAndChooseMediaAlbumPresenter());
      // Throws NullPointerException with this message if the parent returns null. This runs on
      // every injection, not just the first.
      ChooseMediaAlbumFragment_MembersInjector.injectTextUseCases(instance, Preconditions.checkNotNull(userComponent.getTextUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
    
    @Override
    public void inject(ChooseMediaAlbumFragment arg0) {
      injectChooseMediaAlbumFragment(arg0);
    }
  }

  private final class ChooseMediaAlbumFragmentSubcomponentBuilder extends ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment.ChooseMediaAlbumFragmentSubcomponent.Builder {
    private ChooseMediaAlbumPresenterModule chooseMediaAlbumPresenterModule;
    
    private ChooseMediaAlbumFragment seedInstance;
    
    @Override
    public ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment.ChooseMediaAlbumFragmentSubcomponent build() {
      // A missing presenter module falls back to a default instance.
      if (chooseMediaAlbumPresenterModule == null) {
        this.chooseMediaAlbumPresenterModule = new ChooseMediaAlbumPresenterModule();
      }
      // The fragment must be seeded before build().
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseMediaAlbumFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseMediaAlbumFragmentSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(ChooseMediaAlbumFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ChooseMediaAlbumsFragmentSubcomponentImpl implements ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment.ChooseMediaAlbumsFragmentSubcomponent {
    private Provider<ChooseMediaAlbumsFragment> seedInstanceProvider;
    
    private ChooseMediaAlbumsPresenter_Factory chooseMediaAlbumsPresenterProvider;
    
    private ChooseMediaAlbumsPresenterModule_GetBundleFactory getBundleProvider;
    
    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;
    
    private ChooseMediaAlbumsFragmentSubcomponentImpl(ChooseMediaAlbumsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
    
    private DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumsView, ChooseMediaAlbumsPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseMediaAlbumsViewAndChooseMediaAlbumsPresenter() {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }
    
    private void initialize(final ChooseMediaAlbumsFragmentSubcomponentBuilder builder) {
      // Same order rule: seed, then bundle, then presenter, then storage.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getBundleProvider = ChooseMediaAlbumsPresenterModule_GetBundleFactory.create(builder.chooseMediaAlbumsPresenterModule, this.seedInstanceProvider);
      // Shares the outer permissions navigator provider with the viewer and album presenters.
      this.chooseMediaAlbumsPresenterProvider = ChooseMediaAlbumsPresenter_Factory.create(getBundleProvider, getPermissionsNavigatorProvider);
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(chooseMediaAlbumsPresenterProvider);
    }
    
    private ChooseMediaAlbumsFragment injectChooseMediaAlbumsFragment(ChooseMediaAlbumsFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseMediaAlbumsViewAndChooseMediaAlbumsPresenter());
      return instance;
    }
    
    @Override
    public void inject(ChooseMediaAlbumsFragment arg0) {
      injectChooseMediaAlbumsFragment(arg0);
    }
  }

  private final class ChooseMediaAlbumsFragmentSubcomponentBuilder extends ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment.ChooseMediaAlbumsFragmentSubcomponent.Builder {
    private ChooseMediaAlbumsPresenterModule chooseMediaAlbumsPresenterModule;
    
    private ChooseMediaAlbumsFragment seedInstance;
    
    @Override
    public ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment.ChooseMediaAlbumsFragmentSubcomponent build() {
      // A missing presenter module falls back to a default instance.
      if (chooseMediaAlbumsPresenterModule == null) {
        this.chooseMediaAlbumsPresenterModule = new ChooseMediaAlbumsPresenterModule();
      }
      // The fragment must be seeded before build().
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseMediaAlbumsFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseMediaAlbumsFragmentSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(ChooseMediaAlbumsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Follows the same pattern: the builder feeds initialize() from the constructor.
   */
  private final class ChooseMediaRootFragmentSubcomponentImpl implements ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent {
    private Provider<ChooseMediaRootFragment> seedInstanceProvider;
    
    private ChooseMediaRootPresenter_Factory chooseMediaRootPresenterProvider;
    
    private ChooseMediaRootPresenterModule_GetBundleFactory getBundleProvider;
    
    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;
    
    private ChooseMediaRootFragmentSubcomponentImpl(ChooseMediaRootFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
  }
}
