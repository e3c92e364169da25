/*
 * Describes a titled, subtitled source of media items with a provider type and a mutable, nullable
 * id; each Media item is parcelable and states its kind.
 */
package drug.vokrug.media

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import drug.vokrug.imageloader.domain.ImageReference

interface IMediaCollectionProvider {

    val type: ProviderType
    var id: Long?
    val title: String
    val subtitle: String

    val media: List<Media>

    enum class ProviderType {
        USER,
        CURRENT_USER,
        CHAT, EVENT,
        PARCEL
    }

    /**
     * Both the image reference and the uri are optional, and forbidExternalStorage defaults to
     * true.
     */
    @Parcelize
    data class Media(val type: Type, val ref: ImageReference? = null, val uri: Uri? = null, val forbidExternalStorage: Boolean = true) : Parcelable {
        enum class Type {
            PHOTO, VIDEO, AUDIO
        }
    }

}
