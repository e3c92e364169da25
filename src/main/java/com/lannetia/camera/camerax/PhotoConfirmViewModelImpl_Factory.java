/*
 * Supplies PhotoConfirmViewModelImpl instances for Dagger from a provider of IResourcesProvider.
 * get delegates to provideInstance, which asks the provider for a resources object and passes it
 * to the constructor. create wraps a provider in a factory, and newPhotoConfirmViewModelImpl
 * builds directly from an object already in hand.
 */
package com.lannetia.camera.camerax;

import dagger.internal.Factory;

import drug.vokrug.uikit.IResourcesProvider;

import javax.inject.Provider;

public final class PhotoConfirmViewModelImpl_Factory implements Factory<PhotoConfirmViewModelImpl> {
  private final Provider<IResourcesProvider> resourcesProvider;

  public PhotoConfirmViewModelImpl_Factory(Provider<IResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PhotoConfirmViewModelImpl get() {
    // Each call constructs a new view model; this factory keeps no instance.
    return provideInstance(resourcesProvider);
  }

  public static PhotoConfirmViewModelImpl provideInstance(
      Provider<IResourcesProvider> resourcesProvider) {
    return new PhotoConfirmViewModelImpl(resourcesProvider.get());
  }

  public static PhotoConfirmViewModelImpl_Factory create(
      Provider<IResourcesProvider> resourcesProvider) {
    return new PhotoConfirmViewModelImpl_Factory(resourcesProvider);
  }

  /**
   * Takes the dependency itself rather than a provider, so no provider lookup happens.
   */
  public static PhotoConfirmViewModelImpl newPhotoConfirmViewModelImpl(
      IResourcesProvider resourcesProvider) {
    return new PhotoConfirmViewModelImpl(resourcesProvider);
  }
}
