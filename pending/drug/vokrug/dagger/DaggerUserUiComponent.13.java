package drug.vokrug.dagger;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.activity.settings.MainPreferenceFragment;
import drug.vokrug.activity.settings.MainPreferenceFragment_MembersInjector;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.activity.settings.PreferencesFragmentModule_ProvidePreferenceActivity;
import drug.vokrug.activity.settings.PreferencesFragmentModule_ProvidePreferenceFragment;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.profile.di.ProfileInterestsFragmentViewModelModule;
import drug.vokrug.profile.di.ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory;
import drug.vokrug.profile.di.ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.profile.di.QuestionnaireInterestsTagsFragmentModule_GetFragment;
import drug.vokrug.profile.domain.aboutmyself.AboutMyselfInteractor_Factory;
import drug.vokrug.profile.domain.aboutmyself.QuestionnaireInteractor_Factory;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentModule_GetFragment;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentViewModel;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentViewModelModule;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentViewModel_Factory;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment_MembersInjector;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfIntent;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfViewState;
import drug.vokrug.profile.presentation.interests.profile.IProfileInterestsFragmentViewModel;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentModule_GetFragment;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentViewModel;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentViewModel_Factory;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment_MembersInjector;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment_MembersInjector;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerIntents;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewModel;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewModel_Factory;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewState;
import drug.vokrug.profile.presentation.questionnaire.di.QuestionnaireFragmentModule_GetFragment;
import drug.vokrug.profile.presentation.questionnaire.di.QuestionnaireFragmentViewModelModule;
import drug.vokrug.profile.presentation.questionnaire.di.QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.stories.dagger.StoriesFragmentModule_GetStoriesFragment;
import drug.vokrug.stories.dagger.StoriesViewModelModule;
import drug.vokrug.stories.dagger.StoriesViewModelModule_ProvideViewModelInterfaceFactory;
import drug.vokrug.stories.presentation.IStoriesViewModel;
import drug.vokrug.stories.presentation.StoriesFragment;
import drug.vokrug.stories.presentation.StoriesViewModel;
import drug.vokrug.stories.presentation.StoriesViewModel_Factory;

import javax.inject.Provider;

/**
 * Implements UserUiComponent. It holds one builder/implementation pair per screen. Each builder
 * needs the screen instance before build(), and each implementation fills that instance's injected
 * members. Screen-level view-model wiring is built on top of the UserComponent-backed provider
 * fields below.
 */
public final class DaggerUserUiComponent implements UserUiComponent {
  /**
   * Source of the questionnaire navigator injected into the profile fragments. Each injection
   * re-reads it and rejects a null result.
   */
  private UserComponent userComponent;

  private drug_vokrug_dagger_UserComponent_getQuestionnaireInterestsTagsUseCases getQuestionnaireInterestsTagsUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getIUserUseCases getIUserUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getStoriesUseCases getStoriesUseCasesProvider;

  private drug_vokrug_dagger_UserComponent_getLinkNavigator getLinkNavigatorProvider;

  private drug_vokrug_dagger_UserComponent_getConfigUseCases getConfigUseCasesProvider;

  private final class QuestionnaireInterestsTagsFragmentSubcomponentBuilder extends QuestionnaireInterestsTagsFragmentModule_GetFragment.QuestionnaireInterestsTagsFragmentSubcomponent.Builder {
    private QuestionnaireInterestsTagsFragment seedInstance;

    @Override
    public void seedInstance(QuestionnaireInterestsTagsFragment instance) {
      // A null instance fails here with NullPointerException, at seeding time rather than later in
      // build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class QuestionnaireAnswerFragmentSubcomponentBuilder extends QuestionnaireFragmentModule_GetFragment.QuestionnaireAnswerFragmentSubcomponent.Builder {
    private QuestionnaireFragmentViewModelModule questionnaireFragmentViewModelModule;

    private QuestionnaireAnswerFragment seedInstance;

    @Override
    public void seedInstance(QuestionnaireAnswerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public QuestionnaireFragmentModule_GetFragment.QuestionnaireAnswerFragmentSubcomponent build() {
      // A module left unset is replaced with a fresh no-argument instance, so build() never passes
      // a null module on.
      if (questionnaireFragmentViewModelModule == null) {
        this.questionnaireFragmentViewModelModule = new QuestionnaireFragmentViewModelModule();
      }
      // Building without seedInstance() is a hard failure. The view-model module call needs the
      // fragment.
      if (seedInstance == null) {
        throw new IllegalStateException(QuestionnaireAnswerFragment.class.getCanonicalName() + " must be set");
      }
      return new QuestionnaireAnswerFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Serves exactly one QuestionnaireAnswerFragment: the seed captured in initialize(). Injecting a
   * different fragment still hands the module the seeded one.
   */
  private final class QuestionnaireAnswerFragmentSubcomponentImpl implements QuestionnaireFragmentModule_GetFragment.QuestionnaireAnswerFragmentSubcomponent {
    private QuestionnaireFragmentViewModelModule questionnaireFragmentViewModelModule;

    private QuestionnaireAnswerFragment seedInstance;

    private QuestionnaireInteractor_Factory questionnaireInteractorProvider;

    private QuestionnaireAnswerViewModel_Factory questionnaireAnswerViewModelProvider;

    private QuestionnaireAnswerFragmentSubcomponentImpl(QuestionnaireAnswerFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new factory is made on every call, but all of them share the same view-model provider.
     */
    private DaggerViewModelFactory<QuestionnaireAnswerViewModel> getDaggerViewModelFactoryOfQuestionnaireAnswerViewModel() {
      return new DaggerViewModelFactory<>(questionnaireAnswerViewModelProvider);
    }

    private MviViewModel<QuestionnaireAnswerIntents, QuestionnaireAnswerViewState> getMviViewModelOfQuestionnaireAnswerIntentsAndQuestionnaireAnswerViewState() {
      // The module receives the seeded fragment, not the injection target, together with a factory
      // that builds QuestionnaireAnswerViewModel.
      return QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(questionnaireFragmentViewModelModule, seedInstance, getDaggerViewModelFactoryOfQuestionnaireAnswerViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QuestionnaireAnswerFragmentSubcomponentBuilder builder) {
      this.questionnaireFragmentViewModelModule = builder.questionnaireFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      // The outer provider field is read once, here. It must already be assigned when this
      // subcomponent is built, or the interactor factory captures null.
      this.questionnaireInteractorProvider = QuestionnaireInteractor_Factory.create(DaggerUserUiComponent.this.getIUserUseCasesProvider);
      // Must come after the interactor provider is assigned, since its current value is what the
      // view-model factory captures.
      this.questionnaireAnswerViewModelProvider = QuestionnaireAnswerViewModel_Factory.create(questionnaireInteractorProvider);
    }

    @Override
    public void inject(QuestionnaireAnswerFragment target) {
      injectQuestionnaireAnswerFragment(target);
    }

    private QuestionnaireAnswerFragment injectQuestionnaireAnswerFragment(QuestionnaireAnswerFragment instance) {
      MviBaseFragment_MembersInjector.injectViewModel(instance, getMviViewModelOfQuestionnaireAnswerIntentsAndQuestionnaireAnswerViewState());
      // A null navigator from UserComponent is turned into a NullPointerException with this
      // message instead of being injected.
      QuestionnaireAnswerFragment_MembersInjector.injectQuestionnaireNavigator(instance, Preconditions.checkNotNull(userComponent.getQuestionnaireNavigator(), "Cannot return null from a non-@Nullable component method"));
      // Unlike the other questionnaire screens, this fragment also receives a view-model factory
      // in addition to the view model.
      QuestionnaireAnswerFragment_MembersInjector.injectViewModelFactory(instance, getQuestionnaireViewModelFactory());
      return instance;
    }
  }

  private final class ProfileInterestsFragmentSubcomponentBuilder extends ProfileInterestsFragmentModule_GetFragment.ProfileInterestsFragmentSubcomponent.Builder {
    private ProfileInterestsFragmentViewModelModule profileInterestsFragmentViewModelModule;

    private ProfileInterestsFragment seedInstance;

    @Override
    public void seedInstance(ProfileInterestsFragment instance) {
      // Rejects null immediately with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProfileInterestsFragmentModule_GetFragment.ProfileInterestsFragmentSubcomponent build() {
      // Defaults the module when unset, so initialize() can pass it to the user-ID factory without
      // a null check.
      if (profileInterestsFragmentViewModelModule == null) {
        this.profileInterestsFragmentViewModelModule = new ProfileInterestsFragmentViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileInterestsFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileInterestsFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Serves one ProfileInterestsFragment. The user ID is derived from the seeded fragment through
   * its provider.
   */
  private final class ProfileInterestsFragmentSubcomponentImpl implements ProfileInterestsFragmentModule_GetFragment.ProfileInterestsFragmentSubcomponent {
    private ProfileInterestsFragmentViewModelModule profileInterestsFragmentViewModelModule;

    private Provider<ProfileInterestsFragment> seedInstanceProvider;

    private ProfileInterestsFragment seedInstance;

    private ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory provideUserIdProvider;

    private ProfileInterestsFragmentViewModel_Factory profileInterestsFragmentViewModelProvider;

    private ProfileInterestsFragmentSubcomponentImpl(ProfileInterestsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private IProfileInterestsFragmentViewModel getIProfileInterestsFragmentViewModel() {
      // Uses the seeded fragment and a factory whose view models get their user ID from that same
      // fragment.
      return ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(profileInterestsFragmentViewModelModule, seedInstance, getDaggerViewModelFactoryOfProfileInterestsFragmentViewModel());
    }

    private DaggerViewModelFactory<ProfileInterestsFragmentViewModel> getDaggerViewModelFactoryOfProfileInterestsFragmentViewModel() {
      return new DaggerViewModelFactory<>(profileInterestsFragmentViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileInterestsFragmentSubcomponentBuilder builder) {
      this.profileInterestsFragmentViewModelModule = builder.profileInterestsFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Wraps the seed so the user-ID factory can take it as a Provider. Each get() returns the
      // same fragment.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Order matters: the fragment provider must exist before this factory captures it. This
      // factory in turn must exist before the view-model factory below.
      this.provideUserIdProvider = ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory.create(builder.profileInterestsFragmentViewModelModule, seedInstanceProvider);
      // Captures the outer tags-use-cases provider as it is at this moment. It must be set before
      // the subcomponent is built.
      this.profileInterestsFragmentViewModelProvider = ProfileInterestsFragmentViewModel_Factory.create(provideUserIdProvider, DaggerUserUiComponent.this.getQuestionnaireInterestsTagsUseCasesProvider);
    }

    @Override
    public void inject(ProfileInterestsFragment target) {
      injectProfileInterestsFragment(target);
    }

    private ProfileInterestsFragment injectProfileInterestsFragment(ProfileInterestsFragment instance) {
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIProfileInterestsFragmentViewModel());
      // Fails with NullPointerException if UserComponent returns a null navigator.
      ProfileInterestsFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(userComponent.getQuestionnaireNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AboutMyselfFragmentSubcomponentBuilder extends AboutMyselfFragmentModule_GetFragment.AboutMyselfFragmentSubcomponent.Builder {
    private AboutMyselfFragmentViewModelModule aboutMyselfFragmentViewModelModule;

    private AboutMyselfFragment seedInstance;

    @Override
    public void seedInstance(AboutMyselfFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AboutMyselfFragmentModule_GetFragment.AboutMyselfFragmentSubcomponent build() {
      // Same defaulting rule as the other builders: a missing module becomes a new instance.
      if (aboutMyselfFragmentViewModelModule == null) {
        this.aboutMyselfFragmentViewModelModule = new AboutMyselfFragmentViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AboutMyselfFragment.class.getCanonicalName() + " must be set");
      }
      return new AboutMyselfFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Serves one AboutMyselfFragment. Its view model is backed by an interactor over the outer
   * user-use-cases provider.
   */
  private final class AboutMyselfFragmentSubcomponentImpl implements AboutMyselfFragmentModule_GetFragment.AboutMyselfFragmentSubcomponent {
    private AboutMyselfFragmentViewModelModule aboutMyselfFragmentViewModelModule;

    private AboutMyselfFragment seedInstance;

    private AboutMyselfInteractor_Factory aboutMyselfInteractorProvider;

    private AboutMyselfFragmentViewModel_Factory aboutMyselfFragmentViewModelProvider;

    private AboutMyselfFragmentSubcomponentImpl(AboutMyselfFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DaggerViewModelFactory<AboutMyselfFragmentViewModel> getDaggerViewModelFactoryOfAboutMyselfFragmentViewModel() {
      // A new factory each call, all sharing the single aboutMyselfFragmentViewModelProvider.
      return new DaggerViewModelFactory<>(aboutMyselfFragmentViewModelProvider);
    }

    private MviViewModel<AboutMyselfIntent, AboutMyselfViewState> getMviViewModelOfAboutMyselfIntentAndAboutMyselfViewState() {
      return AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(aboutMyselfFragmentViewModelModule, seedInstance, getDaggerViewModelFactoryOfAboutMyselfFragmentViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutMyselfFragmentSubcomponentBuilder builder) {
      this.aboutMyselfFragmentViewModelModule = builder.aboutMyselfFragmentViewModelModule;
      this.seedInstance = builder.seedInstance;
      // Reads the outer provider field now. A later reassignment on the outer component is not
      // seen by this subcomponent.
      this.aboutMyselfInteractorProvider = AboutMyselfInteractor_Factory.create(DaggerUserUiComponent.this.getIUserUseCasesProvider);
      // Depends on the interactor provider assigned just above. Swapping these two lines would
      // capture null.
      this.aboutMyselfFragmentViewModelProvider = AboutMyselfFragmentViewModel_Factory.create(aboutMyselfInteractorProvider);
    }

    @Override
    public void inject(AboutMyselfFragment target) {
      injectAboutMyselfFragment(target);
    }

    private AboutMyselfFragment injectAboutMyselfFragment(AboutMyselfFragment instance) {
      MviBaseFragment_MembersInjector.injectViewModel(instance, getMviViewModelOfAboutMyselfIntentAndAboutMyselfViewState());
      // A null navigator is rejected with NullPointerException rather than injected.
      AboutMyselfFragment_MembersInjector.injectQuestionnaireNavigator(instance, Preconditions.checkNotNull(userComponent.getQuestionnaireNavigator(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * No module to default: only the activity instance is required before build().
   */
  private final class PreferenceFragmentActivitySubcomponentBuilder extends PreferencesFragmentModule_ProvidePreferenceActivity.PreferenceFragmentActivitySubcomponent.Builder {
    private PreferenceFragmentActivity seedInstance;

    @Override
    public void seedInstance(PreferenceFragmentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PreferencesFragmentModule_ProvidePreferenceActivity.PreferenceFragmentActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PreferenceFragmentActivity.class.getCanonicalName() + " must be set");
      }
      return new PreferenceFragmentActivitySubcomponentImpl(this);
    }
  }

  private final class PreferenceFragmentActivitySubcomponentImpl implements PreferencesFragmentModule_ProvidePreferenceActivity.PreferenceFragmentActivitySubcomponent {
    /**
     * Keeps nothing from the builder. Injection needs only the outer component's fragment
     * injector.
     */
    private PreferenceFragmentActivitySubcomponentImpl(PreferenceFragmentActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(PreferenceFragmentActivity target) {
      injectPreferenceFragmentActivity(target);
    }

    private PreferenceFragmentActivity injectPreferenceFragmentActivity(PreferenceFragmentActivity instance) {
      // The activity receives the injector from the outer component, not one built inside this
      // subcomponent.
      UpdateableActivity_MembersInjector.injectInjector(instance, DaggerUserUiComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class MainPreferenceFragmentSubcomponentBuilder extends PreferencesFragmentModule_ProvidePreferenceFragment.MainPreferenceFragmentSubcomponent.Builder {
    private MainPreferenceFragment seedInstance;

    @Override
    public void seedInstance(MainPreferenceFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public PreferencesFragmentModule_ProvidePreferenceFragment.MainPreferenceFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainPreferenceFragment.class.getCanonicalName() + " must be set");
      }
      return new MainPreferenceFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Needs no per-instance state. The seeded fragment is checked for null in the builder but not
   * stored.
   */
  private final class MainPreferenceFragmentSubcomponentImpl implements PreferencesFragmentModule_ProvidePreferenceFragment.MainPreferenceFragmentSubcomponent {
    private MainPreferenceFragmentSubcomponentImpl(MainPreferenceFragmentSubcomponentBuilder builder) {
    }

    // Injector for framework (android.app) fragments hosted by the preference fragment
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a new injector on every call. Only the first map, taken from the outer component,
      // has entries; the other three are empty.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(DaggerUserUiComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
    }

    @Override
    public void inject(MainPreferenceFragment target) {
      injectMainPreferenceFragment(target);
    }

    private MainPreferenceFragment injectMainPreferenceFragment(MainPreferenceFragment instance) {
      // Receives a freshly built injector, not one shared with other preference fragments.
      MainPreferenceFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class StoriesFragmentSubcomponentBuilder extends StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent.Builder {
    /**
     * Defaulted in build() when not supplied.
     */
    private StoriesViewModelModule storiesViewModelModule;

    private StoriesFragment seedInstance;

    @Override
    public void seedInstance(StoriesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent build() {
      if (storiesViewModelModule == null) {
        this.storiesViewModelModule = new StoriesViewModelModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(StoriesFragment.class.getCanonicalName() + " must be set");
      }
      return new StoriesFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Serves one StoriesFragment. Unlike the profile screens, the view model takes the outer
   * providers directly with no interactor in between.
   */
  private final class StoriesFragmentSubcomponentImpl implements StoriesFragmentModule_GetStoriesFragment.StoriesFragmentSubcomponent {
    private StoriesViewModelModule storiesViewModelModule;

    private StoriesFragment seedInstance;

    private StoriesViewModel_Factory storiesViewModelProvider;

    private StoriesFragmentSubcomponentImpl(StoriesFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private IStoriesViewModel getIStoriesViewModel() {
      // The seeded fragment is passed with a factory that builds StoriesViewModel.
      return StoriesViewModelModule_ProvideViewModelInterfaceFactory.proxyProvideViewModelInterface(storiesViewModelModule, seedInstance, getDaggerViewModelFactoryOfStoriesViewModel());
    }

    private DaggerViewModelFactory<StoriesViewModel> getDaggerViewModelFactoryOfStoriesViewModel() {
      return new DaggerViewModelFactory<>(storiesViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StoriesFragmentSubcomponentBuilder builder) {
      this.storiesViewModelModule = builder.storiesViewModelModule;
      this.seedInstance = builder.seedInstance;
      // All three outer provider fields are read now. Each must be assigned on the outer component
      // before this subcomponent is built.
      this.storiesViewModelProvider = StoriesViewModel_Factory.create(getStoriesUseCasesProvider, getLinkNavigatorProvider, getConfigUseCasesProvider);
    }

    @Override
    public void inject(StoriesFragment target) {
      injectStoriesFragment(target);
    }

    private StoriesFragment injectStoriesFragment(StoriesFragment instance) {
      // Only the view model is injected. This screen gets no navigator from UserComponent.
      DaggerBaseFragment_MembersInjector.injectViewModel(instance, getIStoriesViewModel());
      return instance;
    }
  }
}
