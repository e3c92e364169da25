/*
 * Returns true for any non-empty chat message list and false for an empty one.
 */
package drug.vokrug.video.domain

import drug.vokrug.videostreams.StreamChatMessage
import io.reactivex.functions.Predicate

internal object TtsListNonEmptyPredicate : Predicate<List<StreamChatMessage>> {
    override fun test(commands: List<StreamChatMessage>) =
        commands.isNotEmpty()
}
