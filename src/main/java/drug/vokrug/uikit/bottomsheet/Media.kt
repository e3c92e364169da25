/*
 * Media is one picked media item (id, kind, content Uri, and a mutable duration and rotation
 * angle) made Parcelable by hand so it can travel in a Bundle or Intent. writeToParcel and CREATOR
 * must stay in step field by field, because a Parcel keeps no field names, only order.
 */
package drug.vokrug.uikit.bottomsheet

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Media(val id: Long,
                 val type: MediaType,
                 val uri: Uri,
                 var duration: Long,
                 var angle: Float) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The type travels as its enum name, so MediaType.valueOf on the reading side throws
        // IllegalArgumentException if the name is not one of its constants.
        parcel.writeString(type.name)
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(duration)
        parcel.writeFloat(angle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                // Reads in exactly the order writeToParcel wrote, and reordering either side
                // shifts every later value. A null type string or Uri fails here through !!.
                return Media(parcel.readLong(),
                        MediaType.valueOf(parcel.readString()!!),
                        parcel.readParcelable<Uri>(Media::class.java.classLoader)!!,
                        parcel.readLong(),
                        parcel.readFloat())
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }
}
