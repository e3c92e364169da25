/*
 * Wraps the configurable calculator so that each range request first reads the current user's
 * A/B-test search config and pushes it into the wrapped calculator before delegating. Age bound
 * changes are forwarded unchanged.
 */
package drug.vokrug.search.searchrange.domain

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.DefaultSearchRangeABTestConfig
import drug.vokrug.search.searchrange.data.SearchRange
import drug.vokrug.search.searchrange.data.SearchRangeConfig
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject

class SearchRangeCalculatorConfigDecorator @Inject constructor(
    private val configurableCalculator: SearchRangeConfigurableCalculator,
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases,
) : ISearchRangeCalculator {

    /**
     * Read again on every access; null whenever any step of the lookup yields null.
     */
    private val searchBoundsConfig: SearchRangeConfig?
        get() {
            return configUseCases.getJson(Config.SEARCH_DEFAULT_PARAMS_AB_TEST, DefaultSearchRangeABTestConfig::class.java)
                ?.getConfig(userUseCases.getCurrentUserId())
                ?.searchRangeConfig
        }

    override fun getSearchRange(userAge: Int, userSex: SearchSex): SearchRange {
        val config = searchBoundsConfig
        // A null config leaves whatever was set earlier in the wrapped calculator, so a previously
        // pushed config keeps applying.
        if (config != null) {
            configurableCalculator.setSearchRangeConfig(config)
        }
        return configurableCalculator.getSearchRange(userAge, userSex)
    }

    override fun setLegacyAgeRestriction(ageMin: Int, ageMax: Int) {
        return configurableCalculator.setLegacyAgeRestriction(ageMin, ageMax)
    }
}
