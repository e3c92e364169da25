/*
 * Bundles everything needed to join a video stream: socket address, stream and user ids, token,
 * nick and flags. It can be sent through a Parcel. writeToParcel and createFromParcel must handle
 * the fields in exactly the same order, because a Parcel is read back by position.
 */
package drug.vokrug.video

import android.os.Parcel
import android.os.Parcelable

data class ConnectionConfig(
    val socketAddress: SocketAddress,
    val streamId: String, val token: String, val userId: Long, val avatarId: Long = 0,
    val nick: String,
    val directWatching: Boolean = false,
    val controllerFlags: Int = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested SocketAddress writes its own fields first; CREATOR reads them back with
        // SocketAddress.CREATOR before any other field.
        socketAddress.writeToParcel(parcel, flags)
        parcel.writeString(streamId)
        parcel.writeString(token)
        parcel.writeLong(userId)
        parcel.writeLong(avatarId)
        parcel.writeString(nick)
        // Parcel here has no direct boolean write, so true becomes 1 and false becomes 0.
        parcel.writeInt(if (directWatching) 1 else 0)
        parcel.writeInt(controllerFlags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConnectionConfig> {
        /**
         * Each readString is followed by !!, so a null string in the parcel makes reading throw
         * instead of building a config with a null field.
         */
        override fun createFromParcel(parcel: Parcel): ConnectionConfig {
            return ConnectionConfig(
                SocketAddress.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ConnectionConfig?> {
            return arrayOfNulls(size)
        }
    }

}
