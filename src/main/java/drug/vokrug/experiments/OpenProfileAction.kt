/*
 * Wraps a numeric user id and an optional stat value as a parcelable action. The Long is written
 * first, then the string, and CREATOR reads them back in that order.
 */
package drug.vokrug.experiments

import android.os.Parcel
import android.os.Parcelable

data class OpenProfileAction(
    val userId: Long,
    val actionStatValue: String?
) : Action {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeString(actionStatValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenProfileAction> = object : Parcelable.Creator<OpenProfileAction> {
            override fun createFromParcel(parcel: Parcel): OpenProfileAction =
                OpenProfileAction(parcel.readLong(), parcel.readString())
            override fun newArray(size: Int): Array<OpenProfileAction?> = arrayOfNulls(size)
        }
    }
}
