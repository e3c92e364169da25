/*
 * Injects a PhotoConfirmFragment by taking an IPhotoConfirmViewModel from the provider and passing
 * it to the base fragment's view-model injection.
 */
package com.lannetia.camera.camerax;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotoConfirmFragment_MembersInjector implements MembersInjector<PhotoConfirmFragment> {
  private final Provider<IPhotoConfirmViewModel> viewModelProvider;

  public PhotoConfirmFragment_MembersInjector(Provider<IPhotoConfirmViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PhotoConfirmFragment> create(
      Provider<IPhotoConfirmViewModel> viewModelProvider) {
    return new PhotoConfirmFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PhotoConfirmFragment instance) {
    // Calls get on each injection, so the provider's binding decides whether fragments receive a
    // shared view model or a new one.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
