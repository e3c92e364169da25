/*
 * Wraps a page id and an optional stat value as a parcelable action. The write order of the two
 * strings must match the read order in CREATOR.
 */
package drug.vokrug.experiments

import android.os.Parcel
import android.os.Parcelable

data class OpenPageAction(
    val pageId: String,
    val actionStatValue: String?
) : Action {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageId)
        out.writeString(actionStatValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenPageAction> = object : Parcelable.Creator<OpenPageAction> {
            override fun createFromParcel(parcel: Parcel): OpenPageAction =
                OpenPageAction(parcel.readString()!!, parcel.readString())
            override fun newArray(size: Int): Array<OpenPageAction?> = arrayOfNulls(size)
        }
    }
}
