/*
 * Plain data holder for an album's id, name, size and uri.
 */
package drug.vokrug.uikit.bottomsheet

import android.net.Uri

data class Album(
    val id : Int,
    var name : String,
    var size : Int,
    var uri : Uri
)
