/*
 * Returns the range from the held SearchRangeConfig when ranging is enabled and that config yields
 * a range. Otherwise it falls back to a fixed-offset range clamped to the inherited age bounds.
 * The config can be replaced, so a wrapper can swap it in before each request.
 */
package drug.vokrug.search.searchrange.domain

import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.SearchRange
import drug.vokrug.search.searchrange.data.SearchRangeConfig
import kotlin.math.max
import kotlin.math.min

class SearchRangeConfigurableCalculator(
    private var searchConfig: SearchRangeConfig = SearchRangeConfig(
        searchRangingEnabled = false,
    )
) : SearchRangeCalculatorBase() {

    private fun calculateSearchRangeLegacy(userAge: Int, userSex: SearchSex): SearchRange {
        // Zero or negative ages use the default of 20 before being clamped to the bounds.
        val age = if (userAge <= UNSPECIFIED_AGE) DEFAULT_CURRENT_USER_AGE else userAge
        val validAge = age.coerceIn(ageRestrictionMin, ageRestrictionMax)

        // Males search below their own age, everyone else above it
        val searchRangeBoundAge = when(userSex) {
            SearchSex.MALE -> max(validAge - DEFAULT_SEARCH_RANGE_OFFSET, ageRestrictionMin)
            else -> min(validAge + DEFAULT_SEARCH_RANGE_OFFSET, ageRestrictionMax)
        }

        // min and max order the pair so that ageStart never exceeds ageEnd; male 30 gives 27..30,
        // other 30 gives 30..33.
        return SearchRange(
            SearchRange.getSearchSex(userSex),
            ageStart = min(searchRangeBoundAge, validAge),
            ageEnd = max(searchRangeBoundAge, validAge)
        )
    }

    override fun getSearchRange(userAge: Int, userSex: SearchSex): SearchRange {
        // Computed even when ranging is disabled; the result is then ignored.
        val rangeFromConfig = searchConfig.getSearchRange(userAge, userSex)
        return if (searchConfig.searchRangingEnabled && rangeFromConfig != null) {
            rangeFromConfig
        } else {
            calculateSearchRangeLegacy(userAge, userSex)
        }
    }

    fun setSearchRangeConfig(rangeConfig: SearchRangeConfig) {
        searchConfig = rangeConfig
    }
}
