/*
 * Supplies ISmilesComponent by handing the SmilesComponent from its provider to
 * CoreModule.getISmilesComponent. Each get fetches from the provider, calls the module method and
 * checks its result, in that order. Nothing is stored besides the module and the provider.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.emoticon.SmilesComponent;
import javax.inject.Provider;

public final class CoreModule_GetISmilesComponentFactory implements Factory<ISmilesComponent> {
  private final CoreModule module;

  private final Provider<SmilesComponent> smilesComponentProvider;

  public CoreModule_GetISmilesComponentFactory(CoreModule module, Provider<SmilesComponent> smilesComponentProvider) {
    this.module = module;
    this.smilesComponentProvider = smilesComponentProvider;
  }

  @Override
  public ISmilesComponent get() {
    return provideInstance(module, smilesComponentProvider);
  }

  public static ISmilesComponent provideInstance(CoreModule module, Provider<SmilesComponent> smilesComponentProvider) {
    return proxyGetISmilesComponent(module, smilesComponentProvider.get());
  }

  /**
   * Stores the inputs only; the provider is first asked when get runs.
   */
  public static CoreModule_GetISmilesComponentFactory create(CoreModule module, Provider<SmilesComponent> smilesComponentProvider) {
    return new CoreModule_GetISmilesComponentFactory(module, smilesComponentProvider);
  }

  public static ISmilesComponent proxyGetISmilesComponent(CoreModule instance, SmilesComponent smilesComponent) {
    // A null result from getISmilesComponent ends in NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.getISmilesComponent(smilesComponent),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
