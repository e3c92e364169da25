/*
 * Filter that lets only non-empty id lists pass downstream.
 */
package drug.vokrug.video.domain

import io.reactivex.functions.Predicate

internal object StreamListNonEmptyPredicate : Predicate<List<Long>> {
        override fun test(ids: List<Long>) = ids.isNotEmpty()
    }
