/*
 * Fills in the view model of an AuthAgreementBottomSheet. It pulls an IAuthAgreementBSViewModel
 * from its Provider and delegates the field write to the shared injector of the bottom sheet
 * dialog fragment base class.
 */
package com.lannetia.auth.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class AuthAgreementBottomSheet_MembersInjector implements MembersInjector<AuthAgreementBottomSheet> {
  private final Provider<IAuthAgreementBSViewModel> viewModelProvider;

  public AuthAgreementBottomSheet_MembersInjector(
      Provider<IAuthAgreementBSViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthAgreementBottomSheet> create(
      Provider<IAuthAgreementBSViewModel> viewModelProvider) {
    return new AuthAgreementBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AuthAgreementBottomSheet instance) {
    // The provider is queried on every injectMembers call, so injecting the same bottom sheet
    // again fetches the view model again rather than reusing an earlier one.
    DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
