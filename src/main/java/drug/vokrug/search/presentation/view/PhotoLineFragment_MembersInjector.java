/*
 * Supplies PhotoLineFragment with IPhotoLineUseCases and IUserUseCases. The providers are stored
 * at construction, and injectMembers reads one value from each, photo-line use cases first and
 * user use cases second. Each value is written through a static setter that assigns the fragment's
 * field.
 */
package drug.vokrug.search.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.search.domain.IPhotoLineUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class PhotoLineFragment_MembersInjector implements MembersInjector<PhotoLineFragment> {
  private final Provider<IPhotoLineUseCases> photoLineUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public PhotoLineFragment_MembersInjector(
      Provider<IPhotoLineUseCases> photoLineUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.photoLineUseCasesProvider = photoLineUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  public static MembersInjector<PhotoLineFragment> create(
      Provider<IPhotoLineUseCases> photoLineUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new PhotoLineFragment_MembersInjector(photoLineUseCasesProvider, userUseCasesProvider);
  }

  /**
   * Nothing is rolled back if a step fails. If the first provider throws, neither field is
   * written; if the second throws, only photoLineUseCases has been set.
   */
  @Override
  public void injectMembers(PhotoLineFragment instance) {
    injectPhotoLineUseCases(instance, photoLineUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
  }

  public static void injectPhotoLineUseCases(
      PhotoLineFragment instance, IPhotoLineUseCases photoLineUseCases) {
    instance.photoLineUseCases = photoLineUseCases;
  }

  public static void injectUserUseCases(
      PhotoLineFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }
}
