/*
 * Holds the options for the image chooser and makes them Parcelable by hand, so they can travel in
 * a fragment's arguments Bundle. writeToParcel and CREATOR must handle the four fields in the same
 * order. Booleans are stored as ints.
 */
package drug.vokrug.widget.chooseimages

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ChooseImagesArgs(
    val headerText: String = "",
    val subHeaderText: String = "",
    val allowMultiChoice: Boolean = false,
    val withCropImage: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(subHeaderText)
        // Writes 1 for true and 0 for false. createFromParcel treats any non-zero value as true.
        parcel.writeInt(if (allowMultiChoice)  1 else 0)
        parcel.writeInt(if (withCropImage)  1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChooseImagesArgs> {

            // The strings are read with !! because writeToParcel only ever writes the non-null
            // properties. A parcel holding null here throws.
            override fun createFromParcel(parcel: Parcel) = ChooseImagesArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ChooseImagesArgs?> = arrayOfNulls(size)
        }
    }
}
