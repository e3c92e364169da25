package drug.vokrug.search.domain

import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.entity.SearchUserParams

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SearchFriendFilterUseCases @Inject constructor(
    private val searchRepository: ISearchRepository
): ISearchFriendFilterUseCases {

    private val compositeDisposable = CompositeDisposable()

    override fun getSearchParams(): SearchUserParams {
        return searchRepository.getSearchFriendParams()
    }

    /**
     * Setting equal params does nothing. A change drops the offset and content cache and flags a
     * refresh, so the next search starts from the first page with the new filter.
     */
    override fun setSearchParams(value: SearchUserParams) {
        if (value != searchRepository.getSearchFriendParams()) {
            searchRepository.resetBlurResId()
            searchRepository.setSearchFriendParams(value)
            searchRepository.resetSearchUserOffset()
            searchRepository.resetSearchContentCache()
            searchRepository.setNeedRefreshUserSearchList(true)
        }
    }

    override fun destroy() {
        compositeDisposable.clear()
    }
}
