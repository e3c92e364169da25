/*
 * Supplies SystemSettingsNavigatorImpl objects, which have no dependencies, through a single
 * shared factory whose get() builds a new navigator on each call.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

public final class SystemSettingsNavigatorImpl_Factory implements Factory<SystemSettingsNavigatorImpl> {
  private static final SystemSettingsNavigatorImpl_Factory INSTANCE = new SystemSettingsNavigatorImpl_Factory();

  @Override
  public SystemSettingsNavigatorImpl get() {
    return provideInstance();
  }

  public static SystemSettingsNavigatorImpl provideInstance() {
    return new SystemSettingsNavigatorImpl();
  }

  /**
   * Returns the same eagerly created factory every time, since it holds no state tied to any
   * provider.
   */
  public static SystemSettingsNavigatorImpl_Factory create() {
    return INSTANCE;
  }

  public static SystemSettingsNavigatorImpl newSystemSettingsNavigatorImpl() {
    return new SystemSettingsNavigatorImpl();
  }
}
