/*
 * Supplies AboutMyselfFragmentViewModel to Dagger by resolving the AboutMyselfInteractor provider
 * and passing it to the constructor. get() defers to the static provideInstance, create wraps a
 * provider in a factory, and newAboutMyselfFragmentViewModel builds from an interactor already in
 * hand.
 */
package drug.vokrug.profile.presentation.aboutmyself;

import dagger.internal.Factory;

import drug.vokrug.profile.domain.aboutmyself.AboutMyselfInteractor;

import javax.inject.Provider;

public final class AboutMyselfFragmentViewModel_Factory implements Factory<AboutMyselfFragmentViewModel> {
  private final Provider<AboutMyselfInteractor> aboutMyselfInteractorProvider;

  public AboutMyselfFragmentViewModel_Factory(
      Provider<AboutMyselfInteractor> aboutMyselfInteractorProvider) {
    this.aboutMyselfInteractorProvider = aboutMyselfInteractorProvider;
  }

  @Override
  public AboutMyselfFragmentViewModel get() {
    return provideInstance(aboutMyselfInteractorProvider);
  }

  public static AboutMyselfFragmentViewModel provideInstance(
      Provider<AboutMyselfInteractor> aboutMyselfInteractorProvider) {
    // A new view model is constructed on each call around whatever interactor the provider returns
    // at that moment, since this factory keeps no instance.
    return new AboutMyselfFragmentViewModel(aboutMyselfInteractorProvider.get());
  }

  public static AboutMyselfFragmentViewModel_Factory create(
      Provider<AboutMyselfInteractor> aboutMyselfInteractorProvider) {
    return new AboutMyselfFragmentViewModel_Factory(aboutMyselfInteractorProvider);
  }

  public static AboutMyselfFragmentViewModel newAboutMyselfFragmentViewModel(
      AboutMyselfInteractor aboutMyselfInteractor) {
    return new AboutMyselfFragmentViewModel(aboutMyselfInteractor);
  }
}
