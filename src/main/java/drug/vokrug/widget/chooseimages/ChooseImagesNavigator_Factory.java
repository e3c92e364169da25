/*
 * Dagger factory for ChooseImagesNavigator. Each get resolves the fragment provider and the prefs
 * use-case provider again and passes both to a new navigator. Whether those values are shared
 * depends on the providers' own scoping. The static newChooseImagesNavigator skips the providers
 * and builds from values given directly.
 */
package drug.vokrug.widget.chooseimages;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class ChooseImagesNavigator_Factory implements Factory<ChooseImagesNavigator> {
  private final Provider<Fragment> sourceProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  public ChooseImagesNavigator_Factory(Provider<Fragment> sourceProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    this.sourceProvider = sourceProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    return provideInstance(sourceProvider, prefUseCasesProvider);
  }

  public static ChooseImagesNavigator provideInstance(Provider<Fragment> sourceProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    // Arguments are passed in constructor order: the fragment first, then the prefs use cases.
    return new ChooseImagesNavigator(sourceProvider.get(), prefUseCasesProvider.get());
  }

  public static ChooseImagesNavigator_Factory create(Provider<Fragment> sourceProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    return new ChooseImagesNavigator_Factory(sourceProvider, prefUseCasesProvider);
  }

  public static ChooseImagesNavigator newChooseImagesNavigator(Fragment source,
      IPrefsUseCases prefUseCases) {
    return new ChooseImagesNavigator(source, prefUseCases);
  }
}
