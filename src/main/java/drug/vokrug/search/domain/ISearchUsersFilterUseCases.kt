/*
 * Contract for the user-search filter: the whole params value plus age limits as Int, while
 * SearchUserParams keeps ages as Long.
 */
package drug.vokrug.search.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.SearchUserParams

interface ISearchUsersFilterUseCases : IDestroyable {
    fun getSearchParams(): SearchUserParams
    fun setSearchParams(searchParams: SearchUserParams)
    fun getMinAgeDiapason(): Int
    fun getMinAge(): Int
    fun getMaxAge(): Int
}
