/*
 * Carries a received gift with its granter, description and server time, and writes and reads
 * itself as a Parcelable.
 */
package drug.vokrug.gift

import android.os.Parcel
import android.os.Parcelable

data class ExtendedUserGift(
    val giftId: Long,
    val factId: Long,
    val granterUserId: Long,
    val description: String,
    val serverTime: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the fields in exactly this order, so both must change together;
     * description is read back with !!, so a null there throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(giftId)
        parcel.writeLong(factId)
        parcel.writeLong(granterUserId)
        parcel.writeString(description)
        parcel.writeLong(serverTime)
    }

    companion object CREATOR : Parcelable.Creator<ExtendedUserGift> {
        override fun createFromParcel(parcel: Parcel): ExtendedUserGift {
            return ExtendedUserGift(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<ExtendedUserGift?> {
            return arrayOfNulls(size)
        }
    }

}
