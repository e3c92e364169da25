/*
 * Applies the user-search filter and exposes the repository's age bounds. A changed filter resets
 * the search state in the same way as the friend filter and also refreshes the photo line, whose
 * region code is read from these same parameters.
 */
package drug.vokrug.search.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.entity.SearchUserParams

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@UserScope
class SearchUsersFilterUseCases @Inject constructor(
        private val searchRepository: ISearchRepository,
        private val photolineUseCases: IPhotoLineUseCases
) : ISearchUsersFilterUseCases {

    private val compositeDisposable = CompositeDisposable()

    override fun getSearchParams(): SearchUserParams {
        return searchRepository.searchUsersParams
    }

    /**
     * The new parameters are stored before the photo line requests, because both requests resolve
     * their region code from searchUsersParams; equal parameters trigger nothing.
     */
    override fun setSearchParams(value: SearchUserParams) {
        if (value != searchRepository.searchUsersParams) {
            searchRepository.resetBlurResId()
            searchRepository.searchUsersParams = value
            searchRepository.resetSearchUserOffset()
            searchRepository.resetSearchContentCache()
            searchRepository.isNeedRefreshUserSearchList = true
            photolineUseCases.requestPhotoLineStatus()
            photolineUseCases.requestPhotoLineList()
        }
    }

    /**
     * Age limits come straight from the repository.
     */
    override fun getMinAge() = searchRepository.minAge

    override fun getMaxAge() = searchRepository.maxAge

    override fun getMinAgeDiapason() = searchRepository.minAgeDiapason

    override fun destroy() {
        compositeDisposable.clear()
    }
}
