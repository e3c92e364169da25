/*
 * Supplies CurrentUserInfo by calling UserModule.provideCurrentUser directly, with no other
 * dependency, and rejects a null result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.objects.business.CurrentUserInfo;

public final class UserModule_ProvideCurrentUserFactory implements Factory<CurrentUserInfo> {
  private final UserModule module;

  public UserModule_ProvideCurrentUserFactory(UserModule module) {
    this.module = module;
  }

  /**
   * Calls the module afresh each time. Whether the same object comes back is up to the module.
   */
  @Override
  public CurrentUserInfo get() {
    return provideInstance(module);
  }

  public static CurrentUserInfo provideInstance(UserModule module) {
    return proxyProvideCurrentUser(module);
  }

  public static UserModule_ProvideCurrentUserFactory create(UserModule module) {
    return new UserModule_ProvideCurrentUserFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null.
   */
  public static CurrentUserInfo proxyProvideCurrentUser(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCurrentUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
