/*
 * Shared base for search range calculators, holding the inclusive age bounds, 14 to 100 by
 * default, that subclasses clamp ages into and that callers may replace.
 */
package drug.vokrug.search.searchrange.domain

import java.security.InvalidParameterException

abstract class SearchRangeCalculatorBase : ISearchRangeCalculator {
    /**
     * Validation throws before either field is written, so a rejected pair leaves the previous
     * bounds in place.
     */
    override fun setLegacyAgeRestriction(ageMin: Int, ageMax: Int) {
        validateAgeRestriction(ageMin, ageMax)
        ageRestrictionMin = ageMin
        ageRestrictionMax = ageMax
    }

    /**
     * Negative bounds and an inverted pair are rejected; equal bounds pass and give a single-age
     * range.
     */
    private fun validateAgeRestriction(ageMin: Int, ageMax: Int) {
        if (ageMin < 0 || ageMax < 0) {
            throw InvalidParameterException("Arguments must have positive or zero values")
        }

        if (ageMin > ageMax) {
            throw InvalidParameterException("Arguments must have increasing or equal values")
        }
    }

    protected var ageRestrictionMin = 14
    protected var ageRestrictionMax = 100

    companion object {
        const val DEFAULT_SEARCH_RANGE_OFFSET = 3
        const val DEFAULT_CURRENT_USER_AGE = 20

        const val UNSPECIFIED_AGE = 0
    }
}
