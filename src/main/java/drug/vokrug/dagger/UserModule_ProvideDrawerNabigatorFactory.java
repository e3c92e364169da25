/*
 * Produces IDrawerNavigator by fetching a DrawerNavigator from its provider and passing it to
 * UserModule.provideDrawerNabigator. It returns the module's result after a null check.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerNavigator;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideDrawerNabigatorFactory implements Factory<IDrawerNavigator> {
  /**
   * A fixed module instance whose provide method maps the implementation to the interface.
   */
  private final UserModule module;

  /**
   * Supplier of the concrete DrawerNavigator, read on every get().
   */
  private final Provider<DrawerNavigator> navigatorProvider;

  public UserModule_ProvideDrawerNabigatorFactory(
      UserModule module, Provider<DrawerNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Runs the full chain each time and keeps no result.
   */
  @Override
  public IDrawerNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IDrawerNavigator provideInstance(
      UserModule module, Provider<DrawerNavigator> navigatorProvider) {
    return proxyProvideDrawerNabigator(module, navigatorProvider.get());
  }

  /**
   * Static factory method that stores both arguments without resolving anything.
   */
  public static UserModule_ProvideDrawerNabigatorFactory create(
      UserModule module, Provider<DrawerNavigator> navigatorProvider) {
    return new UserModule_ProvideDrawerNabigatorFactory(module, navigatorProvider);
  }

  /**
   * A null from the module triggers a NullPointerException with the message shown.
   */
  public static IDrawerNavigator proxyProvideDrawerNabigator(
      UserModule instance, DrawerNavigator navigator) {
    return Preconditions.checkNotNull(
        instance.provideDrawerNabigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
