/*
 * Dagger's factory for PresenterManager, shared as one stateless instance. get, provideInstance
 * and newPresenterManager each build a new PresenterManager with its own empty presenter map.
 */
package mvp;

import dagger.internal.Factory;

public final class PresenterManager_Factory implements Factory<PresenterManager> {
  private static final PresenterManager_Factory INSTANCE = new PresenterManager_Factory();

  @Override
  public PresenterManager get() {
    return provideInstance();
  }

  public static PresenterManager provideInstance() {
    return new PresenterManager();
  }

  public static PresenterManager_Factory create() {
    return INSTANCE;
  }

  public static PresenterManager newPresenterManager() {
    return new PresenterManager();
  }
}
