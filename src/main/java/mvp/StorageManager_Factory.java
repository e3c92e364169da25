/*
 * Dagger's factory for StorageManager, shared as one stateless instance. get, provideInstance and
 * newStorageManager each build a new StorageManager with an empty bundle map.
 */
package mvp;

import dagger.internal.Factory;

public final class StorageManager_Factory implements Factory<StorageManager> {
  private static final StorageManager_Factory INSTANCE = new StorageManager_Factory();

  @Override
  public StorageManager get() {
    return provideInstance();
  }

  public static StorageManager provideInstance() {
    return new StorageManager();
  }

  public static StorageManager_Factory create() {
    return INSTANCE;
  }

  public static StorageManager newStorageManager() {
    return new StorageManager();
  }
}
