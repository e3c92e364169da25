/*
 * Supplies the DVApplication returned by CoreModule.provideApplication, failing with a
 * NullPointerException through Dagger's Preconditions check if that method returns null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.app.DVApplication;

public final class CoreModule_ProvideApplicationFactory implements Factory<DVApplication> {
  private final CoreModule module;

  public CoreModule_ProvideApplicationFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public DVApplication get() {
    // Delegates to the static path so get() and static callers share one null check.
    return provideInstance(module);
  }

  public static DVApplication provideInstance(CoreModule module) {
    return proxyProvideApplication(module);
  }

  public static CoreModule_ProvideApplicationFactory create(CoreModule module) {
    return new CoreModule_ProvideApplicationFactory(module);
  }

  public static DVApplication proxyProvideApplication(CoreModule instance) {
    // The message is fixed; a null result is never returned to the caller.
    return Preconditions.checkNotNull(
        instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
