/*
 * Supplies IShortcutUseCases by handing the ShortcutComponent from shortcutComponentProvider to
 * CoreModule.getShortcutUseCases. On each get, provideInstance fetches the component and the proxy
 * method calls the module and checks its return value. No instance is held between calls.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.component.ShortcutComponent;
import javax.inject.Provider;

public final class CoreModule_GetShortcutUseCasesFactory implements Factory<IShortcutUseCases> {
  private final CoreModule module;

  private final Provider<ShortcutComponent> shortcutComponentProvider;

  public CoreModule_GetShortcutUseCasesFactory(CoreModule module, Provider<ShortcutComponent> shortcutComponentProvider) {
    this.module = module;
    this.shortcutComponentProvider = shortcutComponentProvider;
  }

  @Override
  public IShortcutUseCases get() {
    return provideInstance(module, shortcutComponentProvider);
  }

  /**
   * One provider fetch per call; the component is used only as the module method's argument.
   */
  public static IShortcutUseCases provideInstance(CoreModule module, Provider<ShortcutComponent> shortcutComponentProvider) {
    return proxyGetShortcutUseCases(module, shortcutComponentProvider.get());
  }

  public static CoreModule_GetShortcutUseCasesFactory create(CoreModule module, Provider<ShortcutComponent> shortcutComponentProvider) {
    return new CoreModule_GetShortcutUseCasesFactory(module, shortcutComponentProvider);
  }

  public static IShortcutUseCases proxyGetShortcutUseCases(CoreModule instance, ShortcutComponent shortcutComponent) {
    // Throws NullPointerException with the message below when the module method returns null.
    return Preconditions.checkNotNull(
        instance.getShortcutUseCases(shortcutComponent),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
