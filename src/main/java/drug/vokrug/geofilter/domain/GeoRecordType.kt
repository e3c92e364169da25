/*
 * Maps geo record levels to integer codes 0 through 4, from COUNTRY up to CITY_DISTRICT.
 */
package drug.vokrug.geofilter.domain

enum class GeoRecordType(val typeCode: Int) {
    COUNTRY(0),
    REGION(1),
    REGION_AREA(2),
    CITY(3),
    CITY_DISTRICT(4);

    companion object {
        /**
         * Unknown codes, such as 7 or -1, fall back to CITY rather than throwing.
         */
        fun getType(typeCode: Int): GeoRecordType {
            return when (typeCode) {
                COUNTRY.typeCode -> return COUNTRY
                REGION.typeCode -> return REGION
                REGION_AREA.typeCode -> return REGION_AREA
                CITY.typeCode -> return CITY
                CITY_DISTRICT.typeCode -> return CITY_DISTRICT
                else -> CITY
            }
        }
    }
}
