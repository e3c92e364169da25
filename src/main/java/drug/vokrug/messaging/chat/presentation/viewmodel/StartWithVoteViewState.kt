/*
 * Holds the opponent user plus the info label and button label strings.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import drug.vokrug.user.User

data class StartWithVoteViewState(
        val opponent: User,
        val labelInfo: String,
        val labelButton: String
)
