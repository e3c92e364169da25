/*
 * User search result: status, parsed content and whether more pages exist, with empty defaults.
 */
package drug.vokrug.search.data.entity

import drug.vokrug.RequestResult
import drug.vokrug.content.IContent

data class SearchUserAnswer(
        val result: RequestResult,
        val content: List<IContent> = emptyList(),
        val hasMore: Boolean = false
)
