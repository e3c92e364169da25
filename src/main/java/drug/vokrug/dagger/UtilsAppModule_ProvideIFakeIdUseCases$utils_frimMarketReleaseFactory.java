/*
 * Supplies an IFakeIdUseCases to the injection graph by resolving a FakeIdUseCases from its
 * provider and passing it through UtilsAppModule's provide method. get() calls provideInstance,
 * which resolves the dependency and hands it to the static proxy method, where a null result from
 * the module becomes an exception.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.fakeIds.FakeIdUseCases;
import drug.vokrug.fakeIds.IFakeIdUseCases;

import javax.inject.Provider;

public final class UtilsAppModule_ProvideIFakeIdUseCases$utils_frimMarketReleaseFactory implements Factory<IFakeIdUseCases> {
  private final UtilsAppModule module;

  private final Provider<FakeIdUseCases> fakeIdUseCasesProvider;

  public UtilsAppModule_ProvideIFakeIdUseCases$utils_frimMarketReleaseFactory(
      UtilsAppModule module, Provider<FakeIdUseCases> fakeIdUseCasesProvider) {
    this.module = module;
    this.fakeIdUseCasesProvider = fakeIdUseCasesProvider;
  }

  @Override
  public IFakeIdUseCases get() {
    return provideInstance(module, fakeIdUseCasesProvider);
  }

  public static IFakeIdUseCases provideInstance(UtilsAppModule module,
      Provider<FakeIdUseCases> fakeIdUseCasesProvider) {
    // The provider is asked on every call and nothing is cached here, so whether each get() sees a
    // new FakeIdUseCases depends on that provider's scope.
    return proxyProvideIFakeIdUseCases$utils_frimMarketRelease(module, fakeIdUseCasesProvider.get());
  }

  public static UtilsAppModule_ProvideIFakeIdUseCases$utils_frimMarketReleaseFactory create(
      UtilsAppModule module, Provider<FakeIdUseCases> fakeIdUseCasesProvider) {
    return new UtilsAppModule_ProvideIFakeIdUseCases$utils_frimMarketReleaseFactory(module, fakeIdUseCasesProvider);
  }

  public static IFakeIdUseCases proxyProvideIFakeIdUseCases$utils_frimMarketRelease(
      UtilsAppModule instance, FakeIdUseCases fakeIdUseCases) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a null value never reaches the caller.
    return Preconditions.checkNotNull(instance.provideIFakeIdUseCases$utils_frimMarketRelease(fakeIdUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
