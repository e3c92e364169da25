/*
 * Dagger factory that builds LauncherViewModelImpl from a single IAuthStatUseCase provider. get()
 * goes through provideInstance, which resolves the provider and calls the constructor, so every
 * call returns a new view model. create() only stores the provider, and newLauncherViewModelImpl
 * takes the use case directly.
 */
package drug.vokrug.launcher.presentation;

import dagger.internal.Factory;

import drug.vokrug.stats.IAuthStatUseCase;

import javax.inject.Provider;

public final class LauncherViewModelImpl_Factory implements Factory<LauncherViewModelImpl> {
  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public LauncherViewModelImpl_Factory(Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public LauncherViewModelImpl get() {
    return provideInstance(authStatUseCaseProvider);
  }

  public static LauncherViewModelImpl provideInstance(
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new LauncherViewModelImpl(authStatUseCaseProvider.get());
  }

  public static LauncherViewModelImpl_Factory create(
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new LauncherViewModelImpl_Factory(authStatUseCaseProvider);
  }

  public static LauncherViewModelImpl newLauncherViewModelImpl(IAuthStatUseCase authStatUseCase) {
    return new LauncherViewModelImpl(authStatUseCase);
  }
}
