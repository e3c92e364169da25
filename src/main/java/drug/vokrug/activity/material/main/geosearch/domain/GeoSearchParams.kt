/*
 * Search filter values sent to the server, where a negative age or marital status is sent as null.
 */
package drug.vokrug.activity.material.main.geosearch.domain

import drug.vokrug.activity.material.main.search.cmd.SearchSex

data class GeoSearchParams(
        val sex: SearchSex,
        val maritalStatus: Int,
        val ageSince: Int,
        val ageTo: Int,
        val defaultAgeSince: Int = 18,
        val defaultAgeTo: Int = 99,
)
