/*
 * Immutable notification payload in which only type is required and every other field has a
 * default. childData can hold another NotificationData, so payloads can nest.
 */
package drug.vokrug.notifications.push.domain

import android.os.Bundle
import java.util.Date
import kotlin.Pair
import kotlin.collections.emptyList

/**
 * time defaults to the clock reading at construction. silent and priority default to null rather
 * than false or zero, so an unset value stays distinguishable.
 */
data class NotificationData(
    val type: String,
    val pushType: String = "",
    val uniqueId: Long = 0,
    val notificationId: Int = 0,
    val childData: NotificationData? = null,
    val user: NotificationUser? = null,
    val title: String = "",
    val fromPush: Boolean = false,
    val counter: Int = 0,
    val notificationCount: Int = 1,
    val time: Long = Date().time,
    val texts: List<NotificationDataString> = emptyList(),
    val groupTitlesWithSex: List<Pair<String, Boolean>> = emptyList(),
    val bundle: Bundle? = null,
    val invisible: Boolean = false,
    val silent: Boolean? = null,
    val priority: Int? = null
)
