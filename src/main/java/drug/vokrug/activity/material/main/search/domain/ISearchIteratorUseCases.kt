/*
 * Contract for finding the user that follows a given one in search results.
 */
package drug.vokrug.activity.material.main.search.domain

import io.reactivex.Maybe

interface ISearchIteratorUseCases {
    fun getNextUser(userId: Long, presenterId: Long, fromGeoSearch: Boolean): Maybe<Long>
}
