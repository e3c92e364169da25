/*
 * Holds the opponent user and the integer cost shown for this chat start.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import drug.vokrug.user.User

data class StartWithMessageToTopViewState(
        val opponent: User,
        val cost: Int
)
