/*
 * Filter that passes a streamer-id set only if it has at least one element.
 */
package drug.vokrug.video

import io.reactivex.functions.Predicate

object NonEmptyStreamersPredicate : Predicate<Set<Long>> {
    override fun test(set: Set<Long>) = set.isNotEmpty()
}
