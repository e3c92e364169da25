/*
 * Carries a message id and three enable flags into a message bottom sheet. Every flag defaults to
 * true. The class is Parcelable, so it can be passed through a Bundle and restored.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import android.os.Parcel
import android.os.Parcelable

import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSArgs

data class MessageBSArgs(
        val messageId: Long,
        val copyEnabled: Boolean = true,
        val deleteEnabled: Boolean = true,
        val resendEnabled: Boolean = true
) : BSArgs, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the fields as one long followed by three ints, with 1 for true and 0 for false.
     * createFromParcel must read them in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(messageId)
        out.writeInt(if (copyEnabled) 1 else 0)
        out.writeInt(if (deleteEnabled) 1 else 0)
        out.writeInt(if (resendEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageBSArgs> = object : Parcelable.Creator<MessageBSArgs> {
            // Reads back in write order: id, copy, delete, resend. Any nonzero int counts as true.
            override fun createFromParcel(parcel: Parcel): MessageBSArgs = MessageBSArgs(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MessageBSArgs?> = arrayOfNulls(size)
        }
    }
}
