/*
 * Supplies an IThemesUseCases by passing a ThemesUseCases from the injected provider through
 * CoreModule.provideThemesUseCases. get calls the static provideInstance, which pulls the concrete
 * use cases and forwards them to the static proxy, which calls the module and rejects a null
 * result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.system.IThemesUseCases;
import drug.vokrug.system.ThemesUseCases;

import javax.inject.Provider;

public final class CoreModule_ProvideThemesUseCasesFactory implements Factory<IThemesUseCases> {
  private final CoreModule module;

  private final Provider<ThemesUseCases> useCasesProvider;

  public CoreModule_ProvideThemesUseCasesFactory(
      CoreModule module, Provider<ThemesUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IThemesUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IThemesUseCases provideInstance(
      CoreModule module, Provider<ThemesUseCases> useCasesProvider) {
    // The provider is consulted on each call, so this factory holds no instance between calls.
    return proxyProvideThemesUseCases(module, useCasesProvider.get());
  }

  public static CoreModule_ProvideThemesUseCasesFactory create(
      CoreModule module, Provider<ThemesUseCases> useCasesProvider) {
    return new CoreModule_ProvideThemesUseCasesFactory(module, useCasesProvider);
  }

  public static IThemesUseCases proxyProvideThemesUseCases(CoreModule instance,
      ThemesUseCases useCases) {
    // A null from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideThemesUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
