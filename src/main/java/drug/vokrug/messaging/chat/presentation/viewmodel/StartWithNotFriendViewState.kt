/*
 * Holds a label string and an isDeleted flag for the not-friend start.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class StartWithNotFriendViewState(
        val labelInfo: String,
        val isDeleted: Boolean
)
