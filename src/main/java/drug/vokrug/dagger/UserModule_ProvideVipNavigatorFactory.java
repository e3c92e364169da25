/*
 * Provides IVipNavigator. A VipNavigatorImpl from navigatorProvider goes through
 * UserModule.provideVipNavigator, and the result is returned once it is confirmed non-null. Both
 * fields are final and set only in the constructor.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.vip.VipNavigatorImpl;
import drug.vokrug.vip.IVipNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideVipNavigatorFactory implements Factory<IVipNavigator> {
  private final UserModule module;

  /**
   * Each get() pulls from here before calling the module.
   */
  private final Provider<VipNavigatorImpl> navigatorProvider;

  public UserModule_ProvideVipNavigatorFactory(
      UserModule module, Provider<VipNavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IVipNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  /**
   * Does the real work of get() statically. get() just forwards its two fields.
   */
  public static IVipNavigator provideInstance(
      UserModule module, Provider<VipNavigatorImpl> navigatorProvider) {
    return proxyProvideVipNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideVipNavigatorFactory create(
      UserModule module, Provider<VipNavigatorImpl> navigatorProvider) {
    return new UserModule_ProvideVipNavigatorFactory(module, navigatorProvider);
  }

  public static IVipNavigator proxyProvideVipNavigator(
      UserModule instance, VipNavigatorImpl navigator) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideVipNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
