/*
 * Provides IModerationUseCases by taking a ModerationComponent from its provider and handing it to
 * UserModule.provideModerationUseCases. Unlike an implementation-to-interface binding, the input
 * here is a component, and what the module makes of it is decided by the module method. Each get
 * runs provideInstance and then the proxy method, which refuses a null result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.moderation.IModerationUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideModerationUseCasesFactory
    implements Factory<IModerationUseCases> {
  private final UserModule module;

  /**
   * Read on every get call, so a component is requested each time this factory is asked.
   */
  private final Provider<ModerationComponent> componentProvider;

  public UserModule_ProvideModerationUseCasesFactory(
      UserModule module, Provider<ModerationComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public IModerationUseCases get() {
    return provideInstance(module, componentProvider);
  }

  public static IModerationUseCases provideInstance(
      UserModule module, Provider<ModerationComponent> componentProvider) {
    return proxyProvideModerationUseCases(module, componentProvider.get());
  }

  public static UserModule_ProvideModerationUseCasesFactory create(
      UserModule module, Provider<ModerationComponent> componentProvider) {
    return new UserModule_ProvideModerationUseCasesFactory(module, componentProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if
   * provideModerationUseCases returns null.
   */
  public static IModerationUseCases proxyProvideModerationUseCases(
      UserModule instance, ModerationComponent component) {
    return Preconditions.checkNotNull(
        instance.provideModerationUseCases(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
