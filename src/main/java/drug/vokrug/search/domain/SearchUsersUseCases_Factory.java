/*
 * Supplies SearchUsersUseCases built from a search range calculator and user use cases. The
 * factory holds both providers from create() or its constructor and resolves them only in
 * provideInstance, range calculator first. It produces a new object on every get() call.
 * newSearchUsersUseCases constructs one directly from resolved dependencies when no providers are
 * involved.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;

import drug.vokrug.search.searchrange.domain.ISearchRangeCalculator;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class SearchUsersUseCases_Factory implements Factory<SearchUsersUseCases> {
  /**
   * Typed on ISearchRangeCalculator, so whichever implementation the provider returns is handed to
   * the constructor.
   */
  private final Provider<ISearchRangeCalculator> rangeCalculatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public SearchUsersUseCases_Factory(Provider<ISearchRangeCalculator> rangeCalculatorProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.rangeCalculatorProvider = rangeCalculatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public SearchUsersUseCases get() {
    return provideInstance(rangeCalculatorProvider, userUseCasesProvider);
  }

  public static SearchUsersUseCases provideInstance(
      Provider<ISearchRangeCalculator> rangeCalculatorProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Two get() calls mean two calls to each provider and two distinct SearchUsersUseCases
    // objects.
    return new SearchUsersUseCases(rangeCalculatorProvider.get(), userUseCasesProvider.get());
  }

  public static SearchUsersUseCases_Factory create(
      Provider<ISearchRangeCalculator> rangeCalculatorProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new SearchUsersUseCases_Factory(rangeCalculatorProvider, userUseCasesProvider);
  }

  public static SearchUsersUseCases newSearchUsersUseCases(
      ISearchRangeCalculator rangeCalculator, IUserUseCases userUseCases) {
    return new SearchUsersUseCases(rangeCalculator, userUseCases);
  }
}
