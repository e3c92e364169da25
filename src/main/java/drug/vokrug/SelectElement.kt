/*
 * Parcels a selection as its id followed by the ordinal of its type, and createFromParcel reads
 * them back in that same order.
 */
package drug.vokrug

import android.os.Parcel
import android.os.Parcelable

/**
 * A selected user or group chat.
 */
data class SelectElement(val id: Long, val type: Type) : Parcelable {

    enum class Type {
        USER,
        GROUP_CHAT
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // Only the ordinal is stored, so reordering the Type constants changes which type old
        // parcels decode to.
        dest.writeInt(type.ordinal)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SelectElement> {
        override fun createFromParcel(source: Parcel) =
            SelectElement(source.readLong(), Type.values()[source.readInt()])

        override fun newArray(size: Int) = arrayOfNulls<SelectElement>(size)
    }
}
