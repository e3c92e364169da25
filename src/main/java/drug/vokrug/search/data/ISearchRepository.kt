/*
 * Declares the contract for user search state. Requests use a stored offset and stored parameters.
 * Loaded content is cached per user id, with an ordered id list exposed as a stream. Has-more,
 * refresh, blur-id and parameter values are readable directly and, for most, observable.
 */
package drug.vokrug.search.data

import drug.vokrug.content.IContent
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.SearchUserAnswer
import drug.vokrug.search.data.entity.SearchUserParams
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ISearchRepository : IDestroyable {

    var minAge: Int

    var maxAge: Int

    var minAgeDiapason: Int

    fun requestSearchUserContent(requestLimit: Int): Maybe<SearchUserAnswer>

    /**
     * This and resetSearchUserOffset only choose the offset that the next requestSearchUserContent
     * sends; neither starts a request.
     */
    fun setAutoCalcUserOffset()

    fun resetSearchUserOffset()

    var isSearchUserContentHasMore: Boolean

    val searchUserContentHasMoreFlow: Flowable<Boolean>

    fun addSearchUserContent(content: List<IContent>)

    fun getSearchUserContent(id: Long): IContent?

    fun getSearchUserContentFlow(id: Long): Flowable<IContent>

    fun resetSearchContentCache()

    val searchUserIdFlow: Flowable<List<Long>>

    var isNeedRefreshUserSearchList: Boolean

    val needRefreshUserSearchListFlow: Flowable<Boolean>

    var searchUsersParams: SearchUserParams

    var searchFriendParams: SearchUserParams

    val blurResIdFlow: Flowable<Long>

    var blurResId: Long

    fun resetBlurResId()

}
