/*
 * Contract for fetching one page of user search results for the given search parameters, limit and
 * offset.
 */
package drug.vokrug.search.data.datasource

import drug.vokrug.search.data.entity.SearchUserAnswer
import drug.vokrug.search.data.entity.SearchUserParams

import io.reactivex.Maybe

interface ISearchUsersDataSource {
    fun requestSearchUser(limit: Int, offset: Int, searchParams: SearchUserParams): Maybe<SearchUserAnswer>
}
