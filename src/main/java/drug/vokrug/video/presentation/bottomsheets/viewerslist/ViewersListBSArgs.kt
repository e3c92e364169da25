/*
 * Holds the stream id for the viewers-list bottom sheet as a Parcelable. It writes the id as one
 * long, and CREATOR reads it back in the same order.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.os.Parcel
import android.os.Parcelable

data class ViewersListBSArgs(val streamId: Long) : Parcelable {

    companion object {
        const val argsKey: String = "ViewersListBottomSheetArguments"

        @JvmField
        val CREATOR: Parcelable.Creator<ViewersListBSArgs> = object : Parcelable.Creator<ViewersListBSArgs> {
            // Reads exactly the one long that writeToParcel writes. Any new field must be written
            // and read in matching order.
            override fun createFromParcel(parcel: Parcel): ViewersListBSArgs = ViewersListBSArgs(parcel.readLong())

            override fun newArray(size: Int): Array<ViewersListBSArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(streamId)
    }

}
