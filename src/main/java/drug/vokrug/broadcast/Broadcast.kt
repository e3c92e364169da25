/*
 * Immutable, serializable description of one broadcast, keyed by a place code derived from its
 * theme or region code.
 */
package drug.vokrug.broadcast

import java.io.Serializable

data class Broadcast(val regionCode: String,
                     val themeCode: String,
                     val name: String,
                     val auto: Boolean,
                     val enable: Boolean,
                     val allowedContent: List<NoticeType>,
                     val price: Long) : Serializable {
    val placeCode: String
    val hasTheme: Boolean
    val hasRegion: Boolean

    init {
        // A non-empty theme code wins: theme "t1" with region "r1" gives "t1", while an empty
        // theme with region "r1" gives "r1".
        placeCode = if (themeCode.isEmpty()) regionCode else themeCode
        hasTheme = themeCode.isNotEmpty()
        hasRegion = regionCode.isNotEmpty()
    }
}
