/*
 * Supplies the SearchRangeConfigurableCalculator from SearchRangeCalculatorModule to the injection
 * graph, calling the module's provider method on every get with no caching in between.
 */
package drug.vokrug.search.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.search.searchrange.domain.SearchRangeConfigurableCalculator;

public final class SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory
    implements Factory<SearchRangeConfigurableCalculator> {
  private final SearchRangeCalculatorModule module;

  public SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory(
      SearchRangeCalculatorModule module) {
    this.module = module;
  }

  @Override
  public SearchRangeConfigurableCalculator get() {
    // get and the static provideInstance both route through proxyProvideSearchRangeCalculator, so
    // the null check applies on each path.
    return provideInstance(module);
  }

  public static SearchRangeConfigurableCalculator provideInstance(SearchRangeCalculatorModule module) {
    return proxyProvideSearchRangeCalculator(module);
  }

  public static SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory create(
      SearchRangeCalculatorModule module) {
    return new SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory(module);
  }

  public static SearchRangeConfigurableCalculator proxyProvideSearchRangeCalculator(
      SearchRangeCalculatorModule instance) {
    // A null from provideSearchRangeCalculator becomes a NullPointerException with this message,
    // so a missing calculator fails at injection rather than at first use.
    return Preconditions.checkNotNull(instance.provideSearchRangeCalculator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
