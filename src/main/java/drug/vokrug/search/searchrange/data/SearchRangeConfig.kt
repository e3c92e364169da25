/*
 * Holds the user-to-search range mappings and picks the search range for a given user.
 */
package drug.vokrug.search.searchrange.data

import drug.vokrug.config.IJsonConfig
import drug.vokrug.search.data.entity.SearchSex

data class SearchRangeConfig(
    val searchRangingEnabled: Boolean = false,
    val rangeMappings: List<SearchRangeMapping> = listOf()
) : IJsonConfig {

    override fun validate(): Boolean {
        if (searchRangingEnabled) {
            // Ranging turned on with no mappings fails validation; when it is off, an empty list
            // passes.
            if (rangeMappings.isEmpty()) {
                return false
            }
        }

        return true
    }

    fun getSearchRange(userAge: Int, userSex: SearchSex): SearchRange? {
        // Mappings are checked in list order, and the first whose user sex equals the user's or is
        // ANY and whose age bracket holds the user wins, otherwise null; a male aged 25 skips a
        // female-only entry.
        return rangeMappings
            .filter { mapping -> mapping.userRange.sex == userSex || mapping.userRange.sex == SearchSex.ANY }
            .firstOrNull { mapping -> mapping.userRange.inRange(userAge) }
            ?.searchRange
    }
}
