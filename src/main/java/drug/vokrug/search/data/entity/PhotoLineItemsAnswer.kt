/*
 * Photo line fetch result: status, items and a has-more flag, defaulting to empty.
 */
package drug.vokrug.search.data.entity

import drug.vokrug.RequestResult

data class PhotoLineItemsAnswer(
        val result: RequestResult,
        val list: List<PhotoLineItem> = emptyList(),
        val hasMore: Boolean = false
)
