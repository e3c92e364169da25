/*
 * Describes changes to the list of shown notifications as objects whose apply turns the current
 * list into an UpdateState carrying the new list and the affected type. Add and UpdateWithImages
 * look for an existing entry through compareNotifications. Add either merges into that entry or
 * inserts at the front, while UpdateWithImages only swaps the entry's images and does nothing when
 * the entry is gone. The delete variants filter by type, by type plus uniqueId, or by fromPush.
 */
package drug.vokrug.notifications.push.domain

import android.util.Log

sealed class InternalNotificationsUpdate {
    abstract fun apply(list: List<NotificationDataWithImages>): UpdateState

    class SimpleUpdate(private val type : String) : InternalNotificationsUpdate() {
        /**
         * Returns the list unchanged and only names the type to redraw.
         */
        override fun apply(list: List<NotificationDataWithImages>) = UpdateState(list, type)
    }

    class Add(private val notificationData: NotificationDataWithImages) : InternalNotificationsUpdate() {

        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            val currentList = list.toMutableList()

            val index = currentList.indexOfFirst {
                compareNotifications(it.notificationData, notificationData.notificationData)
            }

            if (index != -1) {
                currentList[index] = currentList[index].mergeNotifications(notificationData)
            } else {
                // New entries go to index 0, so the newest unmatched notification comes first in
                // the stored list.
                currentList.add(0, notificationData)
            }

            // Add passes true as the third UpdateState argument, while UpdateWithImages passes
            // false.
            return UpdateState(currentList, notificationData.notificationData.type, true)
        }
    }

    class UpdateWithImages(private val notificationData: NotificationDataWithImages) : InternalNotificationsUpdate() {

        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            val currentList = list.toMutableList()

            val index = currentList.indexOfFirst {
                compareNotifications(it.notificationData, notificationData.notificationData)
            }

            return if (index != -1) {
                // Only the images change; texts, counter and other data of the stored entry stay,
                // so a merge done by Add while the images were loading is kept.
                val newNotification = currentList[index].copy(images = notificationData.images)
                currentList[index] = newNotification
                UpdateState(currentList, notificationData.notificationData.type, false)
            } else {
                // The entry was removed while its images loaded, so the original list is returned
                // untouched.
                UpdateState(list, notificationData.notificationData.type, false)
            }
        }
    }

    class Delete(private val type: String, private val uniqueId: Long) : InternalNotificationsUpdate() {
        override fun apply(list: List<NotificationDataWithImages>): UpdateState {
            list.forEach {
                Log.i("TEST_NOTIFICATION", "Delete old notification: ${it.notificationData.pushType}")
            }
            // Removes every entry matching both type and uniqueId, not just the first one.
            val newList = list.filterNot {
                it.notificationData.type == type && it.notificationData.uniqueId == uniqueId
            }
            newList.forEach {
                Log.i("TEST_NOTIFICATION", "Delete new notification: ${it.notificationData.pushType}")
            }
            return UpdateState(newList, type)
        }
    }

    class DeleteAllForType(private val type: String) : InternalNotificationsUpdate() {
        override fun apply(list: List<NotificationDataWithImages>): UpdateState = UpdateState(
            list.filter { it.notificationData.type != type },
            type
        )
    }

    class DeletePushNotifications : InternalNotificationsUpdate() {
        /**
         * An empty type is passed because entries of several types may be removed.
         */
        override fun apply(list: List<NotificationDataWithImages>): UpdateState = UpdateState(
            list.filterNot { it.notificationData.fromPush },
            ""
        )
    }

    companion object {
        @JvmStatic
        private fun compareNotifications(
            first: NotificationData,
            second: NotificationData
        ): Boolean {
            // Two entries are the same notification when type and notificationId match and both
            // are group or both single; groups must also agree on invisible, so a visible and an
            // invisible group of one type stay separate.
            if (first.type != second.type) return false
            if (first.notificationId != second.notificationId) return false
            if (first.isGroupNotification() != second.isGroupNotification()) return false
            if (first.isGroupNotification() && first.invisible != second.invisible) return false

            return true
        }

        private fun NotificationDataWithImages.mergeNotifications(
            images: NotificationDataWithImages
        ): NotificationDataWithImages {
            // Appends only the newest text of the incoming data, and only if it differs from the
            // stored last text; e.g. stored [a, b] with incoming [c] gives [a, b, c], while
            // incoming [x, b] leaves [a, b].
            val texts = if (images.notificationData.texts.isNotEmpty()
                && images.notificationData.texts.last() != this.notificationData.texts.lastOrNull()
            ) {
                // Добавить новое событие в существующий ParentNotification
                this.notificationData.texts + images.notificationData.texts.last()
            } else {
                this.notificationData.texts
            }

            // Counter and time keep the larger of the two values, while uniqueId, user, title,
            // bundle, silent and priority are taken from the incoming data.
            val notificationData =
                this.notificationData.copy(
                    uniqueId = images.notificationData.uniqueId,
                    user = images.notificationData.user,
                    title = images.notificationData.title,
                    counter = maxOf(
                        images.notificationData.counter,
                        this.notificationData.counter
                    ),
                    time = maxOf(
                        images.notificationData.time,
                        this.notificationData.time
                    ),
                    texts = texts,
                    bundle = images.notificationData.bundle,
                    silent = images.notificationData.silent,
                    priority = images.notificationData.priority
                )

            // Images come from the incoming data even when they are stubs.
            return NotificationDataWithImages(
                images = images.images,
                notificationData = notificationData
            )
        }
    }
}
