/*
 * Holds one geographic record: its type, short reference name, display name, parent places and a
 * history flag.
 */
package drug.vokrug.geofilter.domain

data class ExtendedGeoRecordInfo(
        val type: GeoRecordType = GeoRecordType.CITY,
        val refShortName: String,
        val name: String,
        val parentsSummaryString: String,
        val parents: List<GeoRecordParent>,
        val hasChildes: Boolean,
        val fromHistory: Boolean)
