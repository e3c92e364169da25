/*
 * Injects an IUserUseCases value into AddToPhotoLineSuccessFragment. injectMembers pulls one value
 * from the stored provider and passes it to the static setter, which assigns the fragment's
 * userUseCases field directly.
 */
package drug.vokrug.search.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class AddToPhotoLineSuccessFragment_MembersInjector implements MembersInjector<AddToPhotoLineSuccessFragment> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  public AddToPhotoLineSuccessFragment_MembersInjector(
      Provider<IUserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  public static MembersInjector<AddToPhotoLineSuccessFragment> create(
      Provider<IUserUseCases> userUseCasesProvider) {
    return new AddToPhotoLineSuccessFragment_MembersInjector(userUseCasesProvider);
  }

  /**
   * The provider is asked on every call, so injecting the same fragment twice replaces the field
   * with whatever the provider returns next.
   */
  @Override
  public void injectMembers(AddToPhotoLineSuccessFragment instance) {
    injectUserUseCases(instance, userUseCasesProvider.get());
  }

  public static void injectUserUseCases(
      AddToPhotoLineSuccessFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }
}
