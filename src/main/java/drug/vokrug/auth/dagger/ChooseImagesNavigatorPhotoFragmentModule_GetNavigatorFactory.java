/*
 * Provides the ChooseImagesNavigator for the auth photo fragment, as made by
 * ChooseImagesNavigatorPhotoFragmentModule.getNavigator from the photo fragment and
 * IPrefsUseCases. get forwards to the static provideInstance, which resolves both providers and
 * calls the static proxyGetNavigator. That method runs the module and turns a null result into an
 * exception. Building the factory, through create or the constructor, only stores its inputs.
 */
package drug.vokrug.auth.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.auth.AuthFragmentPhoto;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

public final class ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory implements Factory<ChooseImagesNavigator> {
  /**
   * getNavigator is an instance method, so the module object must be supplied and kept here.
   */
  private final ChooseImagesNavigatorPhotoFragmentModule module;
  private final Provider<AuthFragmentPhoto> fragmentProvider;
  private final Provider<IPrefsUseCases> prefsUseCasesProvider;
  public ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory(ChooseImagesNavigatorPhotoFragmentModule module,
      Provider<AuthFragmentPhoto> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }
  /**
   * No caching here: each call resolves both providers and asks the module for a navigator again.
   */
  @Override public ChooseImagesNavigator get() {
    return provideInstance(module, fragmentProvider, prefsUseCasesProvider);
  }
  public static ChooseImagesNavigator provideInstance(ChooseImagesNavigatorPhotoFragmentModule module,
      Provider<AuthFragmentPhoto> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return proxyGetNavigator(module, fragmentProvider.get(), prefsUseCasesProvider.get());
  }
  public static ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory create(
      ChooseImagesNavigatorPhotoFragmentModule module,
      Provider<AuthFragmentPhoto> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return new ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }
  public static ChooseImagesNavigator proxyGetNavigator(ChooseImagesNavigatorPhotoFragmentModule instance,
      AuthFragmentPhoto fragment, IPrefsUseCases prefsUseCases) {
    // Preconditions.checkNotNull rejects a null navigator with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.getNavigator(fragment, prefsUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
