/*
 * Builds SearchRangeCalculatorConfigDecorator objects from three providers: a
 * SearchRangeConfigurableCalculator, IUserUseCases and IConfigUseCases. get() passes the stored
 * providers to provideInstance, which resolves each one and calls the decorator's constructor, so
 * every get() call yields a new decorator. create builds the factory itself, and
 * newSearchRangeCalculatorConfigDecorator builds a decorator from values that are already
 * resolved.
 */
package drug.vokrug.search.searchrange.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class SearchRangeCalculatorConfigDecorator_Factory implements Factory<SearchRangeCalculatorConfigDecorator> {
  private final javax.inject.Provider<SearchRangeConfigurableCalculator> configurableCalculatorProvider;

  private final javax.inject.Provider<IUserUseCases> userUseCasesProvider;

  private final javax.inject.Provider<IConfigUseCases> configUseCasesProvider;

  public SearchRangeCalculatorConfigDecorator_Factory(
      javax.inject.Provider<SearchRangeConfigurableCalculator> configurableCalculatorProvider, 
      javax.inject.Provider<IUserUseCases> userUseCasesProvider, 
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {
    this.configurableCalculatorProvider = configurableCalculatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so no object is cached between calls.
   */
  @Override
  public SearchRangeCalculatorConfigDecorator get() {  
    return provideInstance(configurableCalculatorProvider, userUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Resolves the three providers in argument order and passes the values straight to the
   * constructor, with no null check on any of them.
   */
  public static SearchRangeCalculatorConfigDecorator provideInstance(
      javax.inject.Provider<SearchRangeConfigurableCalculator> configurableCalculatorProvider, 
      javax.inject.Provider<IUserUseCases> userUseCasesProvider, 
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {  
    return new SearchRangeCalculatorConfigDecorator(configurableCalculatorProvider.get(), userUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static SearchRangeCalculatorConfigDecorator_Factory create(
      javax.inject.Provider<SearchRangeConfigurableCalculator> configurableCalculatorProvider, 
      javax.inject.Provider<IUserUseCases> userUseCasesProvider, 
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {  
    return new SearchRangeCalculatorConfigDecorator_Factory(configurableCalculatorProvider, userUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the calculator and both use case objects.
   */
  public static SearchRangeCalculatorConfigDecorator newSearchRangeCalculatorConfigDecorator(SearchRangeConfigurableCalculator calculator, IUserUseCases userUseCases, IConfigUseCases configUseCases) {  
    return new SearchRangeCalculatorConfigDecorator(calculator, userUseCases, configUseCases);
  }
}
