/*
 * Keeps the friend-search filter in the repository: reading returns the stored parameters, and
 * storing a changed set resets the search state and flags the list for refresh.
 */
package drug.vokrug.search.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.entity.SearchUserParams

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@UserScope
class SearchFriendFilterUseCases @Inject constructor(
    private val searchRepository: ISearchRepository
): ISearchFriendFilterUseCases {

    private val compositeDisposable = CompositeDisposable()

    override fun getSearchParams(): SearchUserParams {
        return searchRepository.searchFriendParams
    }

    override fun setSearchParams(value: SearchUserParams) {
        // Equal parameters are ignored, so saving the same filter again keeps the offset, cache
        // and list intact; a change resets them before the refresh flag is set.
        if (value != searchRepository.searchFriendParams) {
            searchRepository.resetBlurResId()
            searchRepository.searchFriendParams = value
            searchRepository.resetSearchUserOffset()
            searchRepository.resetSearchContentCache()
            searchRepository.isNeedRefreshUserSearchList = true
        }
    }

    override fun destroy() {
        compositeDisposable.clear()
    }
}
