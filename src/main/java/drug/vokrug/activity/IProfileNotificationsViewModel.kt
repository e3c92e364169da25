/*
 * Contract for profile notification settings: a stream of the streams toggle state, setters for
 * stream and post notifications, and the user they apply to.
 */
package drug.vokrug.activity

import android.content.Context

import drug.vokrug.activity.profile.NotificationToggleViewState

import io.reactivex.Flowable

interface IProfileNotificationsViewModel {
    val streamNotificationsViewState: Flowable<NotificationToggleViewState>
    fun setStreamsNotificationsEnabled(enabled: Boolean, context: Context)
    fun setPostsNotificationsEnabled(enabled: Boolean, context: Context)
    fun updateUser(userId: Long)
}
