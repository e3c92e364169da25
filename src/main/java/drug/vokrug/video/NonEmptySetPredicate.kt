/*
 * RxJava filter that passes only non-empty sets of Long ids.
 */
package drug.vokrug.video

import io.reactivex.functions.Predicate

object NonEmptySetPredicate : Predicate<Set<Long>> {
    override fun test(set: Set<Long>) = set.isNotEmpty()
}
