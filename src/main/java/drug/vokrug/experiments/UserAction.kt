/*
 * Holds a user action's id and optional stat value, and makes it Parcelable by writing both
 * strings and reading them back in that order.
 */
package drug.vokrug.experiments

import android.os.Parcel
import android.os.Parcelable

data class UserAction(val actionId: String, val actionStatValue: String?) : Action, Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionId)
        out.writeString(actionStatValue)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserAction> = object : Parcelable.Creator<UserAction> {
            // Reads must follow writeToParcel's order: the id first, asserted non-null with !!,
            // then the nullable stat value.
            override fun createFromParcel(parcel: Parcel) = UserAction(parcel.readString()!!, parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<UserAction>(size)
        }
    }
}
