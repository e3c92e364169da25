/*
 * Pairs a parent geo record's numeric id with its name.
 */
package drug.vokrug.geofilter.domain

data class GeoRecordParent(
    val id: Long,
    val name: String
)
