/*
 * Gives ProfileDataFragment's subcomponent a ChooseImagesNavigator built by
 * ProfileDataFragmentModule.ChooseImagesNavigatorModule. create captures the module and two
 * providers. Each get resolves the fragment and then the preference use cases through
 * provideInstance. proxyGetNavigator calls getNavigator on the module and refuses a null result.
 * This mirrors the MyProfileDataFragment factory, but it depends on a different module class and
 * fragment type.
 */
package drug.vokrug.activity.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.profile.ProfileDataFragment;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule.ChooseImagesNavigatorModule;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

public final class ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory implements Factory<ChooseImagesNavigator> {
  /**
   * Module instance whose getNavigator does the actual construction; it must be non-null when get
   * runs.
   */
  private final ChooseImagesNavigatorModule module;

  private final Provider<ProfileDataFragment> fragmentProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  public ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(
      ChooseImagesNavigatorModule module, Provider<ProfileDataFragment> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    return provideInstance(module, fragmentProvider, prefsUseCasesProvider);
  }

  public static ChooseImagesNavigator provideInstance(ChooseImagesNavigatorModule module,
      Provider<ProfileDataFragment> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    // Both providers are asked for their values on every call, so a provider that creates new
    // objects produces a new fragment or use-case instance each time.
    return proxyGetNavigator(module, fragmentProvider.get(), prefsUseCasesProvider.get());
  }

  public static ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory create(
      ChooseImagesNavigatorModule module, Provider<ProfileDataFragment> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return new ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  public static ChooseImagesNavigator proxyGetNavigator(ChooseImagesNavigatorModule instance,
      ProfileDataFragment fragment, IPrefsUseCases prefsUseCases) {
    // Throws NullPointerException with this message whenever getNavigator returns null.
    return Preconditions.checkNotNull(instance.getNavigator(fragment, prefsUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
