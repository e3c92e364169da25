/*
 * Provides ISymbolFilterUseCases by passing the SymbolFilterUseCases from its provider to
 * UserModule.provideISymbolFilterUseCases. The factory keeps the module and provider, and get
 * sends them through provideInstance. provideInstance resolves the use cases and then calls the
 * proxy. The proxy checks that the module did not return null before handing the result back.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.symbolfilter.domain.SymbolFilterUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideISymbolFilterUseCasesFactory
    implements Factory<ISymbolFilterUseCases> {
  private final UserModule module;

  /**
   * Typed as the concrete SymbolFilterUseCases; the interface type is what get returns.
   */
  private final Provider<SymbolFilterUseCases> symbolFilterUseCasesProvider;

  public UserModule_ProvideISymbolFilterUseCasesFactory(
      UserModule module, Provider<SymbolFilterUseCases> symbolFilterUseCasesProvider) {
    this.module = module;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
  }

  @Override
  public ISymbolFilterUseCases get() {
    // Each call repeats the lookup; no result is cached in this factory.
    return provideInstance(module, symbolFilterUseCasesProvider);
  }

  public static ISymbolFilterUseCases provideInstance(
      UserModule module, Provider<SymbolFilterUseCases> symbolFilterUseCasesProvider) {
    return proxyProvideISymbolFilterUseCases(module, symbolFilterUseCasesProvider.get());
  }

  public static UserModule_ProvideISymbolFilterUseCasesFactory create(
      UserModule module, Provider<SymbolFilterUseCases> symbolFilterUseCasesProvider) {
    return new UserModule_ProvideISymbolFilterUseCasesFactory(module, symbolFilterUseCasesProvider);
  }

  public static ISymbolFilterUseCases proxyProvideISymbolFilterUseCases(
      UserModule instance, SymbolFilterUseCases symbolFilterUseCases) {
    return Preconditions.checkNotNull(
        instance.provideISymbolFilterUseCases(symbolFilterUseCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
