package drug.vokrug.dagger;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.billing.BillingFragment;
import drug.vokrug.activity.billing.BillingFragment_MembersInjector;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_BillingFragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_QiwiWebPaymentFragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_SmsGoogleBillingFragment;
import drug.vokrug.activity.billing.BillingServiceFragmentModule_YooKassaWebPaymentFragment;
import drug.vokrug.activity.billing.BillingServiceFragment_MembersInjector;
import drug.vokrug.activity.billing.SmsGooglePlayBillingFragment;
import drug.vokrug.activity.billing.SmsGooglePlayBillingFragment_MembersInjector;
import drug.vokrug.billing.navigator.SmsGoogleBillingNavigator;
import drug.vokrug.billing.presentation.QiwiWebPaymentFragment;
import drug.vokrug.billing.presentation.QiwiWebPaymentFragment_MembersInjector;
import drug.vokrug.billing.presentation.YooKassaWebPaymentFragment;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanCustomBottomSheetFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheet;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetPresenter;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetPresenterModule;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetPresenterModule_GetBundleFactory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheetPresenter_Factory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootFragment_MembersInjector;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootPresenter;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootPresenterModule;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootPresenterModule_GetBundleFactory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaRootPresenter_Factory;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.IChooseMediaBottomSheetView;
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.IChooseMediaRootView;
import drug.vokrug.uikit.bottomsheet.edittext.ITextEditBottomSheetView;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetModule_ContributeTextEditBottomSheet;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenter;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenterModule;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenterModule_GetBundleFactory;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenter_Factory;

import javax.inject.Provider;

/**
 * Root of the user UI graph. Each nested builder seeds a subcomponent with one fragment, and each
 * nested subcomponent injects that fragment. The nested classes are inner, not static, so they
 * read this object's provider fields and userComponent directly.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * This field and the three below it are read when a presenter-backed subcomponent is built, not
   * when it injects. Each must be assigned before any such build(), or the presenter factory keeps
   * whatever reference the field held at that moment.
   */
  private drug_vokrug_dagger_UserComponent_getICommonNavigator getICommonNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getMediaNavigator getMediaNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getPermissionsNavigator getPermissionsNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getSmilesComponent getSmilesComponentProvider;

  /**
   * The billing subcomponents call its getters on every inject(), so each injection gets whatever
   * the component returns at that time.
   */
  private UserComponent userComponent;

  /**
   * Graph for one TextEditBottomSheet. The providers are created once per subcomponent, so they
   * are shared by every inject() call on it.
   */
  private final class TextEditBottomSheetSubcomponentImpl implements TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent {
    private TextEditBottomSheetPresenterModule_GetBundleFactory getBundleProvider;

    private TextEditBottomSheetPresenter_Factory textEditBottomSheetPresenterProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private Provider<TextEditBottomSheet> seedInstanceProvider;

    private TextEditBottomSheetSubcomponentImpl(TextEditBottomSheetSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Returns a new factory on each call, but all of them wrap the same
     * cleanPresenterStorageProvider.
     */
    private DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfITextEditBottomSheetViewAndTextEditBottomSheetPresenter(
        ) {
      return new DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>>(cleanPresenterStorageProvider);
    }

    /**
     * Order matters: each factory takes the one created just before it. Moving a line up would
     * hand a null provider to the next create().
     */
    private void initialize(final TextEditBottomSheetSubcomponentBuilder builder) {
      // Wraps the seeded fragment so the bundle factory can take it as a Provider. build() has
      // already rejected a null seed.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getBundleProvider = TextEditBottomSheetPresenterModule_GetBundleFactory.create(builder.textEditBottomSheetPresenterModule, seedInstanceProvider);
      // getSmilesComponentProvider is captured as it stands now. A later reassignment of the outer
      // field does not reach this factory.
      this.textEditBottomSheetPresenterProvider = TextEditBottomSheetPresenter_Factory.create(getBundleProvider, getSmilesComponentProvider);
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(textEditBottomSheetPresenterProvider);
    }

    @Override
    public void inject(TextEditBottomSheet fragment) {
      injectTextEditBottomSheet(fragment);
    }

    /**
     * Sets only the view-model factory through the base bottom-sheet injector. The presenter is
     * obtained through that factory, not injected directly.
     */
    private TextEditBottomSheet injectTextEditBottomSheet(TextEditBottomSheet instance) {
      DaggerBaseCleanBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfITextEditBottomSheetViewAndTextEditBottomSheetPresenter());
      return instance;
    }
  }

  /**
   * Collects the fragment and an optional presenter module. build() may be called once everything
   * is set.
   */
  private final class TextEditBottomSheetSubcomponentBuilder extends TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder {
    private TextEditBottomSheetPresenterModule textEditBottomSheetPresenterModule;

    private TextEditBottomSheet seedInstance;

    @Override
    public TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent build() {
      // When no module was supplied, a new default instance is used, so callers may leave it
      // unset.
      if (textEditBottomSheetPresenterModule == null) {
        this.textEditBottomSheetPresenterModule = new TextEditBottomSheetPresenterModule();
      }
      // The fragment is required. Building without it fails here with IllegalStateException,
      // before any provider is created.
      if (seedInstance == null) {
        throw new IllegalStateException(TextEditBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new TextEditBottomSheetSubcomponentImpl(this);
    }

    /**
     * A null argument fails immediately with NullPointerException. A null is never stored, so
     * build() only sees null when seedInstance() was never called.
     */
    @Override
    public void seedInstance(TextEditBottomSheet seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Same layout as the text-edit graph. The presenter also depends on the media and common
   * navigators, and injection goes through the custom bottom-sheet base injector.
   */
  private final class ChooseMediaBottomSheetSubcomponentImpl implements ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet.ChooseMediaBottomSheetSubcomponent {
    private ChooseMediaBottomSheetPresenterModule_GetBundleFactory getBundleProvider;

    private ChooseMediaBottomSheetPresenter_Factory chooseMediaBottomSheetPresenterProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private Provider<ChooseMediaBottomSheet> seedInstanceProvider;

    private ChooseMediaBottomSheetSubcomponentImpl(ChooseMediaBottomSheetSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaBottomSheetView, ChooseMediaBottomSheetPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseMediaBottomSheetViewAndChooseMediaBottomSheetPresenter(
        ) {
      return new DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaBottomSheetView, ChooseMediaBottomSheetPresenter>>(cleanPresenterStorageProvider);
    }

    /**
     * Same ordering rule as above: the seed, then the bundle, then the presenter, then storage.
     */
    private void initialize(final ChooseMediaBottomSheetSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getBundleProvider = ChooseMediaBottomSheetPresenterModule_GetBundleFactory.create(builder.chooseMediaBottomSheetPresenterModule, seedInstanceProvider);
      // Both outer navigator providers are captured at build time, so they must already be set.
      this.chooseMediaBottomSheetPresenterProvider = ChooseMediaBottomSheetPresenter_Factory.create(getBundleProvider, getMediaNavigatorProvider, getICommonNavigatorProvider);
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(chooseMediaBottomSheetPresenterProvider);
    }

    @Override
    public void inject(ChooseMediaBottomSheet fragment) {
      injectChooseMediaBottomSheet(fragment);
    }

    private ChooseMediaBottomSheet injectChooseMediaBottomSheet(ChooseMediaBottomSheet instance) {
      DaggerBaseCleanCustomBottomSheetFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseMediaBottomSheetViewAndChooseMediaBottomSheetPresenter());
      return instance;
    }
  }

  private final class ChooseMediaBottomSheetSubcomponentBuilder extends ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet.ChooseMediaBottomSheetSubcomponent.Builder {
    private ChooseMediaBottomSheetPresenterModule chooseMediaBottomSheetPresenterModule;

    private ChooseMediaBottomSheet seedInstance;

    @Override
    public ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet.ChooseMediaBottomSheetSubcomponent build() {
      // A missing presenter module is replaced by a default one. A missing fragment is not.
      if (chooseMediaBottomSheetPresenterModule == null) {
        this.chooseMediaBottomSheetPresenterModule = new ChooseMediaBottomSheetPresenterModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseMediaBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new ChooseMediaBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseMediaBottomSheet seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Graph for ChooseMediaRootFragment. Its presenter uses the permissions navigator.
   */
  private final class ChooseMediaRootFragmentSubcomponentImpl implements ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent {
    private ChooseMediaRootPresenterModule_GetBundleFactory getBundleProvider;

    private ChooseMediaRootPresenter_Factory chooseMediaRootPresenterProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private Provider<ChooseMediaRootFragment> seedInstanceProvider;

    private ChooseMediaRootFragmentSubcomponentImpl(ChooseMediaRootFragmentSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaRootView, ChooseMediaRootPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseMediaRootViewAndChooseMediaRootPresenter(
        ) {
      return new DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaRootView, ChooseMediaRootPresenter>>(cleanPresenterStorageProvider);
    }

    private void initialize(final ChooseMediaRootFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getBundleProvider = ChooseMediaRootPresenterModule_GetBundleFactory.create(builder.chooseMediaRootPresenterModule, seedInstanceProvider);
      // Captures getPermissionsNavigatorProvider as it is at build time.
      this.chooseMediaRootPresenterProvider = ChooseMediaRootPresenter_Factory.create(getBundleProvider, getPermissionsNavigatorProvider);
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(chooseMediaRootPresenterProvider);
    }

    @Override
    public void inject(ChooseMediaRootFragment fragment) {
      injectChooseMediaRootFragment(fragment);
    }

    /**
     * The view-model factory goes in first through the base-fragment injector, then the fragment's
     * own text use cases.
     */
    private ChooseMediaRootFragment injectChooseMediaRootFragment(ChooseMediaRootFragment instance) {
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIChooseMediaRootViewAndChooseMediaRootPresenter());
      // getTextUseCases() is fetched on each injection. A null return fails here with
      // NullPointerException and the given message, instead of leaving the field null.
      ChooseMediaRootFragment_MembersInjector.injectTextUseCases(instance, Preconditions.checkNotNull(userComponent.getTextUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ChooseMediaRootFragmentSubcomponentBuilder extends ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent.Builder {
    private ChooseMediaRootPresenterModule chooseMediaRootPresenterModule;

    private ChooseMediaRootFragment seedInstance;

    @Override
    public ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent build() {
      if (chooseMediaRootPresenterModule == null) {
        this.chooseMediaRootPresenterModule = new ChooseMediaRootPresenterModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseMediaRootFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseMediaRootFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseMediaRootFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Keeps no state from the builder. Every dependency is pulled from userComponent during
   * inject().
   */
  private final class QiwiWebPaymentFragmentSubcomponentImpl implements BillingServiceFragmentModule_QiwiWebPaymentFragment.QiwiWebPaymentFragmentSubcomponent {
    private QiwiWebPaymentFragmentSubcomponentImpl(QiwiWebPaymentFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(QiwiWebPaymentFragment fragment) {
      injectQiwiWebPaymentFragment(fragment);
    }

    /**
     * The five base billing members are set before the fragment's own members.
     */
    private QiwiWebPaymentFragment injectQiwiWebPaymentFragment(QiwiWebPaymentFragment instance) {
      // Every component getter below is null-checked. A null fails the injection at that call, and
      // any members already set stay set.
      BillingServiceFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(userComponent.getPreferencesComponent(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, Preconditions.checkNotNull(userComponent.getCurrentUser(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, Preconditions.checkNotNull(userComponent.getBillingUseCases(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingStoreNavigator(), "Cannot return null from a non-@Nullable component method"));
      // The fragment-specific members follow the shared ones.
      QiwiWebPaymentFragment_MembersInjector.injectQiwiRepository(instance, Preconditions.checkNotNull(userComponent.getQiwiPaymentRepository(), "Cannot return null from a non-@Nullable component method"));
      // getIUserUseCases() is called again for this fragment's own member. Whether both members
      // get the same object depends on what the component returns.
      QiwiWebPaymentFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class QiwiWebPaymentFragmentSubcomponentBuilder extends BillingServiceFragmentModule_QiwiWebPaymentFragment.QiwiWebPaymentFragmentSubcomponent.Builder {
    private QiwiWebPaymentFragment seedInstance;

    @Override
    public BillingServiceFragmentModule_QiwiWebPaymentFragment.QiwiWebPaymentFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QiwiWebPaymentFragment.class.getCanonicalName() + " must be set");
      }
      return new QiwiWebPaymentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QiwiWebPaymentFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Same shared billing members as the other billing fragments, plus a navigator built here.
   */
  private final class SmsGooglePlayBillingFragmentSubcomponentImpl implements BillingServiceFragmentModule_SmsGoogleBillingFragment.SmsGooglePlayBillingFragmentSubcomponent {
    private SmsGooglePlayBillingFragmentSubcomponentImpl(SmsGooglePlayBillingFragmentSubcomponentBuilder builder) {
    }

    /**
     * Creates a new navigator on every call, so each injected fragment gets its own instance over
     * the config use cases.
     */
    private SmsGoogleBillingNavigator getSmsGoogleBillingNavigator() {
      return new SmsGoogleBillingNavigator(Preconditions.checkNotNull(userComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SmsGooglePlayBillingFragment fragment) {
      injectSmsGooglePlayBillingFragment(fragment);
    }

    private SmsGooglePlayBillingFragment injectSmsGooglePlayBillingFragment(SmsGooglePlayBillingFragment instance) {
      BillingServiceFragment_MembersInjector.injectUserUseCases(instance, Preconditions.checkNotNull(userComponent.getIUserUseCases(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(userComponent.getPreferencesComponent(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectCurrentUserInfo(instance, Preconditions.checkNotNull(userComponent.getCurrentUser(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectBillingUseCases(instance, Preconditions.checkNotNull(userComponent.getBillingUseCases(), "Cannot return null from a non-@Nullable component method"));
      BillingServiceFragment_MembersInjector.injectBillingStoreNavigator(instance, Preconditions.checkNotNull(userComponent.getBillingStoreNavigator(), "Cannot return null from a non-@Nullable component method"));
      // Set last, after all the base billing members.
      SmsGooglePlayBillingFragment_MembersInjector.injectNavigator(instance, getSmsGoogleBillingNavigator());
      return instance;
    }
  }

  private final class SmsGooglePlayBillingFragmentSubcomponentBuilder extends BillingServiceFragmentModule_SmsGoogleBillingFragment.SmsGooglePlayBillingFragmentSubcomponent.Builder {
    private SmsGooglePlayBillingFragment seedInstance;

    @Override
    public BillingServiceFragmentModule_SmsGoogleBillingFragment.SmsGooglePlayBillingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SmsGooglePlayBillingFragment.class.getCanonicalName() + " must be set");
      }
      return new SmsGooglePlayBillingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SmsGooglePlayBillingFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * BillingFragment receives only the offerwall and casino quest use cases. No base billing
   * members are set here.
   */
  private final class BillingFragmentSubcomponentImpl implements BillingServiceFragmentModule_BillingFragment.BillingFragmentSubcomponent {
    private BillingFragmentSubcomponentImpl(BillingFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BillingFragment fragment) {
      injectBillingFragment(fragment);
    }

    private BillingFragment injectBillingFragment(BillingFragment instance) {
      BillingFragment_MembersInjector.injectOfferwallUseCases(instance, Preconditions.checkNotNull(userComponent.getOfferwallUseCases(), "Cannot return null from a non-@Nullable component method"));
      BillingFragment_MembersInjector.injectCasinoQuestsUseCases(instance, Preconditions.checkNotNull(userComponent.getCasinoQuestsUseCases(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class BillingFragmentSubcomponentBuilder extends BillingServiceFragmentModule_BillingFragment.BillingFragmentSubcomponent.Builder {
    private BillingFragment seedInstance;

    @Override
    public BillingServiceFragmentModule_BillingFragment.BillingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BillingFragment.class.getCanonicalName() + " must be set");
      }
      return new BillingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BillingFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Like the other billing subcomponents, its constructor ignores the builder and keeps no state.
   */
  private final class YooKassaWebPaymentFragmentSubcomponentImpl implements BillingServiceFragmentModule_YooKassaWebPaymentFragment.YooKassaWebPaymentFragmentSubcomponent {
    private YooKassaWebPaymentFragmentSubcomponentImpl(YooKassaWebPaymentFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(YooKassaWebPaymentFragment fragment) {
      injectYooKassaWebPaymentFragment(fragment);
    }
  }
}
