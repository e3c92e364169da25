package drug.vokrug.deeplink

import android.content.Intent
import androidx.fragment.app.FragmentActivity

interface IDeepLinkNavigator {
    /**
     * Unlike the Intent overload, this returns nothing and reports no opened screen.
     */
    fun handleDeepLink(activity: FragmentActivity?, deepLink: String)

    /**
     * @param onOpen - колбек вызовется в случае совпадения кейса.
     * @return - удалось ли обработать диплинк как один из кейсов или нет.
     */
    fun handleDeepLink(
        activity: FragmentActivity,
        intent: Intent,
        onOpen: (Screens) -> Unit
    ): Boolean

    /**
     * Passed to onOpen to name the screen a matched deep link opened.
     */
    enum class Screens {
        CHATS,
        FRIENDS,
        EVENTS,
        GUESTS,
        VIDEO_STREAMS,
        GAMES,
        BROADCASTS,
        SEARCH,
        SELF_BROADCAST
    }
}
