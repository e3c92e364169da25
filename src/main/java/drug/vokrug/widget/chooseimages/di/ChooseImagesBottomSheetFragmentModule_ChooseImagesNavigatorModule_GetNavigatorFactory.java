/*
 * Dagger factory that supplies ChooseImagesNavigator by delegating to the module's getNavigator
 * method. Each get resolves the fragment and the prefs use cases from their providers and passes
 * them, with the held module instance, to the static proxy. The proxy rejects a null result, so
 * this binding never yields null. The module object is kept as state because getNavigator is an
 * instance method.
 */
package drug.vokrug.widget.chooseimages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment;

import javax.inject.Provider;

public final class ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory implements Factory<ChooseImagesNavigator> {
  private final ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule module;

  private final Provider<ChooseImagesBottomSheetFragment> fragmentProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  public ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(
      ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule module,
      Provider<ChooseImagesBottomSheetFragment> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    return provideInstance(module, fragmentProvider, prefsUseCasesProvider);
  }

  public static ChooseImagesNavigator provideInstance(
      ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule module,
      Provider<ChooseImagesBottomSheetFragment> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    // The providers are read on every call, so each get may see a different fragment instance if
    // the providers are unscoped.
    return proxyGetNavigator(module, fragmentProvider.get(), prefsUseCasesProvider.get());
  }

  public static ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory create(
      ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule module,
      Provider<ChooseImagesBottomSheetFragment> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return new ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  public static ChooseImagesNavigator proxyGetNavigator(
      ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule instance,
      ChooseImagesBottomSheetFragment fragment, IPrefsUseCases prefsUseCases) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.getNavigator(fragment, prefsUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
