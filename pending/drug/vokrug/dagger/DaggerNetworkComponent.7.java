package drug.vokrug.dagger;

import com.lannetia.auth.domain.AuthUseCasesImpl;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragment;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.presentation.AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_AuthStatSourceFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_AuthTypeFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory;
import com.lannetia.auth.presentation.AcceptAgreementBSViewModelModule_ProvideViewModelFactory;
import com.lannetia.auth.presentation.AcceptAgreementViewModel;
import com.lannetia.auth.presentation.AcceptAgreementViewModel_Factory;
import com.lannetia.auth.presentation.AuthAgreementBSViewModel;
import com.lannetia.auth.presentation.AuthAgreementBSViewModel_Factory;
import com.lannetia.auth.presentation.AuthAgreementBottomSheet;
import com.lannetia.auth.presentation.IAcceptAgreementViewModel;
import com.lannetia.auth.presentation.IAuthAgreementBSViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.auth.AuthFragmentData;
import drug.vokrug.activity.auth.AuthFragmentPhoto;
import drug.vokrug.activity.auth.AuthFragmentPhotoSelectorHolder_MembersInjector;
import drug.vokrug.activity.auth.AuthFragment_MembersInjector;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAcceptAgreementFragment;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAgreementBottomSheet;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAuthFragmentData;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeAuthFragmentPhoto;
import drug.vokrug.auth.dagger.AuthUiModule_ContributeStorageAccessBottomSheet;
import drug.vokrug.auth.dagger.ChooseImagesNavigatorDataFragmentModule;
import drug.vokrug.auth.dagger.ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory;
import drug.vokrug.auth.dagger.ChooseImagesNavigatorPhotoFragmentModule;
import drug.vokrug.auth.dagger.ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory;
import drug.vokrug.auth.domain.IAgreementUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.widget.chooseimages.AllowPermissionAccessNavigator;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet;
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet_MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers shared by the auth screens; each nested builder/impl pair wires one screen
 * type and reads these fields through the enclosing instance.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * Nested impls read this and the other outer providers when their initialize runs, so they must
   * be assigned before any subcomponent is built, or the factories get null.
   */
  private Provider<IAgreementUseCases> bindAgreementUseCasesProvider;

  private CoreComponent coreComponent;

  private Provider<AuthUseCasesImpl> authUseCasesImplProvider;

  private Provider<IAuthNavigator> provideAuthNavigatorProvider;

  private final class AcceptAgreementAuthFragmentSubcomponentBuilder extends AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Builder {
    private AcceptAgreementAuthFragment seedInstance;

    private AcceptAgreementAuthFragmentViewModelModule acceptAgreementAuthFragmentViewModelModule;

    /**
     * The default module is filled in before the seed check, so a builder given only a seed still
     * builds; a missing seed throws IllegalStateException naming the fragment class.
     */
    @Override
    public AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent build() {
      if (acceptAgreementAuthFragmentViewModelModule == null) {
        this.acceptAgreementAuthFragmentViewModelModule = new AcceptAgreementAuthFragmentViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AcceptAgreementAuthFragment.class.getCanonicalName() + " must be set");
      }
      return new AcceptAgreementAuthFragmentSubcomponentImpl(this);
    }

    /**
     * A null instance is rejected here, so build only throws for a seed that was never set.
     */
    @Override
    public void seedInstance(AcceptAgreementAuthFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Built once per fragment to inject; the seed and module are captured once and reused for every
   * view model lookup.
   */
  private final class AcceptAgreementAuthFragmentSubcomponentImpl implements AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent {
    private AcceptAgreementViewModel_Factory acceptAgreementViewModelProvider;

    private AcceptAgreementAuthFragmentViewModelModule acceptAgreementAuthFragmentViewModelModule;

    private Provider<AcceptAgreementAuthFragment> seedInstanceProvider;

    private AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private AcceptAgreementAuthFragment seedInstance;

    private AcceptAgreementAuthFragmentSubcomponentImpl(AcceptAgreementAuthFragmentSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * A new wrapper is made on each call, but all wrappers share the one factory made in
     * initialize.
     */
    private DaggerViewModelFactory<AcceptAgreementViewModel> getDaggerViewModelFactoryOfAcceptAgreementViewModel() {
      return new DaggerViewModelFactory<>(acceptAgreementViewModelProvider);
    }

    /**
     * The fragment is passed along with the wrapper so the module can resolve the view model
     * against this fragment.
     */
    private IAcceptAgreementViewModel getIAcceptAgreementViewModel() {
      return AcceptAgreementAuthFragmentViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(acceptAgreementAuthFragmentViewModelModule, seedInstance, getDaggerViewModelFactoryOfAcceptAgreementViewModel());
    }

    /**
     * Order matters: the seed provider must exist before the navigator factory that takes it, and
     * that factory before the view model factory that takes the navigator.
     */
    private void initialize(final AcceptAgreementAuthFragmentSubcomponentBuilder builder) {
      this.acceptAgreementAuthFragmentViewModelModule = builder.acceptAgreementAuthFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The seed is wrapped so factories that expect a Provider return this same fragment on every
      // get.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideCommandNavigatorProvider = AcceptAgreementAuthFragmentViewModelModule_ProvideCommandNavigatorFactory.create(builder.acceptAgreementAuthFragmentViewModelModule, seedInstanceProvider);
      // Takes the outer auth and agreement use case providers as they stand now; later changes to
      // those outer fields are not seen.
      this.acceptAgreementViewModelProvider = AcceptAgreementViewModel_Factory.create(authUseCasesImplProvider, bindAgreementUseCasesProvider, provideCommandNavigatorProvider);
    }

    @Override
    public void inject(AcceptAgreementAuthFragment arg0) {
      injectAcceptAgreementAuthFragment(arg0);
    }

    /**
     * Only the view model is injected; the result is discarded by inject.
     */
    private AcceptAgreementAuthFragment injectAcceptAgreementAuthFragment(AcceptAgreementAuthFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIAcceptAgreementViewModel());
      return instance;
    }
  }

  /**
   * Same contract as the agreement fragment builder: default module if unset, seed required and
   * non-null.
   */
  private final class AuthAgreementBottomSheetSubcomponentBuilder extends AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Builder {
    private AuthAgreementBottomSheet seedInstance;

    private AcceptAgreementBSViewModelModule acceptAgreementBSViewModelModule;

    @Override
    public AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent build() {
      if (acceptAgreementBSViewModelModule == null) {
        this.acceptAgreementBSViewModelModule = new AcceptAgreementBSViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AuthAgreementBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new AuthAgreementBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthAgreementBottomSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The auth type, navigator and stat source are all derived from the same bottom sheet through
   * its module.
   */
  private final class AuthAgreementBottomSheetSubcomponentImpl implements AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent {
    private AcceptAgreementBSViewModelModule_AuthStatSourceFactory authStatSourceProvider;

    private AcceptAgreementBSViewModelModule_AuthTypeFactory authTypeProvider;

    private AcceptAgreementBSViewModelModule acceptAgreementBSViewModelModule;

    private Provider<AuthAgreementBottomSheet> seedInstanceProvider;

    private AuthAgreementBottomSheet seedInstance;

    private AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private AuthAgreementBSViewModel_Factory authAgreementBSViewModelProvider;

    private AuthAgreementBottomSheetSubcomponentImpl(AuthAgreementBottomSheetSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DaggerViewModelFactory<AuthAgreementBSViewModel> getDaggerViewModelFactoryOfAuthAgreementBSViewModel() {
      return new DaggerViewModelFactory<>(authAgreementBSViewModelProvider);
    }

    private IAuthAgreementBSViewModel getIAuthAgreementBSViewModel() {
      return AcceptAgreementBSViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(acceptAgreementBSViewModelModule, seedInstance, getDaggerViewModelFactoryOfAuthAgreementBSViewModel());
    }

    /**
     * The seed provider comes first because three factories depend on it; the view model factory
     * is built last from all of them.
     */
    private void initialize(final AuthAgreementBottomSheetSubcomponentBuilder builder) {
      this.acceptAgreementBSViewModelModule = builder.acceptAgreementBSViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.authTypeProvider = AcceptAgreementBSViewModelModule_AuthTypeFactory.create(builder.acceptAgreementBSViewModelModule, seedInstanceProvider);
      this.provideCommandNavigatorProvider = AcceptAgreementBSViewModelModule_ProvideCommandNavigatorFactory.create(builder.acceptAgreementBSViewModelModule, seedInstanceProvider);
      this.authStatSourceProvider = AcceptAgreementBSViewModelModule_AuthStatSourceFactory.create(builder.acceptAgreementBSViewModelModule, seedInstanceProvider);
      this.authAgreementBSViewModelProvider = AuthAgreementBSViewModel_Factory.create(bindAgreementUseCasesProvider, authTypeProvider, provideCommandNavigatorProvider, authStatSourceProvider);
    }

    @Override
    public void inject(AuthAgreementBottomSheet arg0) {
      injectAuthAgreementBottomSheet(arg0);
    }

    private AuthAgreementBottomSheet injectAuthAgreementBottomSheet(AuthAgreementBottomSheet instance) {
      DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, getIAuthAgreementBSViewModel());
      return instance;
    }
  }

  /**
   * Same contract as the other builders, with a default image chooser module for the photo
   * fragment.
   */
  private final class AuthFragmentPhotoSubcomponentBuilder extends AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Builder {
    private AuthFragmentPhoto seedInstance;

    private ChooseImagesNavigatorPhotoFragmentModule chooseImagesNavigatorPhotoFragmentModule;

    @Override
    public AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent build() {
      if (chooseImagesNavigatorPhotoFragmentModule == null) {
        this.chooseImagesNavigatorPhotoFragmentModule = new ChooseImagesNavigatorPhotoFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentPhoto.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentPhotoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentPhoto instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no providers; every dependency is fetched at injection time.
   */
  private final class AuthFragmentPhotoSubcomponentImpl implements AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent {
    private AuthFragmentPhoto seedInstance;

    private ChooseImagesNavigatorPhotoFragmentModule chooseImagesNavigatorPhotoFragmentModule;

    private AuthFragmentPhotoSubcomponentImpl(AuthFragmentPhotoSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * A new navigator is built on each call and the core preferences are read again each time; a
     * null from the core component throws NullPointerException with the given message.
     */
    private ChooseImagesNavigator getChooseImagesNavigator() {
      return ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory.proxyGetNavigator(chooseImagesNavigatorPhotoFragmentModule, seedInstance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final AuthFragmentPhotoSubcomponentBuilder builder) {
      this.chooseImagesNavigatorPhotoFragmentModule = builder.chooseImagesNavigatorPhotoFragmentModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AuthFragmentPhoto arg0) {
      injectAuthFragmentPhoto(arg0);
    }

    /**
     * Each injection pulls fresh values from the outer providers and the core component; any null
     * from the core getters fails with NullPointerException.
     */
    private AuthFragmentPhoto injectAuthFragmentPhoto(AuthFragmentPhoto instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      // Set after the shared auth members, through the photo selector holder's injector rather
      // than the fragment's own.
      AuthFragmentPhotoSelectorHolder_MembersInjector.injectChooseImagesNavigator(instance, getChooseImagesNavigator());
      return instance;
    }
  }

  /**
   * Mirrors the photo fragment builder but with the data fragment module.
   */
  private final class AuthFragmentDataSubcomponentBuilder extends AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Builder {
    private AuthFragmentData seedInstance;

    private ChooseImagesNavigatorDataFragmentModule chooseImagesNavigatorDataFragmentModule;

    @Override
    public AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent build() {
      if (chooseImagesNavigatorDataFragmentModule == null) {
        this.chooseImagesNavigatorDataFragmentModule = new ChooseImagesNavigatorDataFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentData.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentDataSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentData instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Wires the same members as the photo fragment; only the image chooser module differs.
   */
  private final class AuthFragmentDataSubcomponentImpl implements AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent {
    private AuthFragmentData seedInstance;

    private ChooseImagesNavigatorDataFragmentModule chooseImagesNavigatorDataFragmentModule;

    private AuthFragmentDataSubcomponentImpl(AuthFragmentDataSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private ChooseImagesNavigator getChooseImagesNavigator() {
      return ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory.proxyGetNavigator(chooseImagesNavigatorDataFragmentModule, seedInstance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final AuthFragmentDataSubcomponentBuilder builder) {
      this.chooseImagesNavigatorDataFragmentModule = builder.chooseImagesNavigatorDataFragmentModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AuthFragmentData arg0) {
      injectAuthFragmentData(arg0);
    }

    /**
     * Same injection sequence as the photo fragment, so a change to one usually applies to both.
     */
    private AuthFragmentData injectAuthFragmentData(AuthFragmentData instance) {
      AuthFragment_MembersInjector.injectAuthUseCases(instance, authUseCasesImplProvider.get());
      AuthFragment_MembersInjector.injectAuthNavigator(instance, provideAuthNavigatorProvider.get());
      AuthFragment_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
      AuthFragment_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      AuthFragmentPhotoSelectorHolder_MembersInjector.injectChooseImagesNavigator(instance, getChooseImagesNavigator());
      return instance;
    }
  }

  /**
   * No module is involved, so only the seed is checked.
   */
  private final class StorageAccessBottomSheetSubcomponentBuilder extends AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.Builder {
    private StorageAccessBottomSheet seedInstance;

    @Override
    public AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent build() {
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

  /**
   * Keeps no state; the builder passed in is never read.
   */
  private final class StorageAccessBottomSheetSubcomponentImpl implements AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent {
    private StorageAccessBottomSheetSubcomponentImpl(StorageAccessBottomSheetSubcomponentBuilder builder) {
    }

    @Override
    public void inject(StorageAccessBottomSheet arg0) {
      injectStorageAccessBottomSheet(arg0);
    }

    private StorageAccessBottomSheet injectStorageAccessBottomSheet(StorageAccessBottomSheet instance) {
      // A null settings navigator from the core component throws NullPointerException before the
      // second member is set.
      StorageAccessBottomSheet_MembersInjector.injectSettingsNavigator(instance, Preconditions.checkNotNull(DaggerNetworkComponent.this.coreComponent.getSystemSettingsNavigator(), "Cannot return null from a non-@Nullable component method"));
      // Each injection gets its own new navigator; none is shared between sheets.
      StorageAccessBottomSheet_MembersInjector.injectAllowAccessNavigator(instance, new AllowPermissionAccessNavigator());
      return instance;
    }
  }
}
