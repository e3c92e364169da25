/*
 * Supplies IHardwareInfoUseCases by passing a HardwareInfo from hardwareInfoProvider to
 * CoreModule.getHardwareInfoUseCases. Every get goes through provideInstance and
 * proxyGetHardwareInfoUseCases, fetching from the provider and calling the module each time. The
 * factory holds no instance of its own.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.system.HardwareInfo;
import drug.vokrug.system.IHardwareInfoUseCases;
import javax.inject.Provider;

public final class CoreModule_GetHardwareInfoUseCasesFactory implements Factory<IHardwareInfoUseCases> {
  private final CoreModule module;

  private final Provider<HardwareInfo> hardwareInfoProvider;

  public CoreModule_GetHardwareInfoUseCasesFactory(CoreModule module, Provider<HardwareInfo> hardwareInfoProvider) {
    this.module = module;
    this.hardwareInfoProvider = hardwareInfoProvider;
  }

  @Override
  public IHardwareInfoUseCases get() {
    return provideInstance(module, hardwareInfoProvider);
  }

  public static IHardwareInfoUseCases provideInstance(CoreModule module, Provider<HardwareInfo> hardwareInfoProvider) {
    // One provider fetch per call; the HardwareInfo is used only as the module method's argument.
    return proxyGetHardwareInfoUseCases(module, hardwareInfoProvider.get());
  }

  public static CoreModule_GetHardwareInfoUseCasesFactory create(CoreModule module, Provider<HardwareInfo> hardwareInfoProvider) {
    return new CoreModule_GetHardwareInfoUseCasesFactory(module, hardwareInfoProvider);
  }

  public static IHardwareInfoUseCases proxyGetHardwareInfoUseCases(CoreModule instance, HardwareInfo hardwareInfo) {
    // Null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.getHardwareInfoUseCases(hardwareInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
