/*
 * Injects the view model into RewardedActionLoadingFragment by handing the value from its provider
 * to the injector of the DaggerDialogFragment base type.
 */
package com.lannetia.ads.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class RewardedActionLoadingFragment_MembersInjector implements MembersInjector<RewardedActionLoadingFragment> {
  private final Provider<IRewardedActionLoadingViewModel> viewModelProvider;

  public RewardedActionLoadingFragment_MembersInjector(
      Provider<IRewardedActionLoadingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RewardedActionLoadingFragment> create(
      Provider<IRewardedActionLoadingViewModel> viewModelProvider) {
    return new RewardedActionLoadingFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RewardedActionLoadingFragment instance) {
    // The provider is queried on every injectMembers call, so repeated injection gets whatever
    // that provider returns each time, not a stored value.
    DaggerDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
