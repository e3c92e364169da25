/*
 * Dagger's factory for DataProviderManager, which has no dependencies. One stateless factory
 * instance is shared, and get, provideInstance and newDataProviderManager each return a fresh
 * instance.
 */
package mvp;

import dagger.internal.Factory;

public final class DataProviderManager_Factory implements Factory<DataProviderManager> {
  private static final DataProviderManager_Factory INSTANCE = new DataProviderManager_Factory();

  @Override
  public DataProviderManager get() {
    return provideInstance();
  }

  public static DataProviderManager provideInstance() {
    return new DataProviderManager();
  }

  public static DataProviderManager_Factory create() {
    return INSTANCE;
  }

  public static DataProviderManager newDataProviderManager() {
    return new DataProviderManager();
  }
}
