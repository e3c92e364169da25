/*
 * Typing and recording user ids as sets, both empty by default.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

data class TypingRecordingViewState(
    val typingUsers: Set<Long> = emptySet(),
    val recordingUsers: Set<Long> = emptySet()
)
