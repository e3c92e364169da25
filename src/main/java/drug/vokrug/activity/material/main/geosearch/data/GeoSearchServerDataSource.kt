/*
 * Builds a positional filter collection from GeoSearchParams, sends it with limit and offset to
 * the server as search command 14, and maps the reply into a SearchListCompletable. Reply element
 * 0 carries the has-more flag, element 1 holds full user records that are loaded into the
 * UserInfoFactory cache, and element 2 holds pairs of Long values wrapped as UserWithDistance.
 * Errors do not reach the subscriber, because each one becomes an empty list.
 */
package drug.vokrug.activity.material.main.geosearch.data

import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchParams
import drug.vokrug.activity.material.main.geosearch.domain.SearchListCompletable
import drug.vokrug.activity.material.main.geosearch.domain.UserWithDistance
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.system.UserInfoFactory
import io.reactivex.Maybe
import javax.inject.Inject

class GeoSearchServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource
) {

    fun load(limit: Long, offset: Long, params: GeoSearchParams): Maybe<SearchListCompletable> {
        // positional search filters, unused ones are sent as null
        val collection = CollectionWrapper()
        collection.add(null)
        collection.add(null)
        collection.add(null)
        collection.add(null)
        // MALE is sent as true, FEMALE as false and ANY as null, which leaves the sex filter
        // unset.
        collection.add(params.sex.let {
            when (it) {
                SearchSex.MALE -> true
                SearchSex.FEMALE -> false
                SearchSex.ANY -> null
            }
        }) // sex
        collection.add(null)
        collection.add(null)
        collection.add(null)
        collection.add(false)
        collection.add(params.ageSince.unsignedLongOrNull()) // unsigned age since
        collection.add(params.ageTo.unsignedLongOrNull()) // unsigned age to
        collection.add(params.maritalStatus.unsignedLongOrNull()) // unsigned marital_status
        collection.add(null)
        collection.add(true)
        return serverDataSource.request(
            COMMAND_SEARCH_CODE,
            longArrayOf(limit, offset),
            collection
        ).map {
            // Only index 1 of the first reply element is read as the flag. A reply with a
            // different shape fails inside map and ends in onErrorReturn.
            val hasMore = (it[0] as Array<Boolean>)[1]
            val userCollection = it[1] as Array<ICollection>

            //save users to cache
            val userFactory = UserInfoFactory.getInstance()
            // Every user record goes into the UserInfoFactory cache before the list is built, even
            // when the distance list is empty.
            for (u in userCollection) {
                userFactory.loadUserInfo(u)
            }

            val userWithDistanceCollection = it[2] as Array<ICollection>
            SearchListCompletable(
                list = userWithDistanceCollection.mapNotNull { u ->
                    if (u.size() > 1) {
                        // mapNotNull drops entries with fewer than two values. The first two
                        // values are taken in iterator order, and any extra values are ignored.
                        val iterator = u.iterator()
                        UserWithDistance(iterator.next() as Long, iterator.next() as Long)
                    } else {
                        null
                    }
                },
                hasMore = hasMore
            )
        }.onErrorReturn {
            // A timeout still reports hasMore true, so the list is not marked as finished. Any
            // other error ends it with hasMore false.
            if (it is DgvgCommandTimeoutException) {
                SearchListCompletable(list = listOf(), hasMore = true)
            } else {
                SearchListCompletable(list = listOf(), hasMore = false)
            }
        }
    }

    private fun Int.unsignedLongOrNull(): Long? {
        // A negative value means the filter is unset. For example, -1 becomes null, while 25
        // becomes 25L.
        return if (this < 0) null else this.toLong()
    }

    companion object {
        private const val COMMAND_SEARCH_CODE = 14
    }
}
