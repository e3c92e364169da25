package drug.vokrug.dagger;

import android.content.Context;
import com.lannetia.ads.di.InterstitialAdsNavigatorModule;
import com.lannetia.ads.di.InterstitialAdsNavigatorModule_BindNavigatorFactory;
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator;
import com.lannetia.billing.sales.ISalesUseCases;
import com.lannetia.billing.sales.domain.SalesInteractor;
import com.lannetia.stat.domain.IStatUseCases;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.billing.ICasinoQuestsUseCases;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage_Factory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.geofilter.presentation.GeoFilterFragment;
import drug.vokrug.geofilter.presentation.GeoFilterFragmentModule_ContributeGeoFilterFragment;
import drug.vokrug.geofilter.presentation.GeoFilterPresenter;
import drug.vokrug.geofilter.presentation.GeoFilterPresenterModule;
import drug.vokrug.geofilter.presentation.GeoFilterPresenterModule_GetGeoFilterTypeFactory;
import drug.vokrug.geofilter.presentation.GeoFilterPresenter_Factory;
import drug.vokrug.geofilter.presentation.IGeoFilterCleanView;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.profile.domain.IInterestsTagsUseCases;
import drug.vokrug.search.domain.SearchUsersParamsInteractor;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.video.IPostStreamViewerViewModel;
import drug.vokrug.video.PostStreamViewerFragment;
import drug.vokrug.video.PostStreamViewerFragment_MembersInjector;
import drug.vokrug.video.PostStreamViewerViewModel;
import drug.vokrug.video.PostStreamViewerViewModelModule;
import drug.vokrug.video.PostStreamViewerViewModelModule_ProvideStreamIdFactory;
import drug.vokrug.video.PostStreamViewerViewModelModule_ProvideViewModelFactory;
import drug.vokrug.video.PostStreamViewerViewModel_Factory;
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule;
import drug.vokrug.video.dagger.OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory;
import drug.vokrug.video.di.PostStreamViewerFragmentModule;
import drug.vokrug.video.di.PostStreamViewerFragmentModule_ContributePostStreamingFragment;
import drug.vokrug.video.di.PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory;
import drug.vokrug.video.di.PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_ProvideStatSourceFactory;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Read directly at injection time by PostStreamViewerFragmentSubcomponentImpl, not through a
   * cached provider. Every injection therefore calls into it again.
   */
  private UserComponent userComponent;

  /**
   * These provider fields are read inside the subcomponent initialize methods. They must therefore
   * be assigned before any subcomponent builder's build() runs, or the factories will capture
   * null.
   */
  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getVideoStreamsUseCases getVideoStreamsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getImageUseCases getImageUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getRichTextInteractor getRichTextInteractorProvider;

  private drug_vokrug_dagger_UserComponent_getMessagingNavigator getMessagingNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getGeoFilterUseCases getGeoFilterUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getOpenVideoStreamNavigator getOpenVideoStreamNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getUserNavigator getUserNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private final class GeoFilterFragmentSubcomponentImpl implements GeoFilterFragmentModule_ContributeGeoFilterFragment.GeoFilterFragmentSubcomponent {
    private GeoFilterPresenter_Factory geoFilterPresenterProvider;

    private Provider<GeoFilterFragment> seedInstanceProvider;

    private GeoFilterPresenterModule_GetGeoFilterTypeFactory getGeoFilterTypeProvider;

    private CleanPresenterStorage_Factory cleanPresenterStorageProvider;

    private GeoFilterFragmentSubcomponentImpl(GeoFilterFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final GeoFilterFragmentSubcomponentBuilder builder) {
      // Wraps the fragment as a Provider that always returns this one instance. Factories that
      // expect a Provider can then depend on it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.getGeoFilterTypeProvider = GeoFilterPresenterModule_GetGeoFilterTypeFactory.create(builder.geoFilterPresenterModule, seedInstanceProvider);
      // The presenter factory draws its use cases from the enclosing component. This inner
      // instance therefore holds a reference to the outer DaggerUserUiComponent.
      this.geoFilterPresenterProvider = GeoFilterPresenter_Factory.create(DaggerUserUiComponent.this.getGeoFilterUseCasesProvider, getGeoFilterTypeProvider);
      // The storage is built over the presenter provider, so a presenter is created only when the
      // storage asks for one.
      this.cleanPresenterStorageProvider = CleanPresenterStorage_Factory.create(geoFilterPresenterProvider);
    }

    @Override
    public void inject(GeoFilterFragment fragment) {
      injectGeoFilterFragment(fragment);
    }

    private GeoFilterFragment injectGeoFilterFragment(GeoFilterFragment instance) {
      // The fragment receives a view-model factory rather than a presenter. Each injection gets a
      // new factory, but all of them share this subcomponent's storage provider.
      DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, getDaggerViewModelFactoryOfCleanPresenterStorageOfIGeoFilterCleanViewAndGeoFilterPresenter());
      return instance;
    }

    /**
     * Each call returns a new factory object over the same storage provider.
     */
    private DaggerViewModelFactory<CleanPresenterStorage<IGeoFilterCleanView, GeoFilterPresenter>> getDaggerViewModelFactoryOfCleanPresenterStorageOfIGeoFilterCleanViewAndGeoFilterPresenter(
        ) {
      return new DaggerViewModelFactory<>(cleanPresenterStorageProvider);
    }
  }

  private final class GeoFilterFragmentSubcomponentBuilder extends GeoFilterFragmentModule_ContributeGeoFilterFragment.GeoFilterFragmentSubcomponent.Builder {
    private GeoFilterPresenterModule geoFilterPresenterModule;

    private GeoFilterFragment seedInstance;

    @Override
    public GeoFilterFragmentModule_ContributeGeoFilterFragment.GeoFilterFragmentSubcomponent build() {
      // A module left unset falls back to a default instance. The fragment itself has no fallback.
      if (geoFilterPresenterModule == null) {
        this.geoFilterPresenterModule = new GeoFilterPresenterModule();
      }
      // A missing fragment fails fast with IllegalStateException naming the fragment class. The
      // subcomponent is never built in that case.
      if (seedInstance == null) {
        throw new IllegalStateException(GeoFilterFragment.class.getCanonicalName() + " must be set");
      }
      return new GeoFilterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GeoFilterFragment instance) {
      // A null argument throws NullPointerException immediately rather than failing later in
      // build(). Calling this again replaces the earlier fragment.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PostStreamViewerFragmentSubcomponentImpl implements PostStreamViewerFragmentModule_ContributePostStreamingFragment.PostStreamViewerFragmentSubcomponent {
    private PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule postStreamViewerFragmentOpenStreamNavigatorModule;

    private PostStreamViewerViewModel_Factory postStreamViewerViewModelProvider;

    private Provider<PostStreamViewerFragment> seedInstanceProvider;

    private PostStreamViewerViewModelModule_ProvideStreamIdFactory provideStreamIdProvider;

    private InterstitialAdsNavigatorModule interstitialAdsNavigatorModule;

    private OpenVideoStreamNavigatorInterstitialDecoratorModule openVideoStreamNavigatorInterstitialDecoratorModule;

    private PostStreamViewerFragment seedInstance;

    private PostStreamViewerViewModelModule postStreamViewerViewModelModule;

    private PostStreamViewerFragmentSubcomponentImpl(
        PostStreamViewerFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    private void initialize(final PostStreamViewerFragmentSubcomponentBuilder builder) {
      // build() has already replaced null modules with defaults. Copying them here means the lazy
      // getters below never see a null module.
      this.postStreamViewerViewModelModule = builder.postStreamViewerViewModelModule;
      // The fragment is kept both as a plain reference, for the direct module calls below, and
      // wrapped as a Provider, for the factories. Both refer to the same instance for the life of
      // this subcomponent.
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The stream id is worked out from the seeded fragment through the module. This happens only
      // when the provider's get() is called, not at this point.
      this.provideStreamIdProvider = PostStreamViewerViewModelModule_ProvideStreamIdFactory.create(builder.postStreamViewerViewModelModule, seedInstanceProvider);
      // The arguments are positional and must follow the parameter order of
      // PostStreamViewerViewModel_Factory.create. Swapping two providers of the same type would
      // still compile but wire the wrong dependency. Every dependency except the stream id comes
      // from the outer component's provider fields.
      this.postStreamViewerViewModelProvider = PostStreamViewerViewModel_Factory.create(provideStreamIdProvider, DaggerUserUiComponent.this.getRichTextInteractorProvider, DaggerUserUiComponent.this.getVideoStreamsUseCasesProvider, DaggerUserUiComponent.this.getIUserUseCasesProvider, DaggerUserUiComponent.this.getConfigUseCasesProvider, DaggerUserUiComponent.this.getImageUseCasesProvider, DaggerUserUiComponent.this.getMessagingNavigatorProvider, DaggerUserUiComponent.this.getUserNavigatorProvider, DaggerUserUiComponent.this.getOpenVideoStreamNavigatorProvider);
      this.openVideoStreamNavigatorInterstitialDecoratorModule = builder.openVideoStreamNavigatorInterstitialDecoratorModule;
      this.interstitialAdsNavigatorModule = builder.interstitialAdsNavigatorModule;
      this.postStreamViewerFragmentOpenStreamNavigatorModule = builder.postStreamViewerFragmentOpenStreamNavigatorModule;
    }

    @Override
    public void inject(PostStreamViewerFragment fragment) {
      injectPostStreamViewerFragment(fragment);
    }

    private PostStreamViewerFragment injectPostStreamViewerFragment(
        PostStreamViewerFragment instance) {
      // Both members are resolved eagerly while the fragment is being injected. The view model is
      // set first, then the navigator. Any failure in either resolution surfaces from inject().
      PostStreamViewerFragment_MembersInjector.injectViewModel(instance, getIPostStreamViewerViewModel());
      PostStreamViewerFragment_MembersInjector.injectOpenStreamNavigator(instance, getNamedIOpenVideoStreamNavigator());
      return instance;
    }

    private IPostStreamViewerViewModel getIPostStreamViewerViewModel() {
      // The module receives the seeded fragment and a fresh factory each time. How the view model
      // instance is kept or reused is decided inside the module, not here.
      return PostStreamViewerViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(postStreamViewerViewModelModule, seedInstance, getDaggerViewModelFactoryOfPostStreamViewerViewModel());
    }

    /**
     * Each call wraps the same view-model provider in a new factory. The view model itself is
     * created only when that factory is used.
     */
    private DaggerViewModelFactory<PostStreamViewerViewModel> getDaggerViewModelFactoryOfPostStreamViewerViewModel(
        ) {
      return new DaggerViewModelFactory<>(postStreamViewerViewModelProvider);
    }

    private IOpenVideoStreamNavigator getNamedIOpenVideoStreamNavigator() {
      // Builds a new navigator on every injection, and nothing caches it. The interstitial use
      // cases are read from the user component here and again in getIInterstitialNavigator, so two
      // separate calls reach it per injection. If either getter returns null, a
      // NullPointerException with the given message is thrown.
      return OpenVideoStreamNavigatorInterstitialDecoratorModule_GetNavigatorFactory.proxyGetNavigator(openVideoStreamNavigatorInterstitialDecoratorModule, Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getInterstitialAdsUseCases(), "Cannot return null from a non-@Nullable component method"), getIInterstitialNavigator(), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getOpenVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method"));
    }

    private IInterstitialNavigator getIInterstitialNavigator() {
      // The stat source comes from the module alone, with no fragment input. The context is taken
      // from the seeded fragment, so it reflects that fragment at the moment of the call.
      return InterstitialAdsNavigatorModule_BindNavigatorFactory.proxyBindNavigator(interstitialAdsNavigatorModule, getNamedContext(), PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_ProvideStatSourceFactory.proxyProvideStatSource(postStreamViewerFragmentOpenStreamNavigatorModule), Preconditions.checkNotNull(DaggerUserUiComponent.this.userComponent.getInterstitialAdsUseCases(), "Cannot return null from a non-@Nullable component method"));
    }

    private Context getNamedContext() {
      // Called once per navigator build, so the context is looked up again on every injection.
      return PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory.proxyGetContext(postStreamViewerFragmentOpenStreamNavigatorModule, seedInstance);
    }
  }

  private final class PostStreamViewerFragmentSubcomponentBuilder extends PostStreamViewerFragmentModule_ContributePostStreamingFragment.PostStreamViewerFragmentSubcomponent.Builder {
    private PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule postStreamViewerFragmentOpenStreamNavigatorModule;

    private PostStreamViewerFragment seedInstance;

    private PostStreamViewerViewModelModule postStreamViewerViewModelModule;

    private InterstitialAdsNavigatorModule interstitialAdsNavigatorModule;

    private OpenVideoStreamNavigatorInterstitialDecoratorModule openVideoStreamNavigatorInterstitialDecoratorModule;

    @Override
    public PostStreamViewerFragmentModule_ContributePostStreamingFragment.PostStreamViewerFragmentSubcomponent build() {
      // Each of the four modules falls back to a default instance when the caller supplies none.
      // The checks may run in any order because they do not depend on one another.
      if (postStreamViewerViewModelModule == null) {
        this.postStreamViewerViewModelModule = new PostStreamViewerViewModelModule();
      }
      if (openVideoStreamNavigatorInterstitialDecoratorModule == null) {
        this.openVideoStreamNavigatorInterstitialDecoratorModule = new OpenVideoStreamNavigatorInterstitialDecoratorModule();
      }
      if (interstitialAdsNavigatorModule == null) {
        this.interstitialAdsNavigatorModule = new InterstitialAdsNavigatorModule();
      }
      if (postStreamViewerFragmentOpenStreamNavigatorModule == null) {
        this.postStreamViewerFragmentOpenStreamNavigatorModule = new PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule();
      }
      // The seed check comes after the module defaults, but a failure here still discards the
      // builder without creating a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(PostStreamViewerFragment.class.getCanonicalName() + " must be set");
      }
      return new PostStreamViewerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PostStreamViewerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Adapts one user component getter to a Provider. Each get() calls the getter again without
   * caching. A null result throws NullPointerException with the non-Nullable message instead of
   * being handed on.
   */
  private static class drug_vokrug_dagger_UserComponent_getVipUseCases implements Provider<IVipUseCases> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getVipUseCases(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IVipUseCases get() {
      return Preconditions.checkNotNull(userComponent.getVipUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern. No caching, and a null result throws.
   */
  private static class drug_vokrug_dagger_UserComponent_getCasinoQuestsUseCases implements Provider<ICasinoQuestsUseCases> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getCasinoQuestsUseCases(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ICasinoQuestsUseCases get() {
      return Preconditions.checkNotNull(userComponent.getCasinoQuestsUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getISalesUseCases implements Provider<ISalesUseCases> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getISalesUseCases(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ISalesUseCases get() {
      return Preconditions.checkNotNull(userComponent.getISalesUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getStoriesUseCases implements Provider<IStoriesUseCases> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getStoriesUseCases(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IStoriesUseCases get() {
      return Preconditions.checkNotNull(userComponent.getStoriesUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getExchangeNavigator implements Provider<IExchangeNavigator> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getExchangeNavigator(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IExchangeNavigator get() {
      // Unlike every other adapter in this class, this one passes the value through without a null
      // check. So get() returns null whenever the user component does, and callers must allow for
      // that.
      return userComponent.getExchangeNavigator();
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getQuestionnaireInterestsTagsUseCases implements Provider<IInterestsTagsUseCases> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getQuestionnaireInterestsTagsUseCases(
        UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IInterestsTagsUseCases get() {
      return Preconditions.checkNotNull(userComponent.getQuestionnaireInterestsTagsUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getSearchUsersParamsInteractor implements Provider<SearchUsersParamsInteractor> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getSearchUsersParamsInteractor(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SearchUsersParamsInteractor get() {
      return Preconditions.checkNotNull(userComponent.getSearchUsersParamsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getInAppNotificationsUseCases implements Provider<IInAppNotificationsUseCases> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getInAppNotificationsUseCases(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IInAppNotificationsUseCases get() {
      return Preconditions.checkNotNull(userComponent.getInAppNotificationsUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getVideoStreamNavigator implements Provider<IVideoStreamNavigator> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getVideoStreamNavigator(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IVideoStreamNavigator get() {
      return Preconditions.checkNotNull(userComponent.getVideoStreamNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern. The provided type is UsersRepository even though the getter is named
   * getUserStorageComponent.
   */
  private static class drug_vokrug_dagger_UserComponent_getUserStorageComponent implements Provider<UsersRepository> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getUserStorageComponent(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public UsersRepository get() {
      return Preconditions.checkNotNull(userComponent.getUserStorageComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getGamesUseCases implements Provider<IGamesUseCases> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getGamesUseCases(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IGamesUseCases get() {
      return Preconditions.checkNotNull(userComponent.getGamesUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getSalesInteractor implements Provider<SalesInteractor> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getSalesInteractor(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SalesInteractor get() {
      return Preconditions.checkNotNull(userComponent.getSalesInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getStatUseCases implements Provider<IStatUseCases> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getStatUseCases(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IStatUseCases get() {
      return Preconditions.checkNotNull(userComponent.getStatUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern with a String result. A null token throws, and nothing checks for an
   * empty string.
   */
  private static class drug_vokrug_dagger_UserComponent_getKamaToken implements Provider<String> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getKamaToken(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(userComponent.getKamaToken(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class drug_vokrug_dagger_UserComponent_getDynamicFeatureInstaller implements Provider<IDynamicFeatureInstaller> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getDynamicFeatureInstaller(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IDynamicFeatureInstaller get() {
      return Preconditions.checkNotNull(userComponent.getDynamicFeatureInstaller(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern. The getter name uses plural "Streams" while the interface uses "Stream".
   */
  private static class drug_vokrug_dagger_UserComponent_getVideoStreamsCompetitionUseCases implements Provider<IVideoStreamCompetitionUseCases> {
    private final UserComponent userComponent;

    drug_vokrug_dagger_UserComponent_getVideoStreamsCompetitionUseCases(
        UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IVideoStreamCompetitionUseCases get() {
      return Preconditions.checkNotNull(userComponent.getVideoStreamsCompetitionUseCases(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
