/*
 * Shows a bottom sheet of users the server returns for an event and loads them page by page. The
 * anonymous data provider keeps the loaded users in a shared copy-on-write list. Each
 * requestNextData call sends a command with the event id and the current list size as the offset.
 * It then parses the reply on the UI thread, appends the resolved users and calls onNewData.
 * Tapping a user opens their profile.
 */
package drug.vokrug.activity.mian.events

import android.app.Activity
import com.ralvilin.util.ICollection
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.LongUsersBottomSheet
import drug.vokrug.activity.material.main.search.todo.RxUtils
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.objects.system.Event
import drug.vokrug.server.data.Command
import drug.vokrug.system.UserInfoFactory
import drug.vokrug.user.User
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic

object EventLikersListBottomSheet {

    @JvmStatic
    fun show(activity: Activity, event: Event) {
        // The `!!` makes an event without a server id throw before any sheet is shown.
        val eventId = event.serverId!!
        LongUsersBottomSheet.show(
            activity,
            object : MyDataProvider(eventId) {
                override fun onDataClick(userInfo: User, longUsersBottomSheet: LongUsersBottomSheet) {
                    ProfileActivity.startProfile(activity, userInfo.userId, "MainScreen")
                }
            },
            object : LongUsersBottomSheet.L10nProvider() {
                override val headerL10nKey: String
                    get() = "user_post_likes_list_title"

                override val emptyStateSticker: Long
                    get() = 600L

                override val emptyStateL10nKey: String
                    get() = "user_post_likes_list_empty_cap"
            }
        ).setStartScrollParams(9, 0.5f)
    }

    abstract class MyDataProvider(private val eventId: Long) : LongUsersBottomSheet.DataProvider() {
        /**
         * The list getter returns this live list, so the sheet sees pages as they are appended.
         */
        private val users = CopyOnWriteArrayList<User>()
        private val userUseCases = Components.getUserUseCases()

        override var isFullList: Boolean = false
        override var isRequestRunning: Boolean = false

        override val list: List<User>
            get() = users

        override fun requestNextData() {
            // The flag is set before subscribing and cleared on both the success and error paths.
            isRequestRunning = true

            // The offset is the number of users already loaded; for example, 20 loaded users
            // request the page starting at 20.
            RxUtils.observableFrom(EventLikersListCommand(eventId, users.size.toLong()))
                .observeOn(UIScheduler.uiThread())
                .subscribe({ objects ->
                    // objects[0]: flags (index 1 tells whether more data exists), objects[1]: user collections
                    val returnCode = objects[0] as Array<Boolean>
                    // When flag 1 is false, no further pages are expected.
                    isFullList = !returnCode[1]
                    // Users without a shared user are dropped, and a null userUseCases turns the
                    // whole page empty.
                    val users = UserInfoFactory.getInstance()
                        .parseUsers(objects[1] as Array<ICollection>)
                        .mapNotNull { userInfo -> userUseCases?.getSharedUser(userInfo.id) }

                    this.users.addAll(users)
                    isRequestRunning = false
                    onNewData()
                }, {
                    isRequestRunning = false
                    handleThrowable(it)
                })
        }
    }

    private class EventLikersListCommand(eventId: Long, offset: Long) : Command(204, Components.getCommandQueueComponent()) {
        init {
            addParam(eventId)
            // The limit constant and the offset travel together as one array parameter.
            addParam(arrayOf(Command.LIMIT, offset))
        }
    }
}
