/*
 * Carries the bottom-sheet arguments for a chat: dialog and pinned flags, the allowed actions and
 * the peer id. Parcelable support lets the arguments be written into a Parcel and rebuilt from
 * one.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSArgs

data class ChatBSArgs(
    val isDialog: Boolean,
    val isPinned: Boolean,
    val availableActions: Set<ChatAction>,
    val peerID: Long
):BSArgs {
    /**
     * Fields must be read in exactly the order writeToParcel writes them: two flag bytes, the
     * action array, then the peer id. A mismatch would misread every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readArrayList(ChatAction::class.java.classLoader)?.toSet() as Set<ChatAction>,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as single bytes, 1 for true and 0 for false, and decoded as "not
        // zero".
        parcel.writeByte(if (isDialog) 1 else 0)
        parcel.writeByte(if (isPinned) 1 else 0)
        parcel.writeArray(availableActions.toTypedArray())
        parcel.writeLong(peerID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBSArgs> {
        override fun createFromParcel(parcel: Parcel): ChatBSArgs {
            return ChatBSArgs(parcel)
        }

        override fun newArray(size: Int): Array<ChatBSArgs?> {
            return arrayOfNulls(size)
        }
    }
}
