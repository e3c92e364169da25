/*
 * Predicate that passes a list of stream chat messages only when the list holds at least one
 * message.
 */
package drug.vokrug.video.domain

import drug.vokrug.videostreams.StreamChatMessage
import io.reactivex.functions.Predicate

internal object TtsListFlowNonEmptyPredicate : Predicate<List<StreamChatMessage>> {
        override fun test(messages: List<StreamChatMessage>) = messages.isNotEmpty()
    }
