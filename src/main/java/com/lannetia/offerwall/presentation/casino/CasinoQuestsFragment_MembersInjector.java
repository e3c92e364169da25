/*
 * Fills the view model and IronSource offerwall navigator fields of an existing
 * CasinoQuestsFragment. injectMembers resolves the view model provider first and then the
 * navigator provider, writing each value through its static inject method. create only wraps the
 * two providers.
 */
package com.lannetia.offerwall.presentation.casino;

import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CasinoQuestsFragment_MembersInjector implements MembersInjector<CasinoQuestsFragment> {
  private final Provider<CasinoQuestsViewModel> viewModelProvider;

  private final Provider<IronSourceOfferwallNavigator> ironSourceNavigatorProvider;

  public CasinoQuestsFragment_MembersInjector(Provider<CasinoQuestsViewModel> viewModelProvider,
      Provider<IronSourceOfferwallNavigator> ironSourceNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.ironSourceNavigatorProvider = ironSourceNavigatorProvider;
  }

  public static MembersInjector<CasinoQuestsFragment> create(
      Provider<CasinoQuestsViewModel> viewModelProvider,
      Provider<IronSourceOfferwallNavigator> ironSourceNavigatorProvider) {
    return new CasinoQuestsFragment_MembersInjector(viewModelProvider, ironSourceNavigatorProvider);
  }

  @Override
  public void injectMembers(CasinoQuestsFragment instance) {
    // If the view model provider throws, the navigator field is never set, so a failed injection
    // leaves the fragment partly filled.
    injectViewModel(instance, viewModelProvider.get());
    injectIronSourceNavigator(instance, ironSourceNavigatorProvider.get());
  }

  public static void injectViewModel(CasinoQuestsFragment instance,
      CasinoQuestsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectIronSourceNavigator(CasinoQuestsFragment instance,
      IronSourceOfferwallNavigator ironSourceNavigator) {
    // Overwrites the field directly, so the field must be visible from this package.
    instance.ironSourceNavigator = ironSourceNavigator;
  }
}
