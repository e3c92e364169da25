package drug.vokrug.dagger;
import com.lannetia.billing.presentation.BillingServiceIntent;
import com.lannetia.billing.presentation.BillingServiceProductsFragment;
import com.lannetia.billing.presentation.BillingServiceProductsFragmentModule_GetFragment;
import com.lannetia.billing.presentation.BillingServiceViewModel;
import com.lannetia.billing.presentation.BillingServiceViewModelModule;
import com.lannetia.billing.presentation.BillingServiceViewModelModule_ProvideViewModelFactory;
import com.lannetia.billing.presentation.BillingServiceViewModel_Factory;
import com.lannetia.billing.presentation.BillingServiceViewState;
import com.lannetia.billing.sales.presentation.GeneralSalesIntent;
import com.lannetia.billing.sales.presentation.SaleShowcaseViewState;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragment;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentModule_GetFragment;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentViewModel;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentViewModelModule;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentViewModel_Factory;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentModule_GetFragment;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentViewModel;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentViewModelModule;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentViewModel_Factory;
import com.lannetia.billing.sales.presentation.SalesViewState;
import com.lannetia.billing.sales.presentation.ShowcaseIntent;
import com.lannetia.camera.camerax.PhotoConfirmFragment;
import com.lannetia.camera.camerax.PhotoConfirmFragmentModule_ContributePostStreamingFragment;
import com.lannetia.camera.camerax.PhotoConfirmViewModelModule;
import dagger.internal.Preconditions;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseBottomSheetFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseDialogFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.domain.EmailInteractor_Factory;
import drug.vokrug.profile.di.QuestionnaireInterestsTagsFragmentModule_GetFragment;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment_MembersInjector;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsViewModel;
import drug.vokrug.uikit.email.EmailBottomSheet;
import drug.vokrug.uikit.email.EmailBottomSheetModule_ContributeEmailBottomSheet;
import drug.vokrug.uikit.email.EmailBottomSheetViewModel;
import drug.vokrug.uikit.email.EmailBottomSheetViewModelModule;
import drug.vokrug.uikit.email.EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.uikit.email.EmailBottomSheetViewModel_Factory;
import drug.vokrug.uikit.email.EmailBottomSheetViewState;
import drug.vokrug.uikit.email.EmailIntent;
import drug.vokrug.video.di.VideoStreamCompetitionActivityModule_ContributeActivity;
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity;
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity_MembersInjector;

/**
 * Implements UserUiComponent. Every builder and subcomponent below is a non-static inner class, so
 * the providers they create read this component's fields through DaggerUserUiComponent.this when
 * each subcomponent is built.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  private UserComponent userComponent;

  /**
   * Shared by every BillingServiceProductsFragment subcomponent. It is read when that subcomponent
   * is built, so it must be assigned before the first build.
   */
  private drug_vokrug_dagger_UserComponent_getBillingUseCases getBillingUseCasesProvider;

  /**
   * Shared by both the sale showcase and the sale dialog subcomponents. Both read it when they are
   * built.
   */
  private drug_vokrug_dagger_UserComponent_getSalesInteractor getSalesInteractorProvider;

  /**
   * Feeds the email interactor of every EmailBottomSheet subcomponent.
   */
  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  /**
   * Builds one subcomponent per EmailBottomSheet instance. seedInstance must be called before
   * build().
   */
  private final class EmailBottomSheetSubcomponentBuilder
      extends EmailBottomSheetModule_ContributeEmailBottomSheet.EmailBottomSheetSubcomponent.Builder {
    private EmailBottomSheetViewModelModule emailBottomSheetViewModelModule;

    private EmailBottomSheet seedInstance;

    @Override
    public void seedInstance(EmailBottomSheet instance) {
      // A null instance fails here with a NullPointerException. A missing call fails later in
      // build() with an IllegalStateException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public EmailBottomSheetModule_ContributeEmailBottomSheet.EmailBottomSheetSubcomponent build() {
      // The view model module has no required state, so a fresh one is used when none was
      // supplied.
      if (emailBottomSheetViewModelModule == null) {
        this.emailBottomSheetViewModelModule = new EmailBottomSheetViewModelModule();
      }
      // Only a seed that was never set can reach this check, because seedInstance already rejects
      // null.
      if (seedInstance == null) {
        throw new IllegalStateException(EmailBottomSheet.class.getCanonicalName()
            + " must be set");
      }
      // Hands the whole builder over. The impl copies the module and the seed out of it in
      // initialize().
      return new EmailBottomSheetSubcomponentImpl(this);
    }
  }

  /**
   * Same contract as the email builder: the module is optional and the fragment is required.
   */
  private final class BillingServiceProductsFragmentSubcomponentBuilder
      extends BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent.Builder {
    private BillingServiceViewModelModule billingServiceViewModelModule;

    private BillingServiceProductsFragment seedInstance;

    @Override
    public void seedInstance(BillingServiceProductsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent build() {
      if (billingServiceViewModelModule == null) {
        this.billingServiceViewModelModule = new BillingServiceViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(BillingServiceProductsFragment.class.getCanonicalName()
            + " must be set");
      }
      return new BillingServiceProductsFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Same contract as the email builder, for the sale showcase fragment.
   */
  private final class SaleTiersShowcaseFragmentSubcomponentBuilder
      extends SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent.Builder {
    private SaleTiersShowcaseFragmentViewModelModule saleTiersShowcaseFragmentViewModelModule;

    private SaleTiersShowcaseFragment seedInstance;

    @Override
    public void seedInstance(SaleTiersShowcaseFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent build() {
      if (saleTiersShowcaseFragmentViewModelModule == null) {
        this.saleTiersShowcaseFragmentViewModelModule =
            new SaleTiersShowcaseFragmentViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SaleTiersShowcaseFragment.class.getCanonicalName()
            + " must be set");
      }
      return new SaleTiersShowcaseFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Same contract as the email builder, for the sale tiers dialog.
   */
  private final class SaleTiersDialogFragmentSubcomponentBuilder
      extends SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent.Builder {
    private SaleTiersDialogFragmentViewModelModule saleTiersDialogFragmentViewModelModule;

    private SaleTiersDialogFragment seedInstance;

    @Override
    public void seedInstance(SaleTiersDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent build() {
      if (saleTiersDialogFragmentViewModelModule == null) {
        this.saleTiersDialogFragmentViewModelModule =
            new SaleTiersDialogFragmentViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SaleTiersDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new SaleTiersDialogFragmentSubcomponentImpl(this);
    }
  }

  /**
   * The module is defaulted here, but the impl below never reads it or the seed. The seed is still
   * required, or build() throws.
   */
  private final class PhotoConfirmFragmentSubcomponentBuilder
      extends PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent.Builder {
    private PhotoConfirmViewModelModule photoConfirmViewModelModule;

    private PhotoConfirmFragment seedInstance;

    @Override
    public void seedInstance(PhotoConfirmFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent build() {
      if (photoConfirmViewModelModule == null) {
        this.photoConfirmViewModelModule = new PhotoConfirmViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PhotoConfirmFragment.class.getCanonicalName()
            + " must be set");
      }
      return new PhotoConfirmFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Has no module to default. The seed is required by build() even though the impl does not keep
   * it.
   */
  private final class VideoStreamCompetitionActivitySubcomponentBuilder
      extends VideoStreamCompetitionActivityModule_ContributeActivity.VideoStreamCompetitionActivitySubcomponent.Builder {
    private VideoStreamCompetitionActivity seedInstance;

    @Override
    public void seedInstance(VideoStreamCompetitionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public VideoStreamCompetitionActivityModule_ContributeActivity.VideoStreamCompetitionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VideoStreamCompetitionActivity.class.getCanonicalName()
            + " must be set");
      }
      return new VideoStreamCompetitionActivitySubcomponentImpl(this);
    }
  }

  /**
   * Holds the per-sheet module, seed and provider chain. One instance serves one EmailBottomSheet.
   */
  private final class EmailBottomSheetSubcomponentImpl
      implements EmailBottomSheetModule_ContributeEmailBottomSheet.EmailBottomSheetSubcomponent {
    private EmailBottomSheetViewModelModule emailBottomSheetViewModelModule;

    private EmailBottomSheet seedInstance;

    private EmailBottomSheetViewModel_Factory emailBottomSheetViewModelProvider;

    private EmailInteractor_Factory emailInteractorProvider;

    private EmailBottomSheetSubcomponentImpl(EmailBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Passes the sheet itself to the module along with the factory, so the module sees the
     * concrete sheet it is supplying the view model for.
     */
    private MviViewModel<EmailIntent, EmailBottomSheetViewState>
        getMviViewModelOfEmailIntentAndEmailBottomSheetViewState() {
      return EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory
          .proxyProvideViewModelInterface(
              emailBottomSheetViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfEmailBottomSheetViewModel());
    }

    /**
     * Creates a new factory on every call. The provider it wraps is the one fixed in initialize().
     */
    private DaggerViewModelFactory<EmailBottomSheetViewModel>
        getDaggerViewModelFactoryOfEmailBottomSheetViewModel() {
      return new DaggerViewModelFactory<EmailBottomSheetViewModel>(
          emailBottomSheetViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmailBottomSheetSubcomponentBuilder builder) {
      this.emailBottomSheetViewModelModule = builder.emailBottomSheetViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Reads the outer provider now. A later change to the outer field does not reach this
      // subcomponent.
      this.emailInteractorProvider =
          EmailInteractor_Factory.create(DaggerUserUiComponent.this.getIUserUseCasesProvider);
      this.emailBottomSheetViewModelProvider =
          EmailBottomSheetViewModel_Factory.create(emailInteractorProvider);
    }

    @Override
    public void inject(EmailBottomSheet arg0) {
      injectEmailBottomSheet(arg0);
    }

    private EmailBottomSheet injectEmailBottomSheet(EmailBottomSheet instance) {
      // The sheet receives the MviViewModel interface, not the concrete EmailBottomSheetViewModel
      // type.
      MviBaseBottomSheetFragment_MembersInjector.injectViewModel(
          instance, getMviViewModelOfEmailIntentAndEmailBottomSheetViewState());
      return instance;
    }
  }

  /**
   * Same layout as the email subcomponent, with no intermediate interactor. The view model
   * provider is built straight from the billing use cases.
   */
  private final class BillingServiceProductsFragmentSubcomponentImpl
      implements BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent {
    private BillingServiceViewModelModule billingServiceViewModelModule;

    private BillingServiceProductsFragment seedInstance;

    private BillingServiceViewModel_Factory billingServiceViewModelProvider;

    private BillingServiceProductsFragmentSubcomponentImpl(
        BillingServiceProductsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private MviViewModel<BillingServiceIntent, BillingServiceViewState>
        getMviViewModelOfBillingServiceIntentAndBillingServiceViewState() {
      // Unlike the other MVI modules, this one is reached through proxyProvideViewModel, not
      // proxyProvideViewModelInterface.
      return BillingServiceViewModelModule_ProvideViewModelFactory
          .proxyProvideViewModel(
              billingServiceViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfBillingServiceViewModel());
    }

    private DaggerViewModelFactory<BillingServiceViewModel>
        getDaggerViewModelFactoryOfBillingServiceViewModel() {
      return new DaggerViewModelFactory<BillingServiceViewModel>(
          billingServiceViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BillingServiceProductsFragmentSubcomponentBuilder builder) {
      this.billingServiceViewModelModule = builder.billingServiceViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Captures the outer billing provider when the subcomponent is built.
      this.billingServiceViewModelProvider =
          BillingServiceViewModel_Factory.create(DaggerUserUiComponent.this.getBillingUseCasesProvider);
    }

    @Override
    public void inject(BillingServiceProductsFragment arg0) {
      injectBillingServiceProductsFragment(arg0);
    }

    private BillingServiceProductsFragment injectBillingServiceProductsFragment(
        BillingServiceProductsFragment instance) {
      MviBaseFragment_MembersInjector.injectViewModel(
          instance, getMviViewModelOfBillingServiceIntentAndBillingServiceViewState());
      return instance;
    }
  }

  /**
   * The showcase and the dialog subcomponents both start from getSalesInteractorProvider but keep
   * separate view model providers.
   */
  private final class SaleTiersShowcaseFragmentSubcomponentImpl
      implements SaleTiersShowcaseFragmentModule_GetFragment.SaleTiersShowcaseFragmentSubcomponent {
    private SaleTiersShowcaseFragmentViewModelModule saleTiersShowcaseFragmentViewModelModule;

    private SaleTiersShowcaseFragment seedInstance;

    private SaleTiersShowcaseFragmentViewModel_Factory saleTiersShowcaseFragmentViewModelProvider;

    private SaleTiersShowcaseFragmentSubcomponentImpl(
        SaleTiersShowcaseFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The fragment receives a view model typed by ShowcaseIntent and SaleShowcaseViewState.
     */
    private MviViewModel<ShowcaseIntent, SaleShowcaseViewState>
        getMviViewModelOfShowcaseIntentAndSaleShowcaseViewState() {
      return SaleTiersShowcaseFragmentViewModelModule_ProvideViewModelInterfaceFactory
          .proxyProvideViewModelInterface(
              saleTiersShowcaseFragmentViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfSaleTiersShowcaseFragmentViewModel());
    }

    private DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>
        getDaggerViewModelFactoryOfSaleTiersShowcaseFragmentViewModel() {
      return new DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>(
          saleTiersShowcaseFragmentViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SaleTiersShowcaseFragmentSubcomponentBuilder builder) {
      this.saleTiersShowcaseFragmentViewModelModule =
          builder.saleTiersShowcaseFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Captures the outer sales provider when the subcomponent is built.
      this.saleTiersShowcaseFragmentViewModelProvider =
          SaleTiersShowcaseFragmentViewModel_Factory.create(DaggerUserUiComponent.this.getSalesInteractorProvider);
    }

    @Override
    public void inject(SaleTiersShowcaseFragment arg0) {
      injectSaleTiersShowcaseFragment(arg0);
    }

    private SaleTiersShowcaseFragment injectSaleTiersShowcaseFragment(
        SaleTiersShowcaseFragment instance) {
      MviBaseFragment_MembersInjector.injectViewModel(
          instance, getMviViewModelOfShowcaseIntentAndSaleShowcaseViewState());
      return instance;
    }
  }

  /**
   * Same shape as the showcase subcomponent, with GeneralSalesIntent and SalesViewState.
   */
  private final class SaleTiersDialogFragmentSubcomponentImpl
      implements SaleTiersDialogFragmentModule_GetFragment.SaleTiersDialogFragmentSubcomponent {
    private SaleTiersDialogFragmentViewModelModule saleTiersDialogFragmentViewModelModule;

    private SaleTiersDialogFragment seedInstance;

    private SaleTiersDialogFragmentViewModel_Factory saleTiersDialogFragmentViewModelProvider;

    private SaleTiersDialogFragmentSubcomponentImpl(
        SaleTiersDialogFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private MviViewModel<GeneralSalesIntent, SalesViewState>
        getMviViewModelOfGeneralSalesIntentAndSalesViewState() {
      return SaleTiersDialogFragmentViewModelModule_ProvideViewModelInterfaceFactory
          .proxyProvideViewModelInterface(
              saleTiersDialogFragmentViewModelModule,
              seedInstance,
              getDaggerViewModelFactoryOfSaleTiersDialogFragmentViewModel());
    }

    private DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>
        getDaggerViewModelFactoryOfSaleTiersDialogFragmentViewModel() {
      return new DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>(
          saleTiersDialogFragmentViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SaleTiersDialogFragmentSubcomponentBuilder builder) {
      this.saleTiersDialogFragmentViewModelModule =
          builder.saleTiersDialogFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      this.saleTiersDialogFragmentViewModelProvider =
          SaleTiersDialogFragmentViewModel_Factory.create(DaggerUserUiComponent.this.getSalesInteractorProvider);
    }

    @Override
    public void inject(SaleTiersDialogFragment arg0) {
      injectSaleTiersDialogFragment(arg0);
    }

    private SaleTiersDialogFragment injectSaleTiersDialogFragment(
        SaleTiersDialogFragment instance) {
      // Dialog fragments go through MviBaseDialogFragment_MembersInjector. The bottom sheet and
      // the plain fragments above use their own base injectors.
      MviBaseDialogFragment_MembersInjector.injectViewModel(
          instance, getMviViewModelOfGeneralSalesIntentAndSalesViewState());
      return instance;
    }
  }

  private final class PhotoConfirmFragmentSubcomponentImpl
      implements PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent {
    /**
     * Keeps nothing from the builder, so the module and seed collected there are not used.
     */
    private PhotoConfirmFragmentSubcomponentImpl(PhotoConfirmFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(PhotoConfirmFragment arg0) {
      injectPhotoConfirmFragment(arg0);
    }

    private PhotoConfirmFragment injectPhotoConfirmFragment(PhotoConfirmFragment instance) {
      // The view model comes from the outer component, not from this subcomponent.
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIPhotoConfirmViewModel());
      return instance;
    }
  }

  /**
   * Stateless. All three dependencies are read from the outer component at each inject call.
   */
  private final class VideoStreamCompetitionActivitySubcomponentImpl
      implements VideoStreamCompetitionActivityModule_ContributeActivity.VideoStreamCompetitionActivitySubcomponent {
    private VideoStreamCompetitionActivitySubcomponentImpl(
        VideoStreamCompetitionActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(VideoStreamCompetitionActivity arg0) {
      injectVideoStreamCompetitionActivity(arg0);
    }

    private VideoStreamCompetitionActivity injectVideoStreamCompetitionActivity(
        VideoStreamCompetitionActivity instance) {
      // Order of injection: the fragment injector, then the navigator, then the view model
      // factory.
      UpdateableActivity_MembersInjector.injectInjector(
          instance, DaggerUserUiComponent.this.getDispatchingAndroidInjectorOfFragment());
      // A null navigator from userComponent throws a NullPointerException with this message, so
      // the activity is never left with a null navigator.
      VideoStreamCompetitionActivity_MembersInjector.injectCompetitionNavigator(
          instance,
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getStreamCompetitionNavigator(),
              "Cannot return null from a non-@Nullable component method"));
      VideoStreamCompetitionActivity_MembersInjector.injectFactory(
          instance, DaggerUserUiComponent.this.getVideoStreamCompetitionViewModelFactory());
      return instance;
    }
  }

  /**
   * Stateless. Every dependency is fetched from userComponent at injection time.
   */
  private final class QuestionnaireInterestsTagsFragmentSubcomponentImpl
      implements QuestionnaireInterestsTagsFragmentModule_GetFragment.QuestionnaireInterestsTagsFragmentSubcomponent {
    private QuestionnaireInterestsTagsFragmentSubcomponentImpl(
        QuestionnaireInterestsTagsFragmentSubcomponentBuilder builder) {
    }

    /**
     * Creates a new view model on every call, so each injected fragment gets its own instance.
     * Either use-case getter returning null throws before construction.
     */
    private QuestionnaireInterestsTagsViewModel getQuestionnaireInterestsTagsViewModel() {
      return new QuestionnaireInterestsTagsViewModel(
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getQuestionnaireInterestsTagsUseCases(),
              "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(
              DaggerUserUiComponent.this.userComponent.getIUserUseCases(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(QuestionnaireInterestsTagsFragment arg0) {
      injectQuestionnaireInterestsTagsFragment(arg0);
    }

    private QuestionnaireInterestsTagsFragment injectQuestionnaireInterestsTagsFragment(
        QuestionnaireInterestsTagsFragment instance) {
      // The fragment receives both a ready view model and a factory from the outer component. The
      // two are injected independently.
      DaggerBaseFragment_MembersInjector.injectViewModel(
          instance, getQuestionnaireInterestsTagsViewModel());
      QuestionnaireInterestsTagsFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerUserUiComponent.this.getQuestionnaireViewModelFactory());
      return instance;
    }
  }

  /**
   * Requires only the fragment instance and has no module to default.
   */
  private final class QuestionnaireInterestsTagsFragmentSubcomponentBuilder
      extends QuestionnaireInterestsTagsFragmentModule_GetFragment.QuestionnaireInterestsTagsFragmentSubcomponent.Builder {
    private QuestionnaireInterestsTagsFragment seedInstance;

    @Override
    public void seedInstance(QuestionnaireInterestsTagsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public QuestionnaireInterestsTagsFragmentModule_GetFragment.QuestionnaireInterestsTagsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuestionnaireInterestsTagsFragment.class.getCanonicalName()
            + " must be set");
      }
      return new QuestionnaireInterestsTagsFragmentSubcomponentImpl(this);
    }
  }
}
