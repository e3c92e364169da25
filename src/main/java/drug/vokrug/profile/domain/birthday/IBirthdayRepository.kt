/*
 * Storage contract for a per-user birthday notification flag, read as a stream.
 */
package drug.vokrug.profile.domain.birthday

import io.reactivex.Flowable

interface IBirthdayRepository {
    fun getNotificationFlow(userId: Long, defaultValue: Boolean = false): Flowable<Boolean>
    fun storeBirthdayNotification(userId: Long, isShown: Boolean)
}
