/*
 * Provides the ChooseImagesNavigator for the auth data fragment, built by
 * ChooseImagesNavigatorDataFragmentModule.getNavigator from that fragment and the preference use
 * cases. get calls the static provideInstance, which resolves the fragment and IPrefsUseCases and
 * passes them to the static proxyGetNavigator. There the module builds the navigator and a null
 * result is rejected. create, like the constructor, only stores the module and providers.
 */
package drug.vokrug.auth.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.auth.AuthFragmentData;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

public final class ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory implements Factory<ChooseImagesNavigator> {
  private final ChooseImagesNavigatorDataFragmentModule module;
  private final Provider<AuthFragmentData> fragmentProvider;
  private final Provider<IPrefsUseCases> prefsUseCasesProvider;
  public ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory(ChooseImagesNavigatorDataFragmentModule module,
      Provider<AuthFragmentData> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }
  @Override public ChooseImagesNavigator get() {
    return provideInstance(module, fragmentProvider, prefsUseCasesProvider);
  }
  public static ChooseImagesNavigator provideInstance(ChooseImagesNavigatorDataFragmentModule module,
      Provider<AuthFragmentData> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    // Providers are read in argument order, fragment first, and read again on each call.
    return proxyGetNavigator(module, fragmentProvider.get(), prefsUseCasesProvider.get());
  }
  public static ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory create(
      ChooseImagesNavigatorDataFragmentModule module,
      Provider<AuthFragmentData> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return new ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }
  public static ChooseImagesNavigator proxyGetNavigator(ChooseImagesNavigatorDataFragmentModule instance,
      AuthFragmentData fragment, IPrefsUseCases prefsUseCases) {
    // Throws NullPointerException with this message if getNavigator returns null.
    return Preconditions.checkNotNull(instance.getNavigator(fragment, prefsUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
