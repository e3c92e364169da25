/*
 * Host and port pair that can be written to and rebuilt from a Parcel.
 */
package drug.vokrug.video

import android.os.Parcel
import android.os.Parcelable

data class SocketAddress(val host: String, val port: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocketAddress> = object : Parcelable.Creator<SocketAddress> {
            override fun createFromParcel(parcel: Parcel): SocketAddress =
                    SocketAddress(parcel.readString()!!, parcel.readInt())
            override fun newArray(size: Int): Array<SocketAddress?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The host is written before the port, and createFromParcel reads them in that same order. A
     * null host read back fails the !! check.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(host)
        out.writeInt(port)
    }
}
