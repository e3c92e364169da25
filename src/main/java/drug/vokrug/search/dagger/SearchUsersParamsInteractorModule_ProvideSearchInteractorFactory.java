/*
 * Supplies a SearchUsersParamsInteractor to the injection graph. It first obtains one from the
 * injected provider and then passes it through the module's provideSearchInteractor, whose return
 * value is what consumers receive. The module decides whether that is the same object or another
 * one.
 */
package drug.vokrug.search.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.search.domain.SearchUsersParamsInteractor;

import javax.inject.Provider;

public final class SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory
    implements Factory<SearchUsersParamsInteractor> {
  /**
   * Module whose provideSearchInteractor is invoked on every get.
   */
  private final SearchUsersParamsInteractorModule module;

  private final Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider;

  public SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory(
      SearchUsersParamsInteractorModule module,
      Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {
    this.module = module;
    this.searchUsersParamsInteractorProvider = searchUsersParamsInteractorProvider;
  }

  @Override
  public SearchUsersParamsInteractor get() {
    return provideInstance(module, searchUsersParamsInteractorProvider);
  }

  public static SearchUsersParamsInteractor provideInstance(
      SearchUsersParamsInteractorModule module,
      Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {
    // The provider is resolved before the module call, so each get may build a new interactor,
    // depending on how the provider behaves.
    return proxyProvideSearchInteractor(module, searchUsersParamsInteractorProvider.get());
  }

  public static SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory create(
      SearchUsersParamsInteractorModule module,
      Provider<SearchUsersParamsInteractor> searchUsersParamsInteractorProvider) {
    return new SearchUsersParamsInteractorModule_ProvideSearchInteractorFactory(module, searchUsersParamsInteractorProvider);
  }

  public static SearchUsersParamsInteractor proxyProvideSearchInteractor(
      SearchUsersParamsInteractorModule instance,
      SearchUsersParamsInteractor searchUsersParamsInteractor) {
    // Rejects a null result with a NullPointerException carrying this message instead of handing
    // null to consumers.
    return Preconditions.checkNotNull(instance.provideSearchInteractor(searchUsersParamsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
