/*
 * Builds AddToPhotoLineUseCases objects for Dagger from two providers: a photo line repository and
 * a user use cases source. The constructor and create() only store the providers. Each get()
 * passes them to provideInstance, which resolves both and calls the constructor, so every get()
 * yields a new instance. newAddToPhotoLineUseCases skips the providers for callers that already
 * hold both dependencies.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;

import drug.vokrug.search.data.IPhotoLineRepository;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class AddToPhotoLineUseCases_Factory implements Factory<AddToPhotoLineUseCases> {
  /**
   * Held unresolved, and its get() is called once for each instance built, so whether the
   * repository is shared depends on the provider itself.
   */
  private final Provider<IPhotoLineRepository> photoLineRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public AddToPhotoLineUseCases_Factory(Provider<IPhotoLineRepository> photoLineRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.photoLineRepositoryProvider = photoLineRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public AddToPhotoLineUseCases get() {
    return provideInstance(photoLineRepositoryProvider, userUseCasesProvider);
  }

  public static AddToPhotoLineUseCases provideInstance(
      Provider<IPhotoLineRepository> photoLineRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new AddToPhotoLineUseCases(photoLineRepositoryProvider.get(), userUseCasesProvider.get());
  }

  public static AddToPhotoLineUseCases_Factory create(
      Provider<IPhotoLineRepository> photoLineRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new AddToPhotoLineUseCases_Factory(photoLineRepositoryProvider, userUseCasesProvider);
  }

  public static AddToPhotoLineUseCases newAddToPhotoLineUseCases(
      IPhotoLineRepository photoLineRepository, IUserUseCases userUseCases) {
    return new AddToPhotoLineUseCases(photoLineRepository, userUseCases);
  }
}
