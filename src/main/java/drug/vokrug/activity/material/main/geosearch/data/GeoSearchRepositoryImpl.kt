/*
 * Loads geo search users page by page from GeoSearchServerDataSource and publishes the accumulated
 * list through a BehaviorProcessor, which replays the latest list to new subscribers. requestList
 * either starts over for new params or a refresh, cancelling any running request, or appends the
 * next page while the last result reports more. Users already in the list are dropped but counted,
 * so the next offset still moves past them. At most one request is kept running, and destroy
 * cancels it.
 */
package drug.vokrug.activity.material.main.geosearch.data

import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchRepository
import drug.vokrug.activity.material.main.geosearch.domain.SearchListCompletable
import drug.vokrug.activity.material.main.geosearch.domain.UserWithDistance
import drug.vokrug.config.Config
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class GeoSearchRepositoryImpl
@Inject
constructor(
    private val serverDataSource: GeoSearchServerDataSource
) : IGeoSearchRepository, IDestroyable {

    // Each value holds the list with its hasMore flag, plus true when it came from a new query
    // rather than an appended page.
    private val listProcessor: BehaviorProcessor<Pair<SearchListCompletable, Boolean>> = BehaviorProcessor.create()

    // Page size, read from config once when the repository is built.
    private val limit = Config.getInt(Config.NEW_SEARCH_CHUNK_LIMIT).toLong()
    private var currentParams: GeoSearchParams? = null
    // Starts disposed so that the first request is allowed to run.
    private var requestDisposable: Disposable = Disposables.disposed()
    // Server items dropped as duplicates for the current query, added to the offset of the next
    // page.
    private var filteredCount = 0

    override fun destroy() {
        requestDisposable.dispose()
    }

    override fun requestList(params: GeoSearchParams, refresh: Boolean) {
        val isNewQuery = params != currentParams || refresh
        if (isNewQuery) {
            requestDisposable.dispose()
            currentParams = params
            filteredCount = 0
        }
        // Without a loaded list there is always more to load
        val isRepeatedQuery = listProcessor.value?.first?.hasMore ?: true
        // The same query whose last list reports no more pages needs no request.
        if (!isNewQuery && !isRepeatedQuery) {
            return
        }

        // A still-running request for the same query makes this call a no-op. A new query has
        // already disposed the old request, so it always loads.
        if (requestDisposable.isDisposed) {
            // With 40 users shown and 5 duplicates dropped, the next page starts at offset 45.
            val offset = if (isNewQuery) 0L else getOffset()
            requestDisposable = serverDataSource.load(limit, offset, params)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { requestResult ->
                    val currentList = if (isNewQuery) emptyList() else getCurrentList()
                    val newList = mutableListOf<UserWithDistance>().apply { addAll(currentList) }
                    var duplicates = 0
                    requestResult.list.forEach {
                        // Users are only compared with the list from before this page, so repeats
                        // inside one page are all kept.
                        if (currentList.contains(it)) {
                            duplicates++
                        } else {
                            newList.add(it)
                        }
                    }
                    filteredCount += duplicates
                    val searchList = SearchListCompletable(newList,
                            if (requestResult.list.isNotEmpty() && duplicates == requestResult.list.size) false else requestResult.hasMore)
                    listProcessor.onNext(searchList to isNewQuery)
                }
        }
    }

    override fun getCurrentSearchParams(): GeoSearchParams? {
        return currentParams
    }

    override fun getSearchList(): Flowable<Pair<SearchListCompletable, Boolean>> {
        return listProcessor
    }

    private fun getOffset(): Long {
        return (filteredCount + getCurrentList().size).toLong()
    }

    private fun getCurrentList(): List<UserWithDistance> {
        return listProcessor.value?.first?.list.orEmpty()
    }
}
