/*
 * Supplies IFriendsRepository by drawing a FriendsRepositoryImpl from repoProvider and routing it
 * through UserModule.provideFriendsRepository. The value is null-checked before it is returned.
 */
package drug.vokrug.dagger;

import com.lannetia.friends.data.FriendsRepositoryImpl;
import com.lannetia.friends.domain.IFriendsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserModule_ProvideFriendsRepositoryFactory
    implements Factory<IFriendsRepository> {
  /**
   * Final module reference used for every request.
   */
  private final UserModule module;

  /**
   * Source of the repository implementation, read on each get(). Whether instances are shared is
   * up to this provider.
   */
  private final Provider<FriendsRepositoryImpl> repoProvider;

  public UserModule_ProvideFriendsRepositoryFactory(
      UserModule module, Provider<FriendsRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IFriendsRepository get() {
    return provideInstance(module, repoProvider);
  }

  /**
   * Static counterpart of get() that takes its inputs as explicit arguments.
   */
  public static IFriendsRepository provideInstance(
      UserModule module, Provider<FriendsRepositoryImpl> repoProvider) {
    return proxyProvideFriendsRepository(module, repoProvider.get());
  }

  public static UserModule_ProvideFriendsRepositoryFactory create(
      UserModule module, Provider<FriendsRepositoryImpl> repoProvider) {
    return new UserModule_ProvideFriendsRepositoryFactory(module, repoProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module yields null.
   */
  public static IFriendsRepository proxyProvideFriendsRepository(
      UserModule instance, FriendsRepositoryImpl repo) {
    return Preconditions.checkNotNull(
        instance.provideFriendsRepository(repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
