/*
 * RxJava predicate that passes a list of stream info messages only when it is non-empty.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.videostreams.StreamInfoMessage
import io.reactivex.functions.Predicate

internal object UserBannedListPredicate : Predicate<List<StreamInfoMessage>> {
    override fun test(t: List<StreamInfoMessage>): Boolean {
        return !t.isEmpty()
    }
}
