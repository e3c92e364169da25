/*
 * Contract for invites: it creates a UI factory for an integer source, sets helper visibility per
 * type, and exposes that visibility as a Flowable of booleans.
 */
package drug.vokrug.invites

import android.content.Context
import io.reactivex.Flowable

interface IInvitesUseCases {
    fun createUIHelper(context: Context, source: Int): IInvitesUIFactory
    fun setUpConversationInviteVisibility()
    fun setHelperVisibility(type: Int, visible: Boolean)
    fun getHelperVisibilityFlow(type: Int): Flowable<Boolean>
}
