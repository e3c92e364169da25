/*
 * Carries the VIP subscription screen's launch options as a Parcelable, writing and reading its
 * four fields in one fixed order.
 */
package drug.vokrug.activity.vip.data

import android.os.Parcel
import android.os.Parcelable

import drug.vokrug.vip.VipAdvantage

data class VipSubscriptionArgs(
    val source: String = "unknown",
    val unifyStatKey: String = "unknown",
    val advantage: VipAdvantage = VipAdvantage.GHOST,
    val createScrollView: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(unifyStatKey)
        // The advantage travels by enum name and is rebuilt with valueOf, so renaming a constant
        // breaks parcels written under the old name.
        parcel.writeString(advantage.name)
        // The Boolean is written as 1 or 0; reading treats any non-zero Int as true.
        parcel.writeInt(if (createScrollView) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipSubscriptionArgs> {
            override fun createFromParcel(parcel: Parcel): VipSubscriptionArgs {
                // Reads must follow exactly the order used in writeToParcel; a null string read
                // here throws through !!.
                return VipSubscriptionArgs(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    VipAdvantage.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<VipSubscriptionArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
