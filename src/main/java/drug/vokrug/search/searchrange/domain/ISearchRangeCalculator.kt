/*
 * Contract for computing a user's search range and overriding the legacy age bounds.
 */
package drug.vokrug.search.searchrange.domain

import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.SearchRange

interface ISearchRangeCalculator {
    fun getSearchRange(userAge: Int, userSex: SearchSex): SearchRange
    fun setLegacyAgeRestriction(ageMin: Int, ageMax: Int)
}
