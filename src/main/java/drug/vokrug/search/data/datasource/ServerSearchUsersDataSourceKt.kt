/*
 * Builds the positional argument array for the smart search command: a limit and offset pair
 * followed by filter values in a fixed order.
 */
@file:JvmName("ServerSearchUsersDataSourceKt")

package drug.vokrug.search.data.datasource

import com.ralvilin.util.CollectionWrapper

import drug.vokrug.search.data.entity.SearchLimits
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.data.entity.SearchUserParams

internal fun getParams(limit: Int, offset: Int, searchParams: SearchUserParams): Array<Any?> {
    val params = Params()

    params.addParam(longArrayOf(limit.toLong(), offset.toLong()))

    val arguments = CollectionWrapper()
    arguments.add(searchParams.phone)
    arguments.add(searchParams.nick)
    arguments.add(searchParams.name)
    arguments.add(searchParams.surName)
    // Sex is sent as a tri-state: true for male, false for female, null for any.
    when (searchParams.sex) {
        SearchSex.MALE -> arguments.add(true)
        SearchSex.FEMALE -> arguments.add(false)
        SearchSex.ANY -> arguments.add(null)
    }
    arguments.add(searchParams.city)
    arguments.add(searchParams.interests)
    arguments.add(searchParams.regionCode)
    arguments.add(searchParams.online)  // only online
    // Ages are sent only when both bounds are non-negative, clamped to SearchLimits; 10 to 120
    // becomes 14 to 100, while -1 for either bound sends two nulls.
    if (searchParams.ageSince >= 0 && searchParams.ageTo >= 0) {
        val ageSince = Math.max(searchParams.ageSince, SearchLimits.BOTTOM_AGE_RESTRICTION.toLong())
        val ageTo = Math.min(searchParams.ageTo, SearchLimits.TOP_AGE_RESTRICTION.toLong())
        arguments.add(ageSince)  // from age
        arguments.add(ageTo)  // to age
    } else {
        arguments.add(null) // from age
        arguments.add(null) // to age
    }
    arguments.add(searchParams.maritalStatus) // marital status

    // The geo and distance values are appended only when non-null, so the list can end after
    // marital status; an empty geo code is sent as null.
    if (searchParams.geoCode != null) {
        arguments.add(if (searchParams.geoCode!!.isEmpty()) null as Any? else searchParams.geoCode)
    }
    if (searchParams.byDistance != null) {
        arguments.add(searchParams.byDistance)
    }

    params.addParam(arguments)

    return params.params.toTypedArray()
}
