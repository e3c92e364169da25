/*
 * Fills in the view model field of an AcceptAgreementAuthFragment. It pulls an
 * IAcceptAgreementViewModel from its Provider and delegates the field write to the shared injector
 * of the base fragment class.
 */
package com.lannetia.auth.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class AcceptAgreementAuthFragment_MembersInjector implements MembersInjector<AcceptAgreementAuthFragment> {
  private final Provider<IAcceptAgreementViewModel> viewModelProvider;

  public AcceptAgreementAuthFragment_MembersInjector(Provider<IAcceptAgreementViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AcceptAgreementAuthFragment> create(
      Provider<IAcceptAgreementViewModel> viewModelProvider) {
    return new AcceptAgreementAuthFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AcceptAgreementAuthFragment instance) {
    // The provider is queried on every injectMembers call, so injecting the same fragment twice
    // fetches the view model again rather than reusing an earlier one.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
