/*
 * Wraps a dialog id and an optional stat value as a parcelable action. writeToParcel and CREATOR
 * must handle the fields in the same order.
 */
package drug.vokrug.experiments

import android.os.Parcel
import android.os.Parcelable

data class OpenDialogAction(
    val dialogId: String,
    val actionStatValue: String?
) : Action {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dialogId)
        out.writeString(actionStatValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenDialogAction> = object : Parcelable.Creator<OpenDialogAction> {
            // Reads the dialog id first and requires it to be non-null. A missing id throws here.
            override fun createFromParcel(parcel: Parcel): OpenDialogAction =
                OpenDialogAction(parcel.readString()!!, parcel.readString())
            override fun newArray(size: Int): Array<OpenDialogAction?> = arrayOfNulls(size)
        }
    }
}
