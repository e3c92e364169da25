/*
 * Immutable page of items with a flag telling whether more can be loaded; hasMore defaults to
 * true.
 */
package drug.vokrug

import kotlin.collections.emptyList

data class CompletableList<T>(
		val list: List<T> = emptyList(),
		val hasMore: Boolean = true)
