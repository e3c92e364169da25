/*
 * Provides ITextUseCases by resolving TextUseCases from its provider on each get() and converting
 * it through UtilsNetworkModule's provide method, and fails on a null result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.text.domain.TextUseCases;

import javax.inject.Provider;

public final class UtilsNetworkModule_ProvideITextUseCases$utils_frimMarketReleaseFactory implements Factory<ITextUseCases> {
  private final UtilsNetworkModule module;

  /**
   * Stored unresolved; the TextUseCases instance is fetched only when get() or provideInstance
   * runs, once per call.
   */
  private final Provider<TextUseCases> textUseCasesProvider;

  public UtilsNetworkModule_ProvideITextUseCases$utils_frimMarketReleaseFactory(
      UtilsNetworkModule module, Provider<TextUseCases> textUseCasesProvider) {
    this.module = module;
    this.textUseCasesProvider = textUseCasesProvider;
  }

  @Override
  public ITextUseCases get() {
    return provideInstance(module, textUseCasesProvider);
  }

  public static ITextUseCases provideInstance(UtilsNetworkModule module,
      Provider<TextUseCases> textUseCasesProvider) {
    return proxyProvideITextUseCases$utils_frimMarketRelease(module, textUseCasesProvider.get());
  }

  public static UtilsNetworkModule_ProvideITextUseCases$utils_frimMarketReleaseFactory create(
      UtilsNetworkModule module, Provider<TextUseCases> textUseCasesProvider) {
    // Equivalent to the public constructor; it stores both arguments without checking them for
    // null.
    return new UtilsNetworkModule_ProvideITextUseCases$utils_frimMarketReleaseFactory(module, textUseCasesProvider);
  }

  public static ITextUseCases proxyProvideITextUseCases$utils_frimMarketRelease(
      UtilsNetworkModule instance, TextUseCases textUseCases) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideITextUseCases$utils_frimMarketRelease(textUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
