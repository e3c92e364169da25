/*
 * Injects an ISocialAuthViewModel into SocialAuthFragment, resolving the provider on each
 * injectMembers call. The assignment is delegated to
 * DaggerBaseFragment_MembersInjector.injectViewModel, so the receiving member is whatever that
 * shared helper sets. This class declares no injection method of its own.
 */
package com.lannetia.auth.presentation;

import com.lannetia.auth.social.presentation.ISocialAuthViewModel;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SocialAuthFragment_MembersInjector implements MembersInjector<SocialAuthFragment> {
  private final Provider<ISocialAuthViewModel> viewModelProvider;

  public SocialAuthFragment_MembersInjector(Provider<ISocialAuthViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SocialAuthFragment> create(
      Provider<ISocialAuthViewModel> viewModelProvider) {
    return new SocialAuthFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SocialAuthFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
