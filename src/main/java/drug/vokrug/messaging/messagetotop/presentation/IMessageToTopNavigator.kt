/*
 * Declares a message-to-top balance check for a chat that needs a FragmentActivity and answers
 * through a Maybe of Boolean.
 */
package drug.vokrug.messaging.messagetotop.presentation

import androidx.fragment.app.FragmentActivity

import io.reactivex.Maybe

interface IMessageToTopNavigator {

    fun checkMessageToTopBalance(activity: FragmentActivity, chatId: Long) : Maybe<Boolean>
}
