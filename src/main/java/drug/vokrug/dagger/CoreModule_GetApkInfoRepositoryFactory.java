/*
 * Supplies IApkInfoRepository by taking an ApkInfoRepositoryImpl from its provider and returning
 * it through CoreModule.getApkInfoRepository. A call to get runs provideInstance, which resolves
 * the repository and calls the proxy. The proxy invokes the module method and refuses a null
 * result. Building the factory resolves nothing, because only get asks the provider.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.kgdeviceinfo.data.ApkInfoRepositoryImpl;
import drug.vokrug.kgdeviceinfo.domain.IApkInfoRepository;

import javax.inject.Provider;

public final class CoreModule_GetApkInfoRepositoryFactory implements Factory<IApkInfoRepository> {
  private final CoreModule module;

  private final Provider<ApkInfoRepositoryImpl> repositoryProvider;

  public CoreModule_GetApkInfoRepositoryFactory(CoreModule module, Provider<ApkInfoRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IApkInfoRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IApkInfoRepository provideInstance(CoreModule module, Provider<ApkInfoRepositoryImpl> repositoryProvider) {
    // The repository provider is consulted on every call, so whether results are the same object
    // depends on its scope.
    return proxyGetApkInfoRepository(module, repositoryProvider.get());
  }

  public static CoreModule_GetApkInfoRepositoryFactory create(CoreModule module, Provider<ApkInfoRepositoryImpl> repositoryProvider) {
    return new CoreModule_GetApkInfoRepositoryFactory(module, repositoryProvider);
  }

  public static IApkInfoRepository proxyGetApkInfoRepository(CoreModule instance, ApkInfoRepositoryImpl repository) {
    // A null return from the module throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.getApkInfoRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
