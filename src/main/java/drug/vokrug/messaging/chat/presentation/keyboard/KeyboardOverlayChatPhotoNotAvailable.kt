package drug.vokrug.messaging.chat.presentation.keyboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.user.IFriendsUseCases

/**
 * Stands in the photo keyboard's place while the peer's privacy forbids photos (or the peer's app
 * can't take them): says why, and offers friendship where privacy lets friends send photos.
 */
class KeyboardOverlayChatPhotoNotAvailable(
    messagePanel: MessagePanel,
    privacyState: Privacy.State,
    userId: Long?,
    accountUseCases: IAccountUseCases,
    friendsUseCases: IFriendsUseCases,
    commonNavigator: ICommonNavigator
) : KeyboardOverlayBase(messagePanel) {

    init {
        contentView = notAvailableView(context, "photo", privacyState, userId, friendsUseCases)
        setContentView(contentView)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, activity: FragmentActivity) {}
}

/**
 * The view of both "not available" keyboards: the reason by the privacy state, and for PRIVACY a
 * button that asks the peer for friendship while he isn't a friend.
 */
internal fun notAvailableView(context: Context, media: String, privacyState: Privacy.State,
                              userId: Long?, friendsUseCases: IFriendsUseCases): View {
    val view = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_not_available, null)
    view.findViewById<TextView>(R.id.reason).text =
        L10n.localize(if (privacyState == Privacy.State.NOT_SUPPORTED) "chat_${media}_not_supported" else "chat_${media}_privacy")
    val button = view.findViewById<TextView>(R.id.add_friend)
    val canAsk = privacyState == Privacy.State.PRIVACY && userId != null && !friendsUseCases.isFriend(userId)
    button.visibility = if (canAsk) View.VISIBLE else View.GONE
    button.text = L10n.localize("add_to_friends")
    button.setOnClickListener {
        friendsUseCases.addToFriends(userId ?: return@setOnClickListener, "chat.keyboard")
        button.visibility = View.GONE
    }
    return view
}
