/*
 * Pairs a user's sex and age bracket with the range that user searches.
 */
package drug.vokrug.search.searchrange.data

data class SearchRangeMapping(
    val userRange: SearchRange = SearchRange(),
    val searchRange: SearchRange = SearchRange()
)
