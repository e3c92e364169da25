/*
 * Holds a gift's id, price, currency and animation fields, and writes them to a Parcel and back in
 * one fixed order.
 */
package drug.vokrug.videostreams

import android.os.Parcel
import android.os.Parcelable
import drug.vokrug.currency.DvCurrency

data class StreamAvailableGift(
        val id: Long,
        val price: Long,
        val currency: DvCurrency,
        val hasAnimation: Boolean,
        val animationId: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel must read in this same order: id, price, currency name, animation flag,
     * animationId.
     */
    override fun writeToParcel(out: Parcel, flags: Int)  = with(out) {
        writeLong(id)
        writeLong(price)
        // The currency is stored by enum name, so valueOf throws on read if the name is missing or
        // unknown.
        writeString(currency.name)
        // Any nonzero int reads back as true.
        writeInt(if (hasAnimation) 1 else 0)
        writeLong(animationId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamAvailableGift> {
            override fun createFromParcel(parcel: Parcel): StreamAvailableGift  {
                return StreamAvailableGift(
                        parcel.readLong(),
                        parcel.readLong(),
                        DvCurrency.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<StreamAvailableGift?> {
                return arrayOfNulls(size)
            }
        }
    }
}
