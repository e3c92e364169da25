/*
 * Two sets of ids, for typing and recording; both default to empty, and duplicate ids collapse.
 */
package drug.vokrug.messaging.chat.domain

data class TypingRecordingState(
        val typing: Set<Long> = emptySet(),
        val recording: Set<Long> = emptySet()
)
