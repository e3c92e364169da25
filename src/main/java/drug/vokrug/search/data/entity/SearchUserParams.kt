/*
 * Immutable bundle of user-search criteria; as a data class it has value equality and copy(), so
 * one field can change without rebuilding the others.
 */
package drug.vokrug.search.data.entity

data class SearchUserParams(
        val phone: String?,
        val nick: String?,
        val name: String?,
        val surName: String?,
        val sex: SearchSex,
        val city: String?,
        val interests: String?,
        val regionCode: String,
        val online: Boolean,
        val ageSince: Long,
        val ageTo: Long,
        val maritalStatus: Long?,
        val geoName: String?,
        val geoCode: String?,
        val byDistance: Boolean?
)
