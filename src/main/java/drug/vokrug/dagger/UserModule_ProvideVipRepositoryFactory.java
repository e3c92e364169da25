/*
 * Yields the IVipRepository binding. It sends a VipRepositoryImpl from repoProvider through
 * UserModule.provideVipRepository and null-checks what comes back.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.vip.data.VipRepositoryImpl;
import drug.vokrug.activity.vip.domain.IVipRepository;
import javax.inject.Provider;

public final class UserModule_ProvideVipRepositoryFactory implements Factory<IVipRepository> {
  private final UserModule module;

  /**
   * Fetched from on every call to get(), so the factory adds no caching of its own.
   */
  private final Provider<VipRepositoryImpl> repoProvider;

  public UserModule_ProvideVipRepositoryFactory(
      UserModule module, Provider<VipRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IVipRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static IVipRepository provideInstance(
      UserModule module, Provider<VipRepositoryImpl> repoProvider) {
    // The provider lookup happens first, and its result is the only argument passed to the module
    // method.
    return proxyProvideVipRepository(module, repoProvider.get());
  }

  public static UserModule_ProvideVipRepositoryFactory create(
      UserModule module, Provider<VipRepositoryImpl> repoProvider) {
    return new UserModule_ProvideVipRepositoryFactory(module, repoProvider);
  }

  public static IVipRepository proxyProvideVipRepository(
      UserModule instance, VipRepositoryImpl repo) {
    // A null here means the module broke its non-@Nullable contract, which is reported as a
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideVipRepository(repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
