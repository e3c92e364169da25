/*
 * Contract for reading and replacing the friend-search filter as one whole SearchUserParams value.
 */
package drug.vokrug.search.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.SearchUserParams

interface ISearchFriendFilterUseCases : IDestroyable {
    fun getSearchParams(): SearchUserParams
    fun setSearchParams(searchParams: SearchUserParams)
}
