/*
 * Parcelable action that carries only an optional stat value and no target.
 */
package drug.vokrug.experiments

import android.os.Parcel
import android.os.Parcelable

data class StatsAction(
    val actionStatValue: String?
) : Action {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionStatValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatsAction> = object : Parcelable.Creator<StatsAction> {
            override fun createFromParcel(parcel: Parcel): StatsAction =
                StatsAction(parcel.readString())

            override fun newArray(size: Int): Array<StatsAction?> = arrayOfNulls(size)
        }
    }
}
