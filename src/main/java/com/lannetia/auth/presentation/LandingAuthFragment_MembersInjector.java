/*
 * Sets the viewModel field of LandingAuthFragment from a provider of IAuthLandingViewModel.
 * injectMembers resolves the provider once per call and hands the result to the static
 * injectViewModel, which assigns it directly. Because of that direct assignment, the field cannot
 * be private.
 */
package com.lannetia.auth.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingAuthFragment_MembersInjector implements MembersInjector<LandingAuthFragment> {
  private final Provider<IAuthLandingViewModel> viewModelProvider;

  public LandingAuthFragment_MembersInjector(Provider<IAuthLandingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LandingAuthFragment> create(
      Provider<IAuthLandingViewModel> viewModelProvider) {
    return new LandingAuthFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LandingAuthFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LandingAuthFragment instance, IAuthLandingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
