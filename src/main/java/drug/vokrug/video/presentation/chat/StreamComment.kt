/*
 * Chat comment value holding its text, a diamond amount and a TTS price cap, made Parcelable by
 * hand so it can travel in Android bundles.
 */
package drug.vokrug.video.presentation.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults: no diamonds, and a price cap of 5000.
 */
data class StreamComment(val message: String, val amountDiamonds: Long = 0, val maxTtsPrice: Long = 5000) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel: the string, then amountDiamonds,
     * then maxTtsPrice.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeLong(amountDiamonds)
        parcel.writeLong(maxTtsPrice)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamComment> {
            override fun createFromParcel(parcel: Parcel): StreamComment {
                // If readString returns null, the !! throws, so a parcel must carry a non-null
                // message.
                return StreamComment(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<StreamComment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
