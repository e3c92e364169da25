/*
 * Holds user search state in memory and passes search requests to ISearchUsersDataSource with the
 * stored offset and parameters. Each loaded IContent lives in its own BehaviorProcessor inside
 * contentCache, keyed by id. searchUserContentList holds only the ordered ids. Consumers read ids
 * from searchUserIdFlow and look items up through getSearchUserContent or
 * getSearchUserContentFlow. The has-more flag, refresh flag, blur id and two parameter sets are
 * further BehaviorProcessors, readable synchronously and as Flowables. resetSearchContentCache
 * empties the item map but leaves the id list, so ids can outlive their content.
 */
package drug.vokrug.search.data

import drug.vokrug.content.IContent
import drug.vokrug.search.data.datasource.ISearchUsersDataSource
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.data.entity.SearchUserAnswer
import drug.vokrug.search.data.entity.SearchUserParams
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class SearchRepository @Inject constructor(
    private val searchUserDataSource: ISearchUsersDataSource,
    private val userUseCases: IUserUseCases
) : ISearchRepository {

    companion object {
        private const val NEED_REFRESH_USER_SEARCH_LIST__DEFAULT_VALUE = false
        private const val SEARCH_USER_CONTENT_HAC_MORE_DEFAULT_VALUE = true
        /**
         * Sent as the offset when setAutoCalcUserOffset was called last; how -1 is handled is up
         * to the data source.
         */
        private const val OFFSET_AUTO_CALC = -1
        private const val OFFSET_FIRST_ELEMENT = 0
    }

    override var minAge: Int = 18
    override var maxAge: Int = 100
    override var minAgeDiapason: Int = 4
    private val searchDispose = CompositeDisposable()
    private var searchListOffset = 0
    /**
     * One processor per user id, so a later addSearchUserContent for the same id reaches existing
     * subscribers of that user instead of replacing their stream.
     */
    private val contentCache = hashMapOf<Long, BehaviorProcessor<IContent>>()
    private val searchUserContentList = BehaviorProcessor.createDefault<List<Long>>(emptyList())
    private val searchUserContentListHasMoreNew = BehaviorProcessor.createDefault(SEARCH_USER_CONTENT_HAC_MORE_DEFAULT_VALUE)
    private val needRefreshUserSearchList = BehaviorProcessor.createDefault(NEED_REFRESH_USER_SEARCH_LIST__DEFAULT_VALUE)
    private val blurImageProcessor = BehaviorProcessor.createDefault(0L)
    /**
     * Starting value for both the user and friend parameter sets; the last argument is the
     * has-more default constant, true.
     */
    private val defaultSearchParams = SearchUserParams(
            null,
            null,
            null,
            null,
            SearchSex.FEMALE,
            null,
            null,
            "",
            true,
            20L,
            99L,
            null,
            "",
            "",
            SEARCH_USER_CONTENT_HAC_MORE_DEFAULT_VALUE
    )
    private val searchUsersParamsProcessor: BehaviorProcessor<SearchUserParams> = BehaviorProcessor.createDefault(defaultSearchParams)
    private val searchFriendParamsProcessor: BehaviorProcessor<SearchUserParams> = BehaviorProcessor.createDefault(defaultSearchParams)

    override fun requestSearchUserContent(requestLimit: Int): Maybe<SearchUserAnswer> {
        // Reads searchListOffset at call time and never advances it, so the offset setters must
        // run before this to take effect.
        return searchUserDataSource.requestSearchUser(requestLimit, searchListOffset, searchUsersParams)
    }

    override fun setAutoCalcUserOffset() {
        searchListOffset = OFFSET_AUTO_CALC
    }

    override fun resetSearchUserOffset() {
        searchListOffset = OFFSET_FIRST_ELEMENT
    }

    override fun addSearchUserContent(content: List<IContent>) {
        // Known ids get the new item pushed into their existing processor; new ids get a fresh
        // processor seeded with the item.
        content.forEach { item ->
            if (contentCache.containsKey(item.id)) {
                contentCache[item.id]?.onNext(item)
            } else {
                val processor = BehaviorProcessor.createDefault(item)
                contentCache[item.id] = processor
            }
        }

        // Maps current ids back to cached items, giving null where the cache entry is gone, then
        // appends the incoming items.
        val currentList = searchUserContentList.value
                ?.map { id -> contentCache[id]?.value }
                ?.plus(content)
        // Deduplicating by id keeps the first occurrence, so existing ids keep their position and
        // only new ids are appended. Example: ids [1, 2] plus incoming items 2 and 3 gives [1, 2,
        // 3]. Ids without cache entries share the null key and are all dropped by the final
        // mapNotNull.
        val unionSet = HashSet<Long?>()
        val uniqueList = mutableListOf<IContent?>().apply {
            currentList?.forEach {
                if (unionSet.add(it?.id)) {
                    add(it)
                }
            }
        }
        searchUserContentList.onNext(uniqueList.mapNotNull { content -> content?.id })
    }

    override fun getSearchUserContent(id: Long): IContent? {
        return contentCache[id]?.value
    }

    override fun getSearchUserContentFlow(id: Long): Flowable<IContent> {
        // Returns the live processor, so subscribers get the current item and later updates; an
        // unknown id completes at once with no item.
        return contentCache[id] ?: Flowable.empty()
    }

    override fun resetSearchContentCache() {
        // Only empties the item map. Lookups for listed ids return null, and the next
        // addSearchUserContent drops every id that is not added again.
        contentCache.clear()
    }

    override var isSearchUserContentHasMore: Boolean
        get() = searchUserContentListHasMoreNew.value ?: true
        set(value) {
            searchUserContentListHasMoreNew.onNext(value)
        }

    override val searchUserContentHasMoreFlow: Flowable<Boolean>
        get() = searchUserContentListHasMoreNew

    override val searchUserIdFlow: Flowable<List<Long>>
        get() = searchUserContentList

    override var searchUsersParams: SearchUserParams
        get() {
            // The !! relies on the processor having been created with defaultSearchParams.
            return searchUsersParamsProcessor.value!!
        }
        set(value) {
            searchUsersParamsProcessor.onNext(value)
        }

    override var searchFriendParams: SearchUserParams
        get() {
            return searchFriendParamsProcessor.value ?: defaultSearchParams
        }
        set(value) {
            searchFriendParamsProcessor.onNext(value)
        }

    override var isNeedRefreshUserSearchList: Boolean
        get() = needRefreshUserSearchList.value ?: false
        set(value) {
            needRefreshUserSearchList.onNext(value)
        }

    override val needRefreshUserSearchListFlow: Flowable<Boolean>
        get() = needRefreshUserSearchList

    override val blurResIdFlow: Flowable<Long>
        get() = blurImageProcessor

    override var blurResId: Long
        get() = blurImageProcessor.value!!
        set(value) = blurImageProcessor.onNext(value)

    override fun resetBlurResId() {
        blurImageProcessor.onNext(0L)
    }

    override fun destroy() {
        // Clears only the disposable container; the processors are not completed, and the cache
        // and id list are kept.
        searchDispose.clear()
    }
}
