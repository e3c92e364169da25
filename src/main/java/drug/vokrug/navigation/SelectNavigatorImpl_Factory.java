/*
 * Creates SelectNavigatorImpl objects around user use cases; get() resolves the stored provider
 * and constructs a new navigator. The static create() and newSelectNavigatorImpl let callers build
 * a factory or a navigator without going through Dagger.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class SelectNavigatorImpl_Factory implements Factory<SelectNavigatorImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  public SelectNavigatorImpl_Factory(Provider<IUserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public SelectNavigatorImpl get() {
    return provideInstance(userUseCasesProvider);
  }

  public static SelectNavigatorImpl provideInstance(
      Provider<IUserUseCases> userUseCasesProvider) {
    // One provider lookup per call, and a new navigator every time.
    return new SelectNavigatorImpl(userUseCasesProvider.get());
  }

  public static SelectNavigatorImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider) {
    return new SelectNavigatorImpl_Factory(userUseCasesProvider);
  }

  public static SelectNavigatorImpl newSelectNavigatorImpl(IUserUseCases userUseCases) {
    return new SelectNavigatorImpl(userUseCases);
  }
}
