/*
 * Holds bookmark user ids together with an integer visibility value for display.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class BookmarkViewState(
    val usersIds: List<Long>,
    val bookmarkVisibility: Int
)
