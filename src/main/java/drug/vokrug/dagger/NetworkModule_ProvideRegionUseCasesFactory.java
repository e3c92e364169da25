/*
 * Provides IRegionUseCases from a RegionsComponent: the component is drawn from useCasesProvider,
 * passed to NetworkModule.provideRegionUseCases, and a null result triggers a
 * NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.system.component.RegionsComponent;
import javax.inject.Provider;

public final class NetworkModule_ProvideRegionUseCasesFactory implements Factory<IRegionUseCases> {
  private final NetworkModule module;

  /**
   * Supplies the RegionsComponent the module method takes; it is resolved only inside
   * provideInstance.
   */
  private final Provider<RegionsComponent> useCasesProvider;

  public NetworkModule_ProvideRegionUseCasesFactory(NetworkModule module, Provider<RegionsComponent> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IRegionUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IRegionUseCases provideInstance(NetworkModule module, Provider<RegionsComponent> useCasesProvider) {
    // The component must be obtained before the module call, and is obtained again on each
    // request.
    return proxyProvideRegionUseCases(module, useCasesProvider.get());
  }

  public static NetworkModule_ProvideRegionUseCasesFactory create(NetworkModule module, Provider<RegionsComponent> useCasesProvider) {
    return new NetworkModule_ProvideRegionUseCasesFactory(module, useCasesProvider);
  }

  public static IRegionUseCases proxyProvideRegionUseCases(NetworkModule instance, RegionsComponent useCases) {
    // A null from the module is rejected here with this message.
    return Preconditions.checkNotNull(
        instance.provideRegionUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
