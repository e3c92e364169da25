/*
 * Steps of location detection, which can be restored from a saved ordinal.
 */
package drug.vokrug.location.domain

enum class DetectLocationState {
    WAIT_PERMISSION_RESULT,
    WAIT_LOCATION_AVAILABLE,
    WAIT_LOCATION_FROM_SERVER,
    WAIT_PERMANENT_BLOCK_DIALOG,
    COMPLETE;

    companion object {
        @JvmStatic
        fun getTypeFromOrdinal(ordinal: Int): DetectLocationState {
            // An ordinal outside 0..4, such as 7 or -1, falls back to COMPLETE instead of
            // throwing.
            return values().find { it.ordinal == ordinal } ?: COMPLETE
        }
    }
}
