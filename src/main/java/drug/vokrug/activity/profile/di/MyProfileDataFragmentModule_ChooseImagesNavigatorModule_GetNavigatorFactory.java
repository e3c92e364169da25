/*
 * Supplies a ChooseImagesNavigator for MyProfileDataFragment by calling
 * ChooseImagesNavigatorModule.getNavigator with the fragment and the preference use cases. get
 * passes the stored module and providers to provideInstance. provideInstance resolves both
 * providers and hands the values to proxyGetNavigator, which rejects a null result. The module is
 * held as an object rather than behind a provider, because getNavigator is an instance method
 * invoked on it.
 */
package drug.vokrug.activity.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.profile.MyProfileDataFragment;
import drug.vokrug.activity.profile.di.MyProfileDataFragmentModule.ChooseImagesNavigatorModule;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

public final class MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory implements Factory<ChooseImagesNavigator> {
  /**
   * Target of getNavigator; if it were null, proxyGetNavigator would throw before producing a
   * navigator.
   */
  private final ChooseImagesNavigatorModule module;

  private final Provider<MyProfileDataFragment> fragmentProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  public MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(
      ChooseImagesNavigatorModule module, Provider<MyProfileDataFragment> fragmentProvider,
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
      Provider<MyProfileDataFragment> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    // The fragment is resolved before the preference use cases, and a new navigator is requested
    // on every call, since nothing is stored.
    return proxyGetNavigator(module, fragmentProvider.get(), prefsUseCasesProvider.get());
  }

  public static MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory create(
      ChooseImagesNavigatorModule module, Provider<MyProfileDataFragment> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return new MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  public static ChooseImagesNavigator proxyGetNavigator(ChooseImagesNavigatorModule instance,
      MyProfileDataFragment fragment, IPrefsUseCases prefsUseCases) {
    // A null from the module throws NullPointerException with this message, so no null navigator
    // ever reaches the fragment.
    return Preconditions.checkNotNull(instance.getNavigator(fragment, prefsUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
