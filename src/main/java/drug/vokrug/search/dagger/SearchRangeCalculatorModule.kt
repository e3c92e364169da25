/*
 * Supplies a new SearchRangeConfigurableCalculator on each request, since the provider carries no
 * scope.
 */
package drug.vokrug.search.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.search.searchrange.domain.SearchRangeConfigurableCalculator

@Module
class SearchRangeCalculatorModule {
    @Provides
    fun provideSearchRangeCalculator() = SearchRangeConfigurableCalculator()
}
