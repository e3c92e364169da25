/*
 * Turns a BuildInfoProviderImpl, taken from providerProvider, into the IBuildInfoProvider that
 * CoreModule.getBuildInfoProvider returns. get delegates to the static provideInstance, which
 * fetches the implementation on every call and passes it through proxyGetBuildInfoProvider. No
 * result is kept between calls.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.buildconfig.BuildInfoProviderImpl;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import javax.inject.Provider;

public final class CoreModule_GetBuildInfoProviderFactory implements Factory<IBuildInfoProvider> {
  private final CoreModule module;

  private final Provider<BuildInfoProviderImpl> providerProvider;

  public CoreModule_GetBuildInfoProviderFactory(CoreModule module, Provider<BuildInfoProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IBuildInfoProvider get() {
    return provideInstance(module, providerProvider);
  }

  /**
   * Being static, this can be called without a factory instance; it still ends in the proxy's null
   * check.
   */
  public static IBuildInfoProvider provideInstance(CoreModule module, Provider<BuildInfoProviderImpl> providerProvider) {
    return proxyGetBuildInfoProvider(module, providerProvider.get());
  }

  public static CoreModule_GetBuildInfoProviderFactory create(CoreModule module, Provider<BuildInfoProviderImpl> providerProvider) {
    return new CoreModule_GetBuildInfoProviderFactory(module, providerProvider);
  }

  public static IBuildInfoProvider proxyGetBuildInfoProvider(CoreModule instance, BuildInfoProviderImpl provider) {
    // A null module result throws NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNull(
        instance.getBuildInfoProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
