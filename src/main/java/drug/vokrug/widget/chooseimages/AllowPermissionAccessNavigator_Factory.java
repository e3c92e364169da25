/*
 * Dagger factory for AllowPermissionAccessNavigator. It has no dependencies, so one shared factory
 * instance serves every request, and each get builds a fresh navigator with the no-argument
 * constructor.
 */
package drug.vokrug.widget.chooseimages;

import dagger.internal.Factory;

public final class AllowPermissionAccessNavigator_Factory implements Factory<AllowPermissionAccessNavigator> {
  private static final AllowPermissionAccessNavigator_Factory INSTANCE = new AllowPermissionAccessNavigator_Factory();

  @Override
  public AllowPermissionAccessNavigator get() {
    return provideInstance();
  }

  public static AllowPermissionAccessNavigator provideInstance() {
    return new AllowPermissionAccessNavigator();
  }

  public static AllowPermissionAccessNavigator_Factory create() {
    return INSTANCE;
  }

  public static AllowPermissionAccessNavigator newAllowPermissionAccessNavigator() {
    return new AllowPermissionAccessNavigator();
  }
}
