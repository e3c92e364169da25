/*
 * Contract for reading and updating per-user online state, recording server-supplied last-online
 * times, and streaming the sets of user ids whose online state changed.
 */
package drug.vokrug.user

import io.reactivex.Flowable

interface IOnlineStatusUseCases {
    fun onlineChange(userId: Long, online: Boolean)
    fun setLastTimeOnlineForUser(userId: Long, serverLastTimeOnline: Long)
    fun getOnlineChanges(): Flowable<Set<Long>>
    fun updateOnline(userId: Long, isOnline: Boolean)
    fun getOnline(userId: Long): Boolean
}
