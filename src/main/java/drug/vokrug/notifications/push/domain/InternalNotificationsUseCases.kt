package drug.vokrug.notifications.push.domain

fun NotificationData.isGroupNotification(): Boolean = this.childData != null

/**
 * A non-empty title takes precedence over the user's nick.
 */
fun NotificationData.getNickOrTitle(): String = when {
    title.isNotEmpty() -> title
    user != null -> user?.nick ?: ""
    else -> ""
}

/**
 * For example, counter 0 with three texts gives 3.
 */
fun NotificationData.getCounterOrListCount(): Int = maxOf(counter, texts.size)

fun NotificationDataWithImages.getNotificationId() = this.notificationData.notificationId
