/*
 * Supplies an IUserNavigator to Dagger by taking a UserNavigator from its provider and passing it
 * to UserModule.provideIUserNavigator. get, provideInstance and proxyProvideIUserNavigator form
 * one chain, each handing off to the next, and create is the static way to build the factory.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.navigation.UserNavigator;
import drug.vokrug.user.IUserNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideIUserNavigatorFactory implements Factory<IUserNavigator> {
  private final UserModule module;

  /**
   * Queried again on every get call and nothing is kept here, so whether the same navigator comes
   * back depends on how this provider is bound.
   */
  private final Provider<UserNavigator> navigatorProvider;

  public UserModule_ProvideIUserNavigatorFactory(
      UserModule module, Provider<UserNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IUserNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IUserNavigator provideInstance(
      UserModule module, Provider<UserNavigator> navigatorProvider) {
    return proxyProvideIUserNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIUserNavigatorFactory create(
      UserModule module, Provider<UserNavigator> navigatorProvider) {
    return new UserModule_ProvideIUserNavigatorFactory(module, navigatorProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if the module
   * method returns null.
   */
  public static IUserNavigator proxyProvideIUserNavigator(
      UserModule instance, UserNavigator navigator) {
    return Preconditions.checkNotNull(
        instance.provideIUserNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
