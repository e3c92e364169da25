/*
 * Provides the symbol whitelist with its allowed usage case ids, streamed or once.
 */
package drug.vokrug.symbolfilter.domain

import io.reactivex.Flowable

interface ISymbolFilterDataSource {
    fun getWhiteListFlow(): Flowable<Pair<Array<Long>, HashSet<Int>>>
    fun getWhiteList(): Pair<Array<Long>, HashSet<Int>>?
}
