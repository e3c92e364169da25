/*
 * Injects a LauncherFragment's members by passing a view model from the stored provider to the
 * view model injection of DaggerBaseFragment.
 */
package drug.vokrug.launcher.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class LauncherFragment_MembersInjector implements MembersInjector<LauncherFragment> {
  private final Provider<ILauncherViewModel> viewModelProvider;

  public LauncherFragment_MembersInjector(Provider<ILauncherViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LauncherFragment> create(
      Provider<ILauncherViewModel> viewModelProvider) {
    return new LauncherFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LauncherFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice fetches a
    // view model twice.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
