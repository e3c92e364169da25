/*
 * Shows a bottom sheet of the users who voted on a wall item, adapting the LiveChatItem to
 * LongUsersBottomSheet through a private data provider. The provider subscribes to the item's
 * voter updates when it is built, so each update reaches the sheet through onNewData. While the
 * item's voter list is incomplete, the provider reports a request in progress, and requestNextData
 * asks for more voters with WallVotersCommand. Clicking a user opens that user's profile.
 */
package drug.vokrug.activity.mian.wall

import android.app.Activity
import android.content.Context

import drug.vokrug.activity.material.LongUsersBottomSheet
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.objects.system.LiveChatItem
import drug.vokrug.user.User

object WallReactionsBottomSheet {

    private class WallReactionsDataProvider(private val context: Context, private val item: LiveChatItem) : LongUsersBottomSheet.DataProvider() {
        private val userUseCases: UserUseCases? = Components.getUserUseCases()

        init {
            item.setVotersListener { onNewData() }
        }

        override fun isFullList(): Boolean {
            return item.isCompleteVotersList
        }

        override fun getList(): List<User> {
            val list = ArrayList<User>(item.voters.size)
            for(userId in item.voters) {
                // Each voter id is resolved to a shared User, and the !! operators throw if the
                // use cases or an id is null.
                list.add(userUseCases!!.getSharedUser(userId!!))
            }
            return list
        }

        override fun isRequestRunning(): Boolean {
            // A request counts as running exactly as long as the voter list is incomplete.
            return !isFullList()
        }

        override fun requestNextData() {
            WallVotersCommand(item).send()
        }

        override fun onDataClick(userInfo: User, longUsersBottomSheet: LongUsersBottomSheet) {
            // show must be given an Activity context, because a click casts it to Activity.
            ProfileActivity.startProfile(context as Activity, userInfo.userId, "LiveBroadcastLikesUsers")
        }

    }

    @JvmStatic
    fun show(context: Context, item: LiveChatItem) {
        LongUsersBottomSheet.show(context, WallReactionsDataProvider(context, item), object : LongUsersBottomSheet.L10nProvider {
            override fun getEmptyStateSticker(): Long = 600L

            override fun getEmptyStateL10nKey() = "wall_reactions_empty"

            override fun getHeaderL10nKey() = "wall_reactions_title"
        })
    }
}
