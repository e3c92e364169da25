/*
 * Resolves the ISearchIteratorUseCases binding by passing a SearchIteratorUseCasesImpl from the
 * injected provider through UserModule.provideSearchIteratorUseCases. Control runs from get() to
 * provideInstance to the proxy method, so the static pair can also be called without an instance
 * of this factory.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.activity.material.main.search.domain.SearchIteratorUseCasesImpl;
import javax.inject.Provider;

public final class UserModule_ProvideSearchIteratorUseCasesFactory
    implements Factory<ISearchIteratorUseCases> {
  private final UserModule module;

  /**
   * Source of the implementation object. Each get() pulls from it afresh.
   */
  private final Provider<SearchIteratorUseCasesImpl> useCasesProvider;

  public UserModule_ProvideSearchIteratorUseCasesFactory(
      UserModule module, Provider<SearchIteratorUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ISearchIteratorUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static ISearchIteratorUseCases provideInstance(
      UserModule module, Provider<SearchIteratorUseCasesImpl> useCasesProvider) {
    return proxyProvideSearchIteratorUseCases(module, useCasesProvider.get());
  }

  /**
   * Equivalent to the public constructor. Both keep the same module and provider for the life of
   * the factory.
   */
  public static UserModule_ProvideSearchIteratorUseCasesFactory create(
      UserModule module, Provider<SearchIteratorUseCasesImpl> useCasesProvider) {
    return new UserModule_ProvideSearchIteratorUseCasesFactory(module, useCasesProvider);
  }

  public static ISearchIteratorUseCases proxyProvideSearchIteratorUseCases(
      UserModule instance, SearchIteratorUseCasesImpl useCases) {
    // Rejects a null result with a NullPointerException, because the module method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        instance.provideSearchIteratorUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
