/*
 * Builds the IDeepLinkUseCases binding: the DeepLinkUseCasesImpl from the provider goes to
 * CoreModule.getDeepLinkUseCases, and that method's return value is handed out. Each get repeats
 * the whole chain of provider, module method and null check. Whether callers share one instance
 * therefore depends on the provider and the module, not on this class.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.deeplinks.domain.DeepLinkUseCasesImpl;
import javax.inject.Provider;

public final class CoreModule_GetDeepLinkUseCasesFactory implements Factory<IDeepLinkUseCases> {
  private final CoreModule module;

  private final Provider<DeepLinkUseCasesImpl> deepLinkUseCasesProvider;

  public CoreModule_GetDeepLinkUseCasesFactory(CoreModule module, Provider<DeepLinkUseCasesImpl> deepLinkUseCasesProvider) {
    this.module = module;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  @Override
  public IDeepLinkUseCases get() {
    return provideInstance(module, deepLinkUseCasesProvider);
  }

  public static IDeepLinkUseCases provideInstance(CoreModule module, Provider<DeepLinkUseCasesImpl> deepLinkUseCasesProvider) {
    return proxyGetDeepLinkUseCases(module, deepLinkUseCasesProvider.get());
  }

  public static CoreModule_GetDeepLinkUseCasesFactory create(CoreModule module, Provider<DeepLinkUseCasesImpl> deepLinkUseCasesProvider) {
    return new CoreModule_GetDeepLinkUseCasesFactory(module, deepLinkUseCasesProvider);
  }

  public static IDeepLinkUseCases proxyGetDeepLinkUseCases(CoreModule instance, DeepLinkUseCasesImpl deepLinkUseCases) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null; a non-null result passes through unchanged.
    return Preconditions.checkNotNull(
        instance.getDeepLinkUseCases(deepLinkUseCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
