/*
 * Builds AudioRepositoryImpl objects for Dagger from an IResourcesProvider supplier. get() and
 * provideInstance resolve the supplier and construct a new repository each time. create() wraps a
 * supplier in a factory, and newAudioRepositoryImpl builds directly from a resources object that
 * is already resolved.
 */
package com.lannetia.audio.player.data;

import dagger.internal.Factory;

import drug.vokrug.uikit.IResourcesProvider;

import javax.inject.Provider;

public final class AudioRepositoryImpl_Factory implements Factory<AudioRepositoryImpl> {
  /**
   * This field holds a Provider that wraps an IResourcesProvider, so it must be called once per
   * get() to reach the resources object itself.
   */
  private final Provider<IResourcesProvider> resourceProvider;

  public AudioRepositoryImpl_Factory(Provider<IResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AudioRepositoryImpl get() {
    return provideInstance(resourceProvider);
  }

  public static AudioRepositoryImpl provideInstance(
      Provider<IResourcesProvider> resourceProvider) {
    return new AudioRepositoryImpl(resourceProvider.get());
  }

  public static AudioRepositoryImpl_Factory create(
      Provider<IResourcesProvider> resourceProvider) {
    return new AudioRepositoryImpl_Factory(resourceProvider);
  }

  public static AudioRepositoryImpl newAudioRepositoryImpl(IResourcesProvider resourceProvider) {
    return new AudioRepositoryImpl(resourceProvider);
  }
}
