/*
 * Supplies a ReadWriteLock from UserModule.provideDataLock. It takes no other dependency and fails
 * on a null result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.locks.ReadWriteLock;

public final class UserModule_ProvideDataLockFactory implements Factory<ReadWriteLock> {
  private final UserModule module;

  public UserModule_ProvideDataLockFactory(UserModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again. Whether callers share one lock depends on what the module
   * returns.
   */
  @Override
  public ReadWriteLock get() {
    return provideInstance(module);
  }

  public static ReadWriteLock provideInstance(UserModule module) {
    return proxyProvideDataLock(module);
  }

  public static UserModule_ProvideDataLockFactory create(UserModule module) {
    return new UserModule_ProvideDataLockFactory(module);
  }

  /**
   * Throws a NullPointerException if the module hands back null.
   */
  public static ReadWriteLock proxyProvideDataLock(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDataLock(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
