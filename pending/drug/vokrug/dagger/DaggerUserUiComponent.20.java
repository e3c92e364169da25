package drug.vokrug.dagger;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.contentlist.presentation.ContentListPresenter;
import drug.vokrug.contentlist.presentation.ContentListPresenter_Factory;
import drug.vokrug.contentlist.presentation.IContentListView;
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.NoticeDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.PostDelegate;
import drug.vokrug.search.presentation.presenter.SearchFriendFilterPresenter;
import drug.vokrug.search.presentation.presenter.SearchFriendFilterPresenter_Factory;
import drug.vokrug.search.presentation.presenter.SearchUsersFilterPresenter;
import drug.vokrug.search.presentation.presenter.SearchUsersFilterPresenter_Factory;
import drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment;
import drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment;
import drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment_MembersInjector;
import drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragment;
import drug.vokrug.search.presentation.view.FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment;
import drug.vokrug.search.presentation.view.ISearchFriendFilterView;
import drug.vokrug.search.presentation.view.ISearchUsersFilterView;
import drug.vokrug.search.presentation.view.PhotoLineFragment;
import drug.vokrug.search.presentation.view.PhotoLineFragmentModule_ContributePhotoLineFragment;
import drug.vokrug.search.presentation.view.PhotoLineFragment_MembersInjector;
import drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragment;
import drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment;
import drug.vokrug.search.presentation.view.SearchFriendFilterFragment;
import drug.vokrug.search.presentation.view.SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment;
import drug.vokrug.search.presentation.view.SearchUsersFilterFragment;
import drug.vokrug.search.presentation.view.SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment;
import drug.vokrug.search.presentation.view.SearchUsersListFragment;
import drug.vokrug.search.presentation.view.SearchUsersListFragmentModule_ContributeSearchUsersList;

import javax.inject.Provider;

/**
 * Component for user-scoped UI screens. Each screen gets a builder and a subcomponent; every
 * dependency comes from the wrapped UserComponent, either called directly at injection time or
 * through the provider fields below.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Queried again on every injection; nothing fetched through it is cached here, so each inject
   * call sees whatever UserComponent returns at that moment.
   */
  private UserComponent userComponent;

  /**
   * Subcomponent constructors read these provider fields to wire presenter factories, so they must
   * be assigned before any subcomponent is built.
   */
  private drug_vokrug_dagger_UserComponent_getICommonNavigator getICommonNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getSearchUsersListUseCases getSearchUsersListUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getSymbolFilterUseCases getSymbolFilterUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getPartnerContentPresenter getPartnerContentPresenterProvider;

  private drug_vokrug_dagger_UserComponent_getSearchUsersFilterUseCases getSearchUsersFilterUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getGeoFilterNavigator getGeoFilterNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getLocationNavigator getLocationNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getGeoFilterUseCases getGeoFilterUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getSearchFriendFilterUseCases getSearchFriendFilterUseCasesProvider;

  /**
   * Injects a bottom sheet with three fields, all taken straight from userComponent.
   */
  private final class AddToPhotoLineBottomSheetFragmentSubcomponentImpl implements AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment.AddToPhotoLineBottomSheetFragmentSubcomponent {
    private AddToPhotoLineBottomSheetFragmentSubcomponentImpl(AddToPhotoLineBottomSheetFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddToPhotoLineBottomSheetFragment arg0) {
      injectAddToPhotoLineBottomSheetFragment(arg0);
    }

    /**
     * Fields are set one after another, so if a later getter returns null the NullPointerException
     * leaves the earlier fields already assigned on the instance.
     */
    private AddToPhotoLineBottomSheetFragment injectAddToPhotoLineBottomSheetFragment(AddToPhotoLineBottomSheetFragment instance) {
      // A null from a component getter fails here with a NullPointerException carrying this
      // message, not later inside the fragment.
      AddToPhotoLineBottomSheetFragment_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
      AddToPhotoLineBottomSheetFragment_MembersInjector.injectUserNavigator(instance, Preconditions.checkNotNull(userComponent.getUserNavigator(), "Cannot return null from a non-@Nullable component method"));
      AddToPhotoLineBottomSheetFragment_MembersInjector.injectAddToPhotoLineUseCases(instance, Preconditions.checkNotNull(userComponent.getAddToPhotoLineUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * seedInstance must be called with a non-null fragment before build; the builder pattern is the
   * same for every screen below.
   */
  private final class AddToPhotoLineBottomSheetFragmentSubcomponentBuilder extends AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment.AddToPhotoLineBottomSheetFragmentSubcomponent.Builder {
    private AddToPhotoLineBottomSheetFragment seedInstance;

    @Override
    public AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment.AddToPhotoLineBottomSheetFragmentSubcomponent build() {
      // Calling build without seedInstance throws IllegalStateException naming the fragment class.
      if (seedInstance == null) {
        throw new IllegalStateException(AddToPhotoLineBottomSheetFragment.class.getCanonicalName() + " must be set");
      }
      return new AddToPhotoLineBottomSheetFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddToPhotoLineBottomSheetFragment arg0) {
      // A null argument fails immediately with NullPointerException, so build never sees a null
      // seed from this path.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FeatureProfileBottomSheetFragmentSubcomponentImpl implements FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment.FeatureProfileBottomSheetFragmentSubcomponent {
    private FeatureProfileBottomSheetFragmentSubcomponentImpl(FeatureProfileBottomSheetFragmentSubcomponentBuilder builder) {
    }

    /**
     * No fields are set; calling inject leaves the fragment unchanged.
     */
    @Override
    public void inject(FeatureProfileBottomSheetFragment arg0) {
    }
  }

  private final class FeatureProfileBottomSheetFragmentSubcomponentBuilder extends FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment.FeatureProfileBottomSheetFragmentSubcomponent.Builder {
    private FeatureProfileBottomSheetFragment seedInstance;

    @Override
    public FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment.FeatureProfileBottomSheetFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeatureProfileBottomSheetFragment.class.getCanonicalName() + " must be set");
      }
      return new FeatureProfileBottomSheetFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeatureProfileBottomSheetFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Wires the users filter screen: presenter factory wrapped in a storage factory, handed to the
   * fragment through a view model factory.
   */
  private final class SearchUsersFilterFragmentSubcomponentImpl implements SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment.SearchUsersFilterFragmentSubcomponent {
    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private SearchUsersFilterPresenter_Factory searchUsersFilterPresenterProvider;

    /**
     * Factories are created once per subcomponent; later inject calls reuse them.
     */
    private SearchUsersFilterFragmentSubcomponentImpl(SearchUsersFilterFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Returns a new DaggerViewModelFactory on each call, but every one wraps the same storage
     * provider from initialize.
     */
    private DaggerViewModelFactory<CleanPresenterStorage<ISearchUsersFilterView, SearchUsersFilterPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfISearchUsersFilterViewAndSearchUsersFilterPresenter() {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }

    private void initialize(final SearchUsersFilterFragmentSubcomponentBuilder builder) {
      // The assignment inside the argument keeps the presenter factory in its field and also feeds
      // it to the storage factory. The four outer providers are read now, so they must already be
      // set.
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(searchUsersFilterPresenterProvider = SearchUsersFilterPresenter_Factory.create(getSearchUsersFilterUseCasesProvider, getGeoFilterNavigatorProvider, getLocationNavigatorProvider, getGeoFilterUseCasesProvider));
    }

    @Override
    public void inject(SearchUsersFilterFragment arg0) {
      injectSearchUsersFilterFragment(arg0);
    }

    private SearchUsersFilterFragment injectSearchUsersFilterFragment(SearchUsersFilterFragment instance) {
      // The fragment receives only the view model factory; the presenter is reached through the
      // storage, not injected directly.
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfISearchUsersFilterViewAndSearchUsersFilterPresenter());
      return instance;
    }
  }

  private final class SearchUsersFilterFragmentSubcomponentBuilder extends SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment.SearchUsersFilterFragmentSubcomponent.Builder {
    private SearchUsersFilterFragment seedInstance;

    @Override
    public SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment.SearchUsersFilterFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchUsersFilterFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchUsersFilterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchUsersFilterFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same wiring as the users filter screen, but with the friend filter presenter and friend filter
   * use cases.
   */
  private final class SearchFriendFilterFragmentSubcomponentImpl implements SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment.SearchFriendFilterFragmentSubcomponent {
    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private SearchFriendFilterPresenter_Factory searchFriendFilterPresenterProvider;

    private SearchFriendFilterFragmentSubcomponentImpl(SearchFriendFilterFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<CleanPresenterStorage<ISearchFriendFilterView, SearchFriendFilterPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfISearchFriendFilterViewAndSearchFriendFilterPresenter() {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }

    private void initialize(final SearchFriendFilterFragmentSubcomponentBuilder builder) {
      // Shares the geo filter navigator, location navigator and geo filter use cases providers
      // with the users filter screen; only the first argument differs.
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(searchFriendFilterPresenterProvider = SearchFriendFilterPresenter_Factory.create(getSearchFriendFilterUseCasesProvider, getGeoFilterNavigatorProvider, getLocationNavigatorProvider, getGeoFilterUseCasesProvider));
    }

    @Override
    public void inject(SearchFriendFilterFragment arg0) {
      injectSearchFriendFilterFragment(arg0);
    }

    private SearchFriendFilterFragment injectSearchFriendFilterFragment(SearchFriendFilterFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfISearchFriendFilterViewAndSearchFriendFilterPresenter());
      return instance;
    }
  }

  private final class SearchFriendFilterFragmentSubcomponentBuilder extends SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment.SearchFriendFilterFragmentSubcomponent.Builder {
    private SearchFriendFilterFragment seedInstance;

    @Override
    public SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment.SearchFriendFilterFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchFriendFilterFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFriendFilterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchFriendFilterFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SearchFilterMainBottomSheetFragmentSubcomponentImpl implements SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment.SearchFilterMainBottomSheetFragmentSubcomponent {
    private SearchFilterMainBottomSheetFragmentSubcomponentImpl(SearchFilterMainBottomSheetFragmentSubcomponentBuilder builder) {
    }

    /**
     * No fields are set; calling inject leaves the fragment unchanged.
     */
    @Override
    public void inject(SearchFilterMainBottomSheetFragment arg0) {
    }
  }

  private final class SearchFilterMainBottomSheetFragmentSubcomponentBuilder extends SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment.SearchFilterMainBottomSheetFragmentSubcomponent.Builder {
    private SearchFilterMainBottomSheetFragment seedInstance;

    @Override
    public SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment.SearchFilterMainBottomSheetFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchFilterMainBottomSheetFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFilterMainBottomSheetFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchFilterMainBottomSheetFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class PhotoLineFragmentSubcomponentImpl implements PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent {
    private PhotoLineFragmentSubcomponentImpl(PhotoLineFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(PhotoLineFragment arg0) {
      injectPhotoLineFragment(arg0);
    }

    /**
     * Both getters are called on every injection; a null from either throws NullPointerException,
     * and the photo line use cases are assigned first.
     */
    private PhotoLineFragment injectPhotoLineFragment(PhotoLineFragment instance) {
      PhotoLineFragment_MembersInjector.injectPhotoLineUseCases(instance, Preconditions.checkNotNull(userComponent.getPhotoLineUseCases(), "Cannot return null from a non-@Nullable component method"));
      PhotoLineFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PhotoLineFragmentSubcomponentBuilder extends PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent.Builder {
    private PhotoLineFragment seedInstance;

    @Override
    public PhotoLineFragmentModule_ContributePhotoLineFragment.PhotoLineFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PhotoLineFragment.class.getCanonicalName() + " must be set");
      }
      return new PhotoLineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotoLineFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Wires the search results list: a content list presenter behind a storage factory, plus item
   * delegates for posts, notices and ads.
   */
  private final class SearchUsersListFragmentSubcomponentImpl implements SearchUsersListFragmentModule_ContributeSearchUsersList.SearchUsersListFragmentSubcomponent {
    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private ContentListPresenter_Factory contentListPresenterProvider;

    private SearchUsersListFragmentSubcomponentImpl(SearchUsersListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIContentListViewAndContentListPresenterOfIContentListView() {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }

    /**
     * Each call builds a new PostDelegate, fetching its three dependencies from userComponent
     * again.
     */
    private PostDelegate getPostDelegate() {
      return new PostDelegate(Preconditions.checkNotNull(userComponent.getDateTimeUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getSearchUsersListUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Ten getters are checked in argument order; the first null throws and no NoticeDelegate is
     * created.
     */
    private NoticeDelegate getNoticeDelegate() {
      return new NoticeDelegate(Preconditions.checkNotNull(userComponent.getAccountUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getFriendsUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getBroadcastUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getUserNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getMessagingNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getModerationNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(userComponent.getBroadcastNavigator(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call builds a new AdDelegate around the ad view holder provider from userComponent.
     */
    private AdDelegate getAdDelegate() {
      return new AdDelegate(Preconditions.checkNotNull(userComponent.getAdViewHolderProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final SearchUsersListFragmentSubcomponentBuilder builder) {
      // The cast through raw Provider gets around generic invariance so the search list provider
      // can fill the IContentListUseCases slot. It is unchecked: if the provided object does not
      // implement IContentListUseCases, the ClassCastException appears when the presenter uses it,
      // not here.
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(contentListPresenterProvider = ContentListPresenter_Factory.create(getICommonNavigatorProvider, getSymbolFilterUseCasesProvider, (Provider<IContentListUseCases>) (Provider) getSearchUsersListUseCasesProvider, getPartnerContentPresenterProvider, getIUserUseCasesProvider));
    }

    @Override
    public void inject(SearchUsersListFragment arg0) {
      injectSearchUsersListFragment(arg0);
    }
  }
}
