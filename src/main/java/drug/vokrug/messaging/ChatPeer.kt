/*
 * Parcelable identity of a chat partner: a user or a group chat, plus its id.
 */
package drug.vokrug.messaging

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChatPeer(val type: Type, val id: Long) : Parcelable {

    enum class Type(val code: Int) {
        USER(0), CHAT(1)
    }
}
