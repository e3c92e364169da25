package drug.vokrug.dagger;

import android.content.Context;
import com.lannetia.ads.di.InnerAdsNetworkDataSourceDecoratorModule;
import com.lannetia.services.location.domain.ILocationServiceUseCases;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.auth.AuthFragmentReg;
import drug.vokrug.auth.dagger.AuthUiModule_GetAuthRegistrationFragment;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment_MembersInjector;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.messaging.dagger.MessagingNetworkModule;
import drug.vokrug.notifications.applifecycle.AppLifeCycleModule;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.bottomsheet.edittext.ITextEditBottomSheetView;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetModule_ContributeTextEditBottomSheet;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenter;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenterModule;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenterModule_GetBundleFactory;
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheetPresenter_Factory;
import drug.vokrug.video.dagger.VideoStreamCompetitionDataSourceDecoratorModule;

import javax.inject.Provider;

/**
 * Objects owned by CoreComponent are reached through the small Provider adapters in this class.
 * Each adapter forwards to one CoreComponent accessor and refuses a null result.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  private NetworkModule networkModule;

  private ClientRxNetworkModule clientRxNetworkModule;

  private UtilsNetworkModule utilsNetworkModule;

  private CoreComponent coreComponent;

  private drug_vokrug_dagger_CoreComponent_getSmilesComponent getSmilesComponentProvider;

  /**
   * Exposes CoreComponent.getSmilesComponent() as a Provider so the presenter factory can depend
   * on it like any other binding.
   */
  private static class drug_vokrug_dagger_CoreComponent_getSmilesComponent implements Provider<ISmilesComponent> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getSmilesComponent(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ISmilesComponent get() {
      // The accessor runs on every get(), not when this adapter is made. A null from CoreComponent
      // therefore fails with a NullPointerException at the moment something is injected, not when
      // the component is built.
      return Preconditions.checkNotNull(
          coreComponent.getSmilesComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the fragment and the optional presenter module, then creates a
   * TextEditBottomSheetSubcomponentImpl from them.
   */
  private final class TextEditBottomSheetSubcomponentBuilder
      extends TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent.Builder {
    private TextEditBottomSheet seedInstance;

    private TextEditBottomSheetPresenterModule textEditBottomSheetPresenterModule;

    @Override
    public TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent build() {
      // The presenter module is defaulted only when none was supplied. The seeded fragment has no
      // default, so build() throws IllegalStateException when seedInstance was never called.
      if (textEditBottomSheetPresenterModule == null) {
        this.textEditBottomSheetPresenterModule = new TextEditBottomSheetPresenterModule();
      }
      // The check comes after the module default, so a missing seed still fails even though the
      // module step succeeded.
      if (seedInstance == null) {
        throw new IllegalStateException(TextEditBottomSheet.class.getCanonicalName() + " must be set");
      }
      return new TextEditBottomSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TextEditBottomSheet seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Collects the AuthFragmentReg seed for its subcomponent; build() fails if the seed was never
   * set.
   */
  private final class AuthFragmentRegSubcomponentBuilder
      extends AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent.Builder {
    private AuthFragmentReg seedInstance;

    @Override
    public AuthUiModule_GetAuthRegistrationFragment.AuthFragmentRegSubcomponent build() {
      // This subcomponent takes no modules; the seeded AuthFragmentReg is its only required input.
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragmentReg.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentRegSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragmentReg seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Holds the provider chain that ends in the presenter storage injected into a
   * TextEditBottomSheet. The chain is built once, in the constructor.
   */
  private final class TextEditBottomSheetSubcomponentImpl
      implements TextEditBottomSheetModule_ContributeTextEditBottomSheet.TextEditBottomSheetSubcomponent {
    private Provider<TextEditBottomSheet> seedInstanceProvider;

    private TextEditBottomSheetPresenterModule_GetBundleFactory getBundleProvider;

    private TextEditBottomSheetPresenter_Factory textEditBottomSheetPresenterProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private TextEditBottomSheetSubcomponentImpl(TextEditBottomSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order matters: each provider is built from the one created before it (seed, then bundle,
     * then presenter, then storage). Moving a line up passes a still-null field into a factory.
     */
    private void initialize(final TextEditBottomSheetSubcomponentBuilder builder) {
      // Wraps the fragment given to seedInstance so that the bundle factory gets that same
      // fragment. It is non-null here because seedInstance rejects null and build() refuses to run
      // without it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getBundleProvider = TextEditBottomSheetPresenterModule_GetBundleFactory.create(
              builder.textEditBottomSheetPresenterModule, seedInstanceProvider);
      // getSmilesComponentProvider is a field of the enclosing component, read here when the
      // subcomponent is created. It must already be assigned before any TextEditBottomSheet
      // subcomponent is built, or the presenter factory receives null.
      this.textEditBottomSheetPresenterProvider = TextEditBottomSheetPresenter_Factory.create(getBundleProvider, getSmilesComponentProvider);
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(textEditBottomSheetPresenterProvider);
    }

    @Override
    public void inject(TextEditBottomSheet textEditBottomSheet) {
      injectTextEditBottomSheet(textEditBottomSheet);
    }

    /**
     * Sets only the DaggerViewModelFactory member through the base class injector and returns the
     * same instance it was given.
     */
    private TextEditBottomSheet injectTextEditBottomSheet(TextEditBottomSheet instance) {
      DaggerBaseCleanBottomSheetFragment_MembersInjector
          .injectSetDaggerViewModelFactory(
              instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfITextEditBottomSheetViewAndTextEditBottomSheetPresenter());
      return instance;
    }

    /**
     * Each call creates a new DaggerViewModelFactory, but every factory wraps the same
     * cleanPresenterStorageProvider made in initialize.
     */
    private DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfITextEditBottomSheetViewAndTextEditBottomSheetPresenter() {
      return new DaggerViewModelFactory<CleanPresenterStorage<ITextEditBottomSheetView, TextEditBottomSheetPresenter>>(cleanPresenterStorageProvider);
    }
  }

  /**
   * Modules not set by the caller are created in build(); CoreComponent and ClientRxNetworkModule
   * must come from the caller.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private ClientRxNetworkModule clientRxNetworkModule;

    private UtilsNetworkModule utilsNetworkModule;

    private AppLifeCycleModule appLifeCycleModule;

    private CoreComponent coreComponent;

    /**
     * Private, so a Builder cannot be constructed outside this class.
     */
    private Builder() {
    }

    /**
     * networkModule, utilsNetworkModule and appLifeCycleModule fall back to fresh default
     * instances. clientRxNetworkModule and coreComponent have no default and must be set. The
     * checks run in this order, so with both required values missing, the exception names
     * ClientRxNetworkModule first.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The IllegalStateException message is built from the canonical class name, for example the
      // full name of ClientRxNetworkModule followed by " must be set".
      if (clientRxNetworkModule == null) {
        throw new IllegalStateException(ClientRxNetworkModule.class.getCanonicalName() + " must be set");
      }
      if (utilsNetworkModule == null) {
        this.utilsNetworkModule = new UtilsNetworkModule();
      }
      if (appLifeCycleModule == null) {
        this.appLifeCycleModule = new AppLifeCycleModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetworkComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException instead of being stored. The default in
     * build() therefore applies only when this setter was never called. A second call replaces the
     * first, and the builder is returned for chaining.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Must be called before build(); there is no fallback for this module.
     */
    public Builder clientRxNetworkModule(ClientRxNetworkModule clientRxNetworkModule) {
      this.clientRxNetworkModule = Preconditions.checkNotNull(clientRxNetworkModule);
      return this;
    }

    @Deprecated
    public Builder messagingNetworkModule(MessagingNetworkModule messagingNetworkModule) {
      Preconditions.checkNotNull(messagingNetworkModule);
      return this;
    }

    public Builder utilsNetworkModule(UtilsNetworkModule utilsNetworkModule) {
      this.utilsNetworkModule = Preconditions.checkNotNull(utilsNetworkModule);
      return this;
    }

    @Deprecated
    public Builder innerAdsNetworkDataSourceDecoratorModule(
        InnerAdsNetworkDataSourceDecoratorModule innerAdsNetworkDataSourceDecoratorModule) {
      Preconditions.checkNotNull(innerAdsNetworkDataSourceDecoratorModule);
      return this;
    }

    @Deprecated
    public Builder videoStreamCompetitionDataSourceDecoratorModule(
        VideoStreamCompetitionDataSourceDecoratorModule videoStreamCompetitionDataSourceDecoratorModule) {
      Preconditions.checkNotNull(videoStreamCompetitionDataSourceDecoratorModule);
      return this;
    }

    public Builder appLifeCycleModule(AppLifeCycleModule appLifeCycleModule) {
      this.appLifeCycleModule = Preconditions.checkNotNull(appLifeCycleModule);
      return this;
    }

    /**
     * Must be called before build(). Every CoreComponent adapter in this class reads its values
     * through the instance given here.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Like the other CoreComponent adapters below, it keeps only the component reference and calls
   * the accessor lazily, so a value CoreComponent changes over time is read fresh on each get().
   */
  private static class drug_vokrug_dagger_CoreComponent_getContext implements Provider<Context> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getContext(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getAppStateComponent implements Provider<AppStateComponent> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getAppStateComponent(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppStateComponent get() {
      return Preconditions.checkNotNull(
          coreComponent.getAppStateComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * A null AuthStorage from CoreComponent surfaces as a NullPointerException only when a dependent
   * object is actually requested.
   */
  private static class drug_vokrug_dagger_CoreComponent_getAuthStorage implements Provider<AuthStorage> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getAuthStorage(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthStorage get() {
      return Preconditions.checkNotNull(
          coreComponent.getAuthStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getHardwareInfoUseCases implements Provider<IHardwareInfoUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getHardwareInfoUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IHardwareInfoUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getHardwareInfoUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getDeviceInfoUseCases implements Provider<IDeviceInfoUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getDeviceInfoUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IDeviceInfoUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getDeviceInfoUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getConfigUseCases implements Provider<IConfigUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getConfigUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IConfigUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getConfigUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getPrefUseCases implements Provider<IPrefsUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getPrefUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IPrefsUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getPrefUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getSmsRetrieverUseCases implements Provider<ISmsRetrieverUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getSmsRetrieverUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ISmsRetrieverUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getSmsRetrieverUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getBuildInfoProvider implements Provider<IBuildInfoProvider> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getBuildInfoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IBuildInfoProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.getBuildInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getAuthStatUseCase implements Provider<IAuthStatUseCase> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getAuthStatUseCase(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IAuthStatUseCase get() {
      return Preconditions.checkNotNull(
          coreComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getICommonNavigator implements Provider<ICommonNavigator> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getICommonNavigator(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ICommonNavigator get() {
      return Preconditions.checkNotNull(
          coreComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getIMemoryManager implements Provider<IMemoryManager> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getIMemoryManager(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IMemoryManager get() {
      return Preconditions.checkNotNull(
          coreComponent.getIMemoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getImageFastCacheDataSource implements Provider<ImageFastCacheDataSource> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getImageFastCacheDataSource(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ImageFastCacheDataSource get() {
      return Preconditions.checkNotNull(
          coreComponent.getImageFastCacheDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getRenderScriptProvider implements Provider<IRenderScriptProvider> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getRenderScriptProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IRenderScriptProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.getRenderScriptProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getLocationServicesUseCases implements Provider<ILocationServiceUseCases> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getLocationServicesUseCases(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ILocationServiceUseCases get() {
      return Preconditions.checkNotNull(
          coreComponent.getLocationServicesUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getIDBWrapper implements Provider<IDBWrapper> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getIDBWrapper(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IDBWrapper get() {
      return Preconditions.checkNotNull(
          coreComponent.getIDBWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_CoreComponent_getResourcesProvider implements Provider<IResourcesProvider> {
    private final CoreComponent coreComponent;

    drug_vokrug_dagger_CoreComponent_getResourcesProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IResourcesProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.getResourcesProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
