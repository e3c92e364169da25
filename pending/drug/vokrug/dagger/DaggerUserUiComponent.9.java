package drug.vokrug.dagger;
import dagger.internal.Preconditions;
import drug.vokrug.activity.material.main.drawer.drawerbody.domain.DrawerBodyInteractor_Factory;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragmentModule_GetFragment;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyFragment_MembersInjector;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyIntent;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyViewModel;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyViewModelModule;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyViewModel_Factory;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerBodyViewState;
import drug.vokrug.activity.material.main.drawer.drawerheader.domain.DrawerHeaderInteractor_Factory;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragmentModule_GetFragment;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment_MembersInjector;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderIntent;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderViewModel;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderViewModelModule;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderViewModel_Factory;
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderViewState;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallFragmentModule_GetFragment;
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.StreamCategoriesFragment;
import drug.vokrug.video.presentation.StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment;
import drug.vokrug.video.presentation.StreamCategoriesViewModelImpl;
import drug.vokrug.video.presentation.StreamCategoriesViewModelImpl_Factory;
import drug.vokrug.video.presentation.StreamCategoriesViewModelModule;
import drug.vokrug.video.presentation.StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory;
import drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet;
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet_MembersInjector;
import drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment;
import drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetFragmentModule;
import drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory;
import drug.vokrug.widget.chooseimages.di.ChooseImagesBottomSheetFragmentModule_ContributeFragment;
import drug.vokrug.widget.chooseimages.di.StorageAccessBottomSheetModule_ProvideFragment;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

/**
 * This is the component that holds the per-fragment subcomponents and their builders. Each builder
 * requires a seeded fragment, and each subcomponent draws its shared dependencies from
 * userComponent and the provider fields.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * The nested subcomponents call getters on this parent directly. Each result is checked for null
   * at the point of use, not here.
   */
  private UserComponent userComponent;

  /**
   * These provider fields are shared by the drawer subcomponents below and read through
   * DaggerUserUiComponent.this when each of them initializes.
   */
  private drug_vokrug_dagger_UserComponent_getBalanceRepository getBalanceRepositoryProvider;

  private drug_vokrug_dagger_UserComponent_getBillingUseCases getBillingUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDateTimeUseCases getDateTimeUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getExchangeUseCases getExchangeUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getGamesUseCases getGamesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getISalesUseCases getISalesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getPrefUseCases getPrefUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getVipUseCases getVipUseCasesProvider;

  /**
   * The builder collects an optional view model module and the required fragment. build fills in
   * the module and validates the fragment.
   */
  private final class DrawerBodyFragmentSubcomponentBuilder extends DrawerBodyFragmentModule_GetFragment.DrawerBodyFragmentSubcomponent.Builder {
    private DrawerBodyViewModelModule drawerBodyViewModelModule;

    private DrawerBodyFragment seedInstance;

    @Override
    public DrawerBodyFragmentModule_GetFragment.DrawerBodyFragmentSubcomponent build() {
      // A module the caller did not supply is replaced by a fresh default instance, so build never
      // hands a null module to the subcomponent.
      if (drawerBodyViewModelModule == null) {
        this.drawerBodyViewModelModule = new DrawerBodyViewModelModule();
      }
      // The fragment is mandatory. Calling build without seedInstance throws IllegalStateException
      // naming the fragment class, and nothing is created.
      if (seedInstance == null) {
        throw new IllegalStateException(DrawerBodyFragment.class.getCanonicalName() + " must be set");
      }
      return new DrawerBodyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DrawerBodyFragment instance) {
      // Null is rejected at once with a NullPointerException, so a missing fragment shows up here
      // rather than later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The interactor and view model providers are created once in initialize. The view model itself
   * is resolved on each injection.
   */
  private final class DrawerBodyFragmentSubcomponentImpl implements DrawerBodyFragmentModule_GetFragment.DrawerBodyFragmentSubcomponent {
    private DrawerBodyInteractor_Factory drawerBodyInteractorProvider;

    private DrawerBodyViewModel_Factory drawerBodyViewModelProvider;

    private DrawerBodyViewModelModule drawerBodyViewModelModule;

    private DrawerBodyFragment seedInstance;

    private DrawerBodyFragmentSubcomponentImpl(DrawerBodyFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<DrawerBodyViewModel> getDaggerViewModelFactoryOfDrawerBodyViewModel(
        ) {
      // A new factory wrapping the same view model provider is made on each call. Nothing is
      // cached in this subcomponent.
      return new DaggerViewModelFactory<DrawerBodyViewModel>(drawerBodyViewModelProvider);
    }

    private MviViewModel<DrawerBodyIntent, DrawerBodyViewState> getMviViewModelOfDrawerBodyIntentAndDrawerBodyViewState(
        ) {
      // The view model is looked up against seedInstance, the fragment given to the builder, not
      // against the fragment passed to inject. Inject should therefore receive that same fragment,
      // or the view model will be bound to a different one.
      return DrawerBodyViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(drawerBodyViewModelModule, seedInstance, getDaggerViewModelFactoryOfDrawerBodyViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DrawerBodyFragmentSubcomponentBuilder builder) {
      this.drawerBodyViewModelModule = builder.drawerBodyViewModelModule;
      this.seedInstance = builder.seedInstance;
      // This must run before the view model provider is created, because
      // DrawerBodyViewModel_Factory.create takes this provider. The five providers come from the
      // enclosing component and are passed in the order the factory's parameters expect; swapping
      // two of the same type would compile silently.
      this.drawerBodyInteractorProvider = DrawerBodyInteractor_Factory.create(DaggerUserUiComponent.this.getConfigUseCasesProvider, DaggerUserUiComponent.this.getPrefUseCasesProvider, DaggerUserUiComponent.this.getGamesUseCasesProvider, DaggerUserUiComponent.this.getIUserUseCasesProvider, DaggerUserUiComponent.this.getBalanceRepositoryProvider);

      this.drawerBodyViewModelProvider = DrawerBodyViewModel_Factory.create(drawerBodyInteractorProvider);
    }

    @Override
    public void inject(DrawerBodyFragment instance) {
      injectDrawerBodyFragment(instance);
    }

    private DrawerBodyFragment injectDrawerBodyFragment(DrawerBodyFragment instance) {
      MviBaseFragment_MembersInjector.injectViewModel(instance, getMviViewModelOfDrawerBodyIntentAndDrawerBodyViewState());
      // The view model is injected before the navigator. A null from getDrawerNavigator stops
      // injection with a NullPointerException after the view model field has already been set.
      DrawerBodyFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getDrawerNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class DrawerHeaderFragmentSubcomponentBuilder extends DrawerHeaderFragmentModule_GetFragment.DrawerHeaderFragmentSubcomponent.Builder {
    private DrawerHeaderViewModelModule drawerHeaderViewModelModule;

    private DrawerHeaderFragment seedInstance;

    @Override
    public DrawerHeaderFragmentModule_GetFragment.DrawerHeaderFragmentSubcomponent build() {
      // A missing module is defaulted to a new instance; only the fragment has to be supplied.
      if (drawerHeaderViewModelModule == null) {
        this.drawerHeaderViewModelModule = new DrawerHeaderViewModelModule();
      }
      // build fails with IllegalStateException when no fragment was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(DrawerHeaderFragment.class.getCanonicalName() + " must be set");
      }
      return new DrawerHeaderFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DrawerHeaderFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This follows the same pattern as the drawer body. The interactor and view model providers are
   * built once, and the parent's navigators and pref use cases are injected directly.
   */
  private final class DrawerHeaderFragmentSubcomponentImpl implements DrawerHeaderFragmentModule_GetFragment.DrawerHeaderFragmentSubcomponent {
    private DrawerHeaderInteractor_Factory drawerHeaderInteractorProvider;

    private DrawerHeaderViewModel_Factory drawerHeaderViewModelProvider;

    private DrawerHeaderViewModelModule drawerHeaderViewModelModule;

    private DrawerHeaderFragment seedInstance;

    private DrawerHeaderFragmentSubcomponentImpl(DrawerHeaderFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<DrawerHeaderViewModel> getDaggerViewModelFactoryOfDrawerHeaderViewModel(
        ) {
      // A new factory is made per call, all wrapping the single view model provider set in
      // initialize.
      return new DaggerViewModelFactory<DrawerHeaderViewModel>(drawerHeaderViewModelProvider);
    }

    private MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState> getMviViewModelOfDrawerHeaderIntentAndDrawerHeaderViewState(
        ) {
      // The view model is resolved against seedInstance from the builder, not against the inject
      // argument, so inject should be called with the seeded fragment.
      return DrawerHeaderViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(drawerHeaderViewModelModule, seedInstance, getDaggerViewModelFactoryOfDrawerHeaderViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DrawerHeaderFragmentSubcomponentBuilder builder) {
      this.drawerHeaderViewModelModule = builder.drawerHeaderViewModelModule;
      this.seedInstance = builder.seedInstance;
      // This must run before the view model provider is created, because the view model factory is
      // built from it. Eight parent providers are passed positionally, so their order has to match
      // the factory's parameter order.
      this.drawerHeaderInteractorProvider = DrawerHeaderInteractor_Factory.create(DaggerUserUiComponent.this.getPrefUseCasesProvider, DaggerUserUiComponent.this.getIUserUseCasesProvider, DaggerUserUiComponent.this.getVipUseCasesProvider, DaggerUserUiComponent.this.getDateTimeUseCasesProvider, DaggerUserUiComponent.this.getBillingUseCasesProvider, DaggerUserUiComponent.this.getExchangeUseCasesProvider, DaggerUserUiComponent.this.getISalesUseCasesProvider, DaggerUserUiComponent.this.getBalanceRepositoryProvider);

      this.drawerHeaderViewModelProvider = DrawerHeaderViewModel_Factory.create(drawerHeaderInteractorProvider);
    }

    @Override
    public void inject(DrawerHeaderFragment instance) {
      injectDrawerHeaderFragment(instance);
    }

    private DrawerHeaderFragment injectDrawerHeaderFragment(DrawerHeaderFragment instance) {
      MviBaseFragment_MembersInjector.injectViewModel(instance, getMviViewModelOfDrawerHeaderIntentAndDrawerHeaderViewState());
      // These four parent getters are checked one after another. The first null aborts with a
      // NullPointerException and leaves the later fields unset, while the view model is already
      // injected.
      DrawerHeaderFragment_MembersInjector.injectVipNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getVipNavigator(), "Cannot return null from a non-@Nullable component method"));
      DrawerHeaderFragment_MembersInjector.injectUserNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getUserNavigator(), "Cannot return null from a non-@Nullable component method"));
      DrawerHeaderFragment_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method"));
      DrawerHeaderFragment_MembersInjector.injectRichTextInteractor(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getRichTextInteractor(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class CustomWallMessageFragmentSubcomponentBuilder extends CustomWallFragmentModule_GetFragment.CustomWallMessageFragmentSubcomponent.Builder {
    private CustomWallMessageFragment seedInstance;

    @Override
    public CustomWallFragmentModule_GetFragment.CustomWallMessageFragmentSubcomponent build() {
      // This builder takes no module, so the seeded fragment is the only requirement; without it
      // build throws IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(CustomWallMessageFragment.class.getCanonicalName() + " must be set");
      }
      return new CustomWallMessageFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CustomWallMessageFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ChooseImagesBottomSheetFragmentSubcomponentBuilder extends ChooseImagesBottomSheetFragmentModule_ContributeFragment.ChooseImagesBottomSheetFragmentSubcomponent.Builder {
    private ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule chooseImagesNavigatorModule;

    private ChooseImagesBottomSheetFragment seedInstance;

    @Override
    public ChooseImagesBottomSheetFragmentModule_ContributeFragment.ChooseImagesBottomSheetFragmentSubcomponent build() {
      // The navigator module is optional and defaults to a new instance.
      if (chooseImagesNavigatorModule == null) {
        this.chooseImagesNavigatorModule = new ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule();
      }
      // build throws IllegalStateException if seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseImagesBottomSheetFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseImagesBottomSheetFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseImagesBottomSheetFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This keeps only the module and the seeded fragment; the navigator is built on demand.
   */
  private final class ChooseImagesBottomSheetFragmentSubcomponentImpl implements ChooseImagesBottomSheetFragmentModule_ContributeFragment.ChooseImagesBottomSheetFragmentSubcomponent {
    private ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule chooseImagesNavigatorModule;

    private ChooseImagesBottomSheetFragment seedInstance;

    private ChooseImagesBottomSheetFragmentSubcomponentImpl(ChooseImagesBottomSheetFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ChooseImagesNavigator getChooseImagesNavigator() {
      // A new navigator is built on every call, from the module, the seeded fragment and the
      // parent's pref use cases. A null from getPrefUseCases fails here with a
      // NullPointerException before the module is asked.
      return ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory.proxyGetNavigator(chooseImagesNavigatorModule, seedInstance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final ChooseImagesBottomSheetFragmentSubcomponentBuilder builder) {
      this.chooseImagesNavigatorModule = builder.chooseImagesNavigatorModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ChooseImagesBottomSheetFragment instance) {
      injectChooseImagesBottomSheetFragment(instance);
    }

    private ChooseImagesBottomSheetFragment injectChooseImagesBottomSheetFragment(
        ChooseImagesBottomSheetFragment instance) {
      // The navigator is resolved at injection time, so each injected fragment gets a freshly
      // built one.
      ChooseImagesBottomSheetFragment_MembersInjector.injectChooseImagesNavigator(instance, getChooseImagesNavigator());
      return instance;
    }
  }

  private final class ChooseImagesBottomSheetDialogFragmentSubcomponentBuilder extends ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent.Builder {
    private ChooseImagesBottomSheetDialogFragment seedInstance;

    @Override
    public ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent build() {
      // Only the fragment is required; an unseeded builder throws IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseImagesBottomSheetDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseImagesBottomSheetDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseImagesBottomSheetDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ChooseImagesBottomSheetDialogFragmentSubcomponentImpl implements ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment.ChooseImagesBottomSheetDialogFragmentSubcomponent {
    /**
     * The builder is not read, so this subcomponent keeps no state and every injection asks the
     * parent again.
     */
    private ChooseImagesBottomSheetDialogFragmentSubcomponentImpl(ChooseImagesBottomSheetDialogFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ChooseImagesBottomSheetDialogFragment instance) {
      injectChooseImagesBottomSheetDialogFragment(instance);
    }

    private ChooseImagesBottomSheetDialogFragment injectChooseImagesBottomSheetDialogFragment(
        ChooseImagesBottomSheetDialogFragment instance) {
      // Both navigators come from the parent and must be non-null; a null aborts injection with a
      // NullPointerException.
      ChooseImagesBottomSheetDialogFragment_MembersInjector.injectPermissionsNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getPermissionsNavigator(), "Cannot return null from a non-@Nullable component method"));
      ChooseImagesBottomSheetDialogFragment_MembersInjector.injectSettingsNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method"));
      // A new AllowPermissionAccessNavigator is created for each injection and is not shared
      // between fragments.
      ChooseImagesBottomSheetDialogFragment_MembersInjector.injectAllowAccessNavigator(instance, new AllowPermissionAccessNavigator());
      return instance;
    }
  }

  private final class StorageAccessBottomSheetSubcomponentBuilder extends StorageAccessBottomSheetModule_ProvideFragment.StorageAccessBottomSheetSubcomponent.Builder {
    private StorageAccessBottomSheet seedInstance;

    @Override
    public StorageAccessBottomSheetModule_ProvideFragment.StorageAccessBottomSheetSubcomponent build() {
      // An unseeded builder throws IllegalStateException instead of building.
      if (seedInstance == null) {
        throw new IllegalStateException(StorageAccessBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new StorageAccessBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StorageAccessBottomSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class StorageAccessBottomSheetSubcomponentImpl implements StorageAccessBottomSheetModule_ProvideFragment.StorageAccessBottomSheetSubcomponent {
    /**
     * The builder's fragment is not kept; injection depends only on the parent component.
     */
    private StorageAccessBottomSheetSubcomponentImpl(
        StorageAccessBottomSheetSubcomponentBuilder builder) {

    }

    @Override
    public void inject(StorageAccessBottomSheet instance) {
      injectStorageAccessBottomSheet(instance);
    }

    private StorageAccessBottomSheet injectStorageAccessBottomSheet(StorageAccessBottomSheet instance) {
      // A null settings navigator from the parent fails injection with a NullPointerException
      // before the allow-access navigator is set.
      StorageAccessBottomSheet_MembersInjector.injectSettingsNavigator(instance, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method"));
      // Each injection gets its own AllowPermissionAccessNavigator instance.
      StorageAccessBottomSheet_MembersInjector.injectAllowAccessNavigator(instance, new AllowPermissionAccessNavigator());
      return instance;
    }
  }

  /**
   * This holds the view model provider and the seeded fragment for stream categories. View model
   * factories are created on demand from that provider.
   */
  private final class StreamCategoriesFragmentSubcomponentImpl implements StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment.StreamCategoriesFragmentSubcomponent {
    private DaggerViewModelFactory_Factory daggerViewModelFactoryProvider;

    private Provider<StreamCategoriesFragment> seedInstanceProvider;

    private StreamCategoriesViewModelImpl_Factory streamCategoriesViewModelImplProvider;

    private StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private StreamCategoriesViewModelModule streamCategoriesViewModelModule;

    private StreamCategoriesFragment seedInstance;

    private StreamCategoriesFragmentSubcomponentImpl(StreamCategoriesFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<StreamCategoriesViewModelImpl> getDaggerViewModelFactoryOfStreamCategoriesViewModelImpl(
        ) {
      // A new factory is made on every call, over the provider held in this subcomponent.
      return new DaggerViewModelFactory<StreamCategoriesViewModelImpl>(streamCategoriesViewModelImplProvider);
    }
  }
}
