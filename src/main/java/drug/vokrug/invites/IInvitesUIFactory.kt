/*
 * Declares integer constants for invite sources and a factory contract. The factory builds a promo
 * header view for a context and a source string, and takes a hide Action.
 */
package drug.vokrug.invites

import android.content.Context
import android.view.View
import io.reactivex.functions.Action

interface IInvitesUIFactory {

    companion object {
        const val SOURCE_FRIENDS = 0
        const val SOURCE_CONVERSATIONS = 1
        const val SOURCE_INVITES = 2
        const val SOURCE_MATERIAL_BANNER = 3
    }

    fun setHideAction(hideAction: Action)

    fun createPromoHeader(context: Context, inviteSource: String): View
}
