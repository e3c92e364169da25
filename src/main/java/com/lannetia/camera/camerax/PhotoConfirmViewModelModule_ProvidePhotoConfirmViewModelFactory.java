/*
 * Supplies an IPhotoConfirmViewModel to Dagger by delegating to
 * PhotoConfirmViewModelModule.providePhotoConfirmViewModel. On each get() call it takes a fresh
 * fragment and view-model factory from the two providers and passes them, with the stored module,
 * to that method. A null result is rejected. The static create, provideInstance and proxy methods
 * let callers build the factory, or run the same steps without holding an instance.
 */
package com.lannetia.camera.camerax;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory implements Factory<IPhotoConfirmViewModel> {
  private final PhotoConfirmViewModelModule module;

  private final Provider<PhotoConfirmFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<PhotoConfirmViewModelImpl>> factoryProvider;

  public PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory(
      PhotoConfirmViewModelModule module, Provider<PhotoConfirmFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PhotoConfirmViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IPhotoConfirmViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  /**
   * Resolves both providers at call time, so each call uses whatever fragment and factory instance
   * the providers hand out at that moment.
   */
  public static IPhotoConfirmViewModel provideInstance(PhotoConfirmViewModelModule module,
      Provider<PhotoConfirmFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PhotoConfirmViewModelImpl>> factoryProvider) {
    return proxyProvidePhotoConfirmViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory create(
      PhotoConfirmViewModelModule module, Provider<PhotoConfirmFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PhotoConfirmViewModelImpl>> factoryProvider) {
    return new PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IPhotoConfirmViewModel proxyProvidePhotoConfirmViewModel(
      PhotoConfirmViewModelModule instance, PhotoConfirmFragment fragment,
      DaggerViewModelFactory<PhotoConfirmViewModelImpl> factory) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(instance.providePhotoConfirmViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
