/*
 * Filter that lets only non-empty batches of like-click ids pass downstream.
 */
package drug.vokrug.video

import io.reactivex.functions.Predicate

object LikeClicksNonEmptyPredicate : Predicate<List<Long>> {
    override fun test(list: List<Long>) = list.isNotEmpty()
}
