/*
 * Repository contract giving the same whitelist pair, streamed or as nullable snapshot.
 */
package drug.vokrug.symbolfilter.domain

import io.reactivex.Flowable

interface ISymbolFilterRepository {
    fun getWhiteListFlow(): Flowable<Pair<Array<Long>, HashSet<Int>>>
    fun getWhiteList(): Pair<Array<Long>, HashSet<Int>>?
}
