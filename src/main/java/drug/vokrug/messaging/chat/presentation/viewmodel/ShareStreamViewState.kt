/*
 * Holds nullable text, an optional streamer that defaults to null, and an open-action flag.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import drug.vokrug.user.User

data class ShareStreamViewState(
        val text: CharSequence?,
        val streamer: User? = null,
        val showOpenAction: Boolean
)
