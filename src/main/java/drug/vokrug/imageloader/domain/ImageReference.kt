/*
 * Identifies an image by numeric id and type string; @Parcelize generates Parcelable.
 */
package drug.vokrug.imageloader.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageReference(val id: Long, val type: String) : Parcelable
