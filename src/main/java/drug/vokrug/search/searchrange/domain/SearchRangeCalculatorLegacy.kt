/*
 * Builds a fixed-offset range: males get their age and three years below it, others their age and
 * three years above it, with both ends clamped to the age bounds.
 */
package drug.vokrug.search.searchrange.domain

import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.SearchRange
import kotlin.math.max
import kotlin.math.min

class SearchRangeCalculatorLegacy : SearchRangeCalculatorBase() {
    override fun getSearchRange(userAge: Int, userSex: SearchSex): SearchRange {
        val isMale = userSex == SearchSex.MALE
        val age = if (userAge == UNSPECIFIED_AGE) DEFAULT_CURRENT_USER_AGE else userAge
        // Example: age 10 with a lower bound of 14 starts at 14, and a male's 11 is clamped back
        // up, giving 14..14.
        var fromAge = max(age, ageRestrictionMin)
        var toAge = fromAge

        if (isMale) {
            fromAge -= DEFAULT_SEARCH_RANGE_OFFSET
        } else {
            toAge += DEFAULT_SEARCH_RANGE_OFFSET
        }
        return SearchRange(SearchRange.getSearchSex(userSex), validateAge(fromAge), validateAge(toAge))
    }

    private fun validateAge(value: Int): Int {
        return max(min(value, ageRestrictionMax), ageRestrictionMin)
    }
}
