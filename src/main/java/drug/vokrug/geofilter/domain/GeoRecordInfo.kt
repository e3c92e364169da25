/*
 * A geo record name and code with an auto-detected flag, made Parcelable by hand so Android
 * components can pass it to each other.
 */
package drug.vokrug.geofilter.domain

import android.os.Parcel
import android.os.Parcelable

data class GeoRecordInfo(val name: String,
                         val code: String,
                         val autoDetected: Boolean = false) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes name, code, then the flag as 1 or 0; createFromParcel must read the fields back in
     * this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeInt(if (autoDetected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoRecordInfo> = object : Parcelable.Creator<GeoRecordInfo> {
            // Throws if either string was read back as null.
            override fun createFromParcel(parcel: Parcel): GeoRecordInfo = GeoRecordInfo(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            override fun newArray(size: Int): Array<GeoRecordInfo?> = arrayOfNulls(size)
        }
    }
}
