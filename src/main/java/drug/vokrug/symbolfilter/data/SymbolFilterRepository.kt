/*
 * Passes both white-list queries straight to the injected data source with no caching or changes.
 * Each result pairs a Long array with the set of allowed symbol codes.
 */
package drug.vokrug.symbolfilter.data

import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource
import drug.vokrug.symbolfilter.domain.ISymbolFilterRepository

import io.reactivex.Flowable

import javax.inject.Inject

class SymbolFilterRepository @Inject constructor(
        private val serverDataSource: ISymbolFilterDataSource
) : ISymbolFilterRepository {

    override fun getWhiteListFlow(): Flowable<Pair<Array<Long>, HashSet<Int>>> {
        return serverDataSource.getWhiteListFlow()
    }

    override fun getWhiteList(): Pair<Array<Long>, HashSet<Int>>? {
        return serverDataSource.getWhiteList()
    }
}
