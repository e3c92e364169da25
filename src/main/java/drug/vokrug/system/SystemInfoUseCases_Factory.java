/*
 * Provides SystemInfoUseCases objects, whose constructor takes no arguments.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

public final class SystemInfoUseCases_Factory implements Factory<SystemInfoUseCases> {
  /**
   * The factory is stateless, so create hands out this one instance. get still returns a new
   * SystemInfoUseCases on each call.
   */
  private static final SystemInfoUseCases_Factory INSTANCE = new SystemInfoUseCases_Factory();

  @Override
  public SystemInfoUseCases get() {
    return provideInstance();
  }

  public static SystemInfoUseCases provideInstance() {
    return new SystemInfoUseCases();
  }

  public static SystemInfoUseCases_Factory create() {
    return INSTANCE;
  }

  public static SystemInfoUseCases newSystemInfoUseCases() {
    return new SystemInfoUseCases();
  }
}
