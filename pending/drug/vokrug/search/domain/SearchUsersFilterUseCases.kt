package drug.vokrug.search.domain

import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.entity.SearchUserParams

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SearchUsersFilterUseCases @Inject constructor(
        private val searchRepository: ISearchRepository,
        private val photolineUseCases: IPhotoLineUseCases
) : ISearchUsersFilterUseCases {

    private val compositeDisposable = CompositeDisposable()

    override fun getSearchParams(): SearchUserParams {
        return searchRepository.getSearchUsersParams()
    }

    /**
     * Setting equal params does nothing. A change resets user search paging and cache, then
     * re-requests photo line status and list, because the photo line region is read from these
     * params.
     */
    override fun setSearchParams(value: SearchUserParams) {
        if (value != searchRepository.getSearchUsersParams()) {
            searchRepository.resetBlurResId()
            searchRepository.setSearchUsersParams(value)
            searchRepository.resetSearchUserOffset()
            searchRepository.resetSearchContentCache()
            searchRepository.setNeedRefreshUserSearchList(true)
            photolineUseCases.requestPhotoLineStatus()
            photolineUseCases.requestPhotoLineList()
        }
    }

    override fun getMinAge() = searchRepository.getMinAge()

    override fun getMaxAge() = searchRepository.getMaxAge()

    override fun getMinAgeDiapason() = searchRepository.getMinAgeDiapason()

    override fun destroy() {
        compositeDisposable.clear()
    }
}
