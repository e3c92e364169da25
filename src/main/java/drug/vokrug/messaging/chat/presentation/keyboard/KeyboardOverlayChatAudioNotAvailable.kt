package drug.vokrug.messaging.chat.presentation.keyboard

import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.user.IFriendsUseCases

/**
 * Stands in the voice keyboard's place while the peer's privacy forbids audio and video (or the
 * peer's app can't take them); the same view as the photo one.
 */
class KeyboardOverlayChatAudioNotAvailable(
    messagePanel: MessagePanel,
    privacyState: Privacy.State,
    userId: Long?,
    accountUseCases: IAccountUseCases,
    friendsUseCases: IFriendsUseCases,
    commonNavigator: ICommonNavigator
) : KeyboardOverlayBase(messagePanel) {

    init {
        contentView = notAvailableView(context, "audio", privacyState, userId, friendsUseCases)
        setContentView(contentView)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, activity: FragmentActivity) {}
}
