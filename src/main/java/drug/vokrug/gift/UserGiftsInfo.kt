/*
 * Wraps a refreshable list of gifts with a count; by default the list is empty and the count zero.
 */
package drug.vokrug.gift

import drug.vokrug.RefreshCompletableList

data class UserGiftsInfo<T>(
        val refreshedList: RefreshCompletableList<T> = RefreshCompletableList(),
        val giftsCount: Int = 0
)

/**
 * The gifts loaded so far.
 */
val <T> UserGiftsInfo<T>.list: List<T>
    get() = refreshedList.list.list
