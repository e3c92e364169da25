package drug.vokrug.dagger;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory_Factory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.gifts.presentation.GiftInfoDialogFragment;
import drug.vokrug.gifts.presentation.GiftInfoDialogFragmentModule_GetDialog;
import drug.vokrug.gifts.presentation.GiftInfoPresenter;
import drug.vokrug.gifts.presentation.GiftInfoPresenterModule_GetFragmentBundleFactory;
import drug.vokrug.gifts.presentation.GiftInfoPresenter_Factory;
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragment;
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragmentModule_GetDialog;
import drug.vokrug.gifts.presentation.GiftUnpackPresenter;
import drug.vokrug.gifts.presentation.GiftUnpackPresenter_Factory;
import drug.vokrug.gifts.presentation.GiftsUnpackPresenterModule;
import drug.vokrug.gifts.presentation.GiftsUnpackPresenterModule_GetBundleFactory;
import drug.vokrug.gifts.presentation.IContractGiftUnpack;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel_Factory;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.bottomsheet.IGiftsChooseView;
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsChooseBottomSheet;
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsChooseBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsChooseBottomSheetPresenter;
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsChooseBottomSheetPresenter_Factory;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet_MembersInjector;
import drug.vokrug.video.presentation.rating.IViewerFansViewModel;
import drug.vokrug.video.presentation.rating.ViewerFansViewModelImpl;
import drug.vokrug.video.presentation.rating.ViewerFansViewModelImpl_Factory;
import drug.vokrug.video.presentation.rating.ViewerFansViewModelModule;
import drug.vokrug.video.presentation.rating.ViewerFansViewModelModule_ProvideCommandNavigatorFactory;
import drug.vokrug.video.presentation.rating.ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory;
import drug.vokrug.video.presentation.rating.ViewerFansViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.presentation.rating.ViewerFansViewModelModule_ProvideViewModelFactory;
import drug.vokrug.video.presentation.streaming.CloseStreamingBSViewModel;
import drug.vokrug.video.presentation.streaming.CloseStreamingBSViewModelModule;
import drug.vokrug.video.presentation.streaming.CloseStreamingBSViewModelModule_ProvideViewModelFactory;
import drug.vokrug.video.presentation.streaming.CloseStreamingBSViewModel_Factory;
import drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheet;
import drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheetModule_ContributeBottomSheet;
import drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheet_MembersInjector;
import drug.vokrug.video.presentation.streaming.ICloseStreamingBSViewModel;

import javax.inject.Provider;

/**
 * Dagger component for user-level UI screens. Each screen has a builder that takes the fragment as
 * its seed, and an impl that field-injects that fragment. All of them share the provider fields
 * below, which come from the enclosing UserComponent.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * These provider fields are read by every subcomponent's initialize. Each factory keeps whatever
   * a field holds at the moment that subcomponent is built, so the fields must be set before any
   * builder's build() runs.
   */
  private drug_vokrug_dagger_UserComponent_getBalanceRepository getBalanceRepositoryProvider;

  private drug_vokrug_dagger_UserComponent_getBillingNavigator getBillingNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getBillingUseCases getBillingUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getDateTimeUseCases getDateTimeUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getGiftsUseCases getGiftsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getRichTextInteractor getRichTextInteractorProvider;

  private drug_vokrug_dagger_UserComponent_getSelectNavigator getSelectNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getStreamFansUseCases getStreamFansUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getTimerUseCases getTimerUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getUserNavigator getUserNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases getVideoStreamsUseCasesProvider;

  /**
   * Used at injection time, not at build time. The navigators are fetched from this component on
   * every inject call.
   */
  private UserComponent userComponent;

  private final class CloseStreamingBottomSheetSubcomponentBuilder
      extends CloseStreamingBottomSheetModule_ContributeBottomSheet.CloseStreamingBottomSheetSubcomponent.Builder {
    private CloseStreamingBSViewModelModule closeStreamingBSViewModelModule;

    private CloseStreamingBottomSheet seedInstance;

    @Override
    public void seedInstance(CloseStreamingBottomSheet seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public CloseStreamingBottomSheetModule_ContributeBottomSheet.CloseStreamingBottomSheetSubcomponent build() {
      // The module has a no-argument constructor, so it is created on demand when none was
      // supplied.
      if (closeStreamingBSViewModelModule == null) {
        this.closeStreamingBSViewModelModule = new CloseStreamingBSViewModelModule();
      }
      // seedInstance(null) already throws a NullPointerException, so this IllegalStateException is
      // raised only when seedInstance was never called. The message names the fragment class.
      if (seedInstance == null) {
        throw new IllegalStateException(CloseStreamingBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new CloseStreamingBottomSheetSubcomponentImpl(this);
    }
  }

  /**
   * Field-injects CloseStreamingBottomSheet with its view model. It holds the module and the seed
   * fragment taken from the builder.
   */
  private final class CloseStreamingBottomSheetSubcomponentImpl
      implements CloseStreamingBottomSheetModule_ContributeBottomSheet.CloseStreamingBottomSheetSubcomponent {
    private CloseStreamingBSViewModel_Factory closeStreamingBSViewModelProvider;

    private CloseStreamingBSViewModelModule closeStreamingBSViewModelModule;

    private CloseStreamingBottomSheet seedInstance;

    private CloseStreamingBottomSheetSubcomponentImpl(CloseStreamingBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<CloseStreamingBSViewModel> getDaggerViewModelFactoryOfCloseStreamingBSViewModel(
        ) {
      return new DaggerViewModelFactory<CloseStreamingBSViewModel>(closeStreamingBSViewModelProvider);
    }

    private ICloseStreamingBSViewModel getICloseStreamingBSViewModel() {
      // The module receives the fragment together with a fresh factory. Nothing here caches the
      // result, so every call asks the module again.
      return CloseStreamingBSViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(closeStreamingBSViewModelModule, seedInstance, getDaggerViewModelFactoryOfCloseStreamingBSViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CloseStreamingBottomSheetSubcomponentBuilder builder) {
      this.closeStreamingBSViewModelModule = builder.closeStreamingBSViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Captures the enclosing component's video-stream and timer providers as they are when this
      // subcomponent is built.
      this.closeStreamingBSViewModelProvider = CloseStreamingBSViewModel_Factory.create(getVideoStreamsUseCasesProvider, getTimerUseCasesProvider);
    }

    @Override
    public void inject(CloseStreamingBottomSheet arg0) {
      injectCloseStreamingBottomSheet(arg0);
    }

    private CloseStreamingBottomSheet injectCloseStreamingBottomSheet(
        CloseStreamingBottomSheet instance) {
      // The fragment's only injected member. The returned instance is the argument itself.
      CloseStreamingBottomSheet_MembersInjector.injectViewModel(instance, getICloseStreamingBSViewModel());
      return instance;
    }
  }

  private final class StreamViewerFansListBottomSheetSubcomponentBuilder
      extends StreamViewerFansListBottomSheetModule_ContributeBottomSheet.StreamViewerFansListBottomSheetSubcomponent.Builder {
    private ViewerFansViewModelModule viewerFansViewModelModule;

    private StreamViewerFansListBottomSheet seedInstance;

    @Override
    public void seedInstance(StreamViewerFansListBottomSheet seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public StreamViewerFansListBottomSheetModule_ContributeBottomSheet.StreamViewerFansListBottomSheetSubcomponent build() {
      // Defaulted the same way as the other builders. The same module instance is later handed to
      // several factories, so they all share it.
      if (viewerFansViewModelModule == null) {
        this.viewerFansViewModelModule = new ViewerFansViewModelModule();
      }
      // Required, because the impl reads the seed both directly and through InstanceFactory.
      if (seedInstance == null) {
        throw new IllegalStateException(StreamViewerFansListBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new StreamViewerFansListBottomSheetSubcomponentImpl(this);
    }
  }

  /**
   * Field-injects the viewer-fans sheet with its view model, command provider and three
   * navigators.
   */
  private final class StreamViewerFansListBottomSheetSubcomponentImpl
      implements StreamViewerFansListBottomSheetModule_ContributeBottomSheet.StreamViewerFansListBottomSheetSubcomponent {
    private Provider<StreamViewerFansListBottomSheet> seedInstanceProvider;

    private DaggerViewModelFactory_Factory daggerViewModelFactoryProvider;

    private ViewerFansViewModelModule_ProvideCommandNavigatorFactory provideCommandNavigatorProvider;

    private ViewerFansViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

    private ViewerFansViewModelImpl_Factory viewerFansViewModelImplProvider;

    private ViewerFansViewModelModule viewerFansViewModelModule;

    private StreamViewerFansListBottomSheet seedInstance;

    private StreamViewerFansListBottomSheetSubcomponentImpl(StreamViewerFansListBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<ViewerFansViewModelImpl> getDaggerViewModelFactoryOfViewerFansViewModelImpl(
        ) {
      return new DaggerViewModelFactory<ViewerFansViewModelImpl>(viewerFansViewModelImplProvider);
    }

    private IViewerFansViewModel getIViewerFansViewModel() {
      return ViewerFansViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(viewerFansViewModelModule, seedInstance, getDaggerViewModelFactoryOfViewerFansViewModelImpl());
    }

    private DaggerViewModelFactory<CommandNavigatorViewModel> getDaggerViewModelFactoryOfCommandNavigatorViewModel(
        ) {
      return new DaggerViewModelFactory<CommandNavigatorViewModel>(CommandNavigatorViewModel_Factory.create());
    }

    private INavigationCommandProvider getINavigationCommandProvider() {
      return ViewerFansViewModelModule_ProvideNavigationCommandProviderFactory.proxyProvideNavigationCommandProvider(viewerFansViewModelModule, seedInstance, getDaggerViewModelFactoryOfCommandNavigatorViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StreamViewerFansListBottomSheetSubcomponentBuilder builder) {
      this.viewerFansViewModelModule = builder.viewerFansViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Wraps the fragment so module factories can take it as a Provider. build() has already
      // rejected a missing seed, so a null never reaches this point.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Order matters: each create call captures the providers passed to it. Building a factory
      // before its inputs are assigned would capture null fields.
      this.provideStreamIdProvider = ViewerFansViewModelModule_ProvideStreamIdFactory.create(builder.viewerFansViewModelModule, seedInstanceProvider);
      // This factory is held for the command-navigator provider below. It is distinct from
      // getDaggerViewModelFactoryOfCommandNavigatorViewModel, which makes a new factory object on
      // every call.
      this.daggerViewModelFactoryProvider = DaggerViewModelFactory_Factory.create(CommandNavigatorViewModel_Factory.create());
      this.provideCommandNavigatorProvider = ViewerFansViewModelModule_ProvideCommandNavigatorFactory.create(builder.viewerFansViewModelModule, seedInstanceProvider, daggerViewModelFactoryProvider);
      // The stream id reaches the view model through provideStreamIdProvider, so it is derived
      // from this fragment rather than passed in directly.
      this.viewerFansViewModelImplProvider = ViewerFansViewModelImpl_Factory.create(getVideoStreamsUseCasesProvider, provideStreamIdProvider, provideCommandNavigatorProvider, getStreamFansUseCasesProvider, getIUserUseCasesProvider, getBillingUseCasesProvider, getBillingNavigatorProvider, getBalanceRepositoryProvider);
    }

    @Override
    public void inject(StreamViewerFansListBottomSheet arg0) {
      injectStreamViewerFansListBottomSheet(arg0);
    }

    private StreamViewerFansListBottomSheet injectStreamViewerFansListBottomSheet(
        StreamViewerFansListBottomSheet instance) {
      // Each call builds a new DaggerViewModelFactory, so repeated inject calls on the same
      // fragment never share a factory object.
      DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, getIViewerFansViewModel());
      StreamViewerFansListBottomSheet_MembersInjector.injectCommandProvider(instance, getINavigationCommandProvider());
      // UserComponent's navigator getters are non-@Nullable. A null return fails here with a
      // NullPointerException carrying this message, before the fragment gets a null field.
      StreamViewerFansListBottomSheet_MembersInjector.injectVideoStreamNavigator(instance, Preconditions.checkNotNull(userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerFansListBottomSheet_MembersInjector.injectBillingNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingNavigator(), "Cannot return null from a non-@Nullable component method"));
      StreamViewerFansListBottomSheet_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(userComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class StreamGiftsChooseBottomSheetSubcomponentBuilder
      extends StreamGiftsChooseBottomSheetModule_ContributeBottomSheet.StreamGiftsChooseBottomSheetSubcomponent.Builder {
    private StreamGiftsChooseBottomSheet seedInstance;

    @Override
    public void seedInstance(StreamGiftsChooseBottomSheet seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public StreamGiftsChooseBottomSheetModule_ContributeBottomSheet.StreamGiftsChooseBottomSheetSubcomponent build() {
      // This builder needs no module, only the fragment.
      if (seedInstance == null) {
        throw new IllegalStateException(StreamGiftsChooseBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new StreamGiftsChooseBottomSheetSubcomponentImpl(this);
    }
  }

  /**
   * Injects only the view-model factory into the gifts-choose sheet.
   */
  private final class StreamGiftsChooseBottomSheetSubcomponentImpl
      implements StreamGiftsChooseBottomSheetModule_ContributeBottomSheet.StreamGiftsChooseBottomSheetSubcomponent {
    private StreamGiftsChooseBottomSheetPresenter_Factory streamGiftsChooseBottomSheetPresenterProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private StreamGiftsChooseBottomSheetSubcomponentImpl(StreamGiftsChooseBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<CleanPresenterStorage<IGiftsChooseView, StreamGiftsChooseBottomSheetPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIGiftsChooseViewAndStreamGiftsChooseBottomSheetPresenter(
        ) {
      return new DaggerViewModelFactory<CleanPresenterStorage<IGiftsChooseView, StreamGiftsChooseBottomSheetPresenter>>(cleanPresenterStorageProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StreamGiftsChooseBottomSheetSubcomponentBuilder builder) {
      // The presenter factory depends only on the shared use-case, billing and balance providers.
      // Nothing here is taken from the fragment.
      this.streamGiftsChooseBottomSheetPresenterProvider = StreamGiftsChooseBottomSheetPresenter_Factory.create(getVideoStreamsUseCasesProvider, getBillingUseCasesProvider, getBalanceRepositoryProvider);
      // The presenter is reached only through CleanPresenterStorage, which the fragment obtains
      // via the view-model factory set below.
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(streamGiftsChooseBottomSheetPresenterProvider);
    }

    @Override
    public void inject(StreamGiftsChooseBottomSheet arg0) {
      injectStreamGiftsChooseBottomSheet(arg0);
    }

    private StreamGiftsChooseBottomSheet injectStreamGiftsChooseBottomSheet(
        StreamGiftsChooseBottomSheet instance) {
      // The fragment receives only the factory. The storage and the presenter are created when the
      // fragment asks the factory for them.
      DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIGiftsChooseViewAndStreamGiftsChooseBottomSheetPresenter());
      return instance;
    }
  }

  private final class GiftUnpackDialogFragmentSubcomponentBuilder extends GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent.Builder {
    private GiftsUnpackPresenterModule giftsUnpackPresenterModule;

    private GiftUnpackDialogFragment seedInstance;

    @Override
    public void seedInstance(GiftUnpackDialogFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    public GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent build() {
      // Defaulted to a new module when none was supplied, as in the other builders.
      if (giftsUnpackPresenterModule == null) {
        this.giftsUnpackPresenterModule = new GiftsUnpackPresenterModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GiftUnpackDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new GiftUnpackDialogFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Injects only the view-model factory into the gift-unpack dialog.
   */
  private final class GiftUnpackDialogFragmentSubcomponentImpl
      implements GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent {
    private Provider<GiftUnpackDialogFragment> seedInstanceProvider;

    private GiftsUnpackPresenterModule_GetBundleFactory getBundleProvider;

    private GiftUnpackPresenter_Factory giftUnpackPresenterProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private GiftUnpackDialogFragmentSubcomponentImpl(GiftUnpackDialogFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<CleanPresenterStorage<IContractGiftUnpack.IGiftUnpackView, GiftUnpackPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIGiftUnpackViewAndGiftUnpackPresenter(
        ) {
      return new DaggerViewModelFactory<CleanPresenterStorage<IContractGiftUnpack.IGiftUnpackView, GiftUnpackPresenter>>(cleanPresenterStorageProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GiftUnpackDialogFragmentSubcomponentBuilder builder) {
      // The seed is wrapped as a Provider so the bundle factory can read the fragment's data
      // through it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Giving the bundle factory a provider instead of the fragment defers the bundle lookup
      // until a presenter is created.
      this.getBundleProvider = GiftsUnpackPresenterModule_GetBundleFactory.create(builder.giftsUnpackPresenterModule, seedInstanceProvider);
      // The argument order follows GiftUnpackPresenter_Factory.create. Swapping two providers of
      // the same type would still compile.
      this.giftUnpackPresenterProvider = GiftUnpackPresenter_Factory.create(getBundleProvider, getUserNavigatorProvider, getRichTextInteractorProvider);
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(giftUnpackPresenterProvider);
    }

    @Override
    public void inject(GiftUnpackDialogFragment arg0) {
      injectGiftUnpackDialogFragment(arg0);
    }

    private GiftUnpackDialogFragment injectGiftUnpackDialogFragment(GiftUnpackDialogFragment instance) {
      DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIGiftUnpackViewAndGiftUnpackPresenter());
      return instance;
    }
  }

  /**
   * Like the unpack dialog, this impl exposes its presenter only through CleanPresenterStorage.
   */
  private final class GiftInfoDialogFragmentSubcomponentImpl
      implements GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent {
    private Provider<GiftInfoDialogFragment> seedInstanceProvider;

    private GiftInfoPresenterModule_GetFragmentBundleFactory getFragmentBundleProvider;

    private GiftInfoPresenter_Factory giftInfoPresenterProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private GiftInfoDialogFragmentSubcomponentImpl(GiftInfoDialogFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each call returns a new DaggerViewModelFactory over the same storage provider.
     */
    private DaggerViewModelFactory<CleanPresenterStorage<drug.vokrug.gifts.presentation.IContract.IGiftInfoView, GiftInfoPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIGiftInfoViewAndGiftInfoPresenter(
        ) {
      return new DaggerViewModelFactory<CleanPresenterStorage<drug.vokrug.gifts.presentation.IContract.IGiftInfoView, GiftInfoPresenter>>(cleanPresenterStorageProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GiftInfoDialogFragmentSubcomponentBuilder builder) {
      // The fragment seed is wrapped so the bundle factory can read it lazily.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The module and the seed are both read from the builder. The impl keeps neither as its own
      // field.
      this.getFragmentBundleProvider = GiftInfoPresenterModule_GetFragmentBundleFactory.create(builder.giftInfoPresenterModule, seedInstanceProvider);
      // Seven providers are passed in positional order matching GiftInfoPresenter_Factory.create.
      // Several share the navigator or use-case shape, so keep that order when editing.
      this.giftInfoPresenterProvider = GiftInfoPresenter_Factory.create(getSelectNavigatorProvider, getBillingNavigatorProvider, getGiftsUseCasesProvider, getRichTextInteractorProvider, getIUserUseCasesProvider, getDateTimeUseCasesProvider, getFragmentBundleProvider);
      // The storage wraps the presenter factory, so each storage instance creates its presenter
      // through giftInfoPresenterProvider.
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(giftInfoPresenterProvider);
    }

    @Override
    public void inject(GiftInfoDialogFragment arg0) {
      injectGiftInfoDialogFragment(arg0);
    }
  }
}
