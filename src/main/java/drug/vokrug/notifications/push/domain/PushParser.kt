/*
 * Turns a string-keyed push payload into NotificationData. It picks the first strategy whose
 * pushTypes contain the payload's "type" value and copies every entry into a Bundle of extras. It
 * then derives the user, silence and priority, and lets the strategy compute the unique id and the
 * text. Missing keys read as empty strings through getOrEmpty, so absent fields fall back to zero,
 * false, null or empty values.
 */
package drug.vokrug.notifications.push.domain

import android.os.Bundle
import android.util.Log
import java.util.Date

object PushParser {
    private const val TITLE = "title"
    private const val TEXT = "text"
    private const val USER_ID = "userId"
    private const val USER_PHOTO_ID = "photoId"
    private const val USER_NICK = "nick"
    private const val USER_AGE = "age"
    private const val USER_SEX = "sex"
    private const val MAIL = "m"
    private const val SOUND = "sound"
    private const val PRIORITY = "priority"
    private const val PUSH_TYPE = "type"

    internal fun getNotificationData(data: Map<String, String>, strategies: Map<String, NotificationStrategy>, sendTime: Long): NotificationData? {
        val pushType = data.getOrEmpty(PUSH_TYPE)
        // Lookup follows the map's iteration order, so if two strategies list the same push type
        // the first one wins; if none matches, the push is rejected with null.
        val strategy = strategies.values.firstOrNull { it.pushTypes.contains(pushType) } ?: return null
        val extras = Bundle()

        // All payload entries are copied, including the ones also parsed below, so receivers of
        // the extras see the raw payload.
        data.forEach { key, value ->
            Log.i("TEST_PUSH_SOUND", "data key = $key")
            extras.putString(key, value)
        }

        // A non-empty sound value switches silence to the sound-flag rule in getSilent.
        val hasCurrentUserNewPushLogic = data.getOrEmpty(SOUND).isNotEmpty()

        val isSilent = getSilent(pushType, data, hasCurrentUserNewPushLogic)
        // An absent or empty priority becomes null; a non-numeric value makes toInt throw
        // NumberFormatException.
        val priority = data.getOrEmpty(PRIORITY).takeIf { it.isNotEmpty() }?.toInt()
        val user = getUser(data)
        // The strategy derives the unique id from the payload and the parsed user id. The text
        // comes from pushText, with null turned into "". The text entry is stamped with sendTime,
        // while the creation time is the current clock.
        return NotificationData(
            strategy.type,
            pushType,
            strategy.uniqueIdFromPush.invoke(data, user.userId),
            0,
            null,
            user,
            data.getOrEmpty(TITLE),
            true,
            0,
            1,
            Date().time,
            listOf(NotificationDataString(text = strategy.pushText.invoke(pushType, user, data.getOrEmpty(TEXT)) ?: "", id = sendTime)),
            emptyList(),
            extras,
            silent = isSilent,
            priority = priority
        )
    }

    /**
     * Missing or non-numeric ids and age become 0, and sex is true only for the exact value "m".
     */
    internal fun getUser(data: Map<String, String>): NotificationUser {
        return NotificationUser(
            userId = data.getOrEmpty(USER_ID).toLongOrNull() ?: 0L,
            photoId = data.getOrEmpty(USER_PHOTO_ID).toLongOrNull() ?: 0L,
            age = data.getOrEmpty(USER_AGE).toIntOrNull() ?: 0,
            sex = data.getOrEmpty(USER_SEX) == MAIL,
            nick = data.getOrEmpty(USER_NICK)
        )
    }

    // With a sound flag present, silence follows that flag; otherwise it depends on the push type.
    private fun getSilent(pushType: String, data: Map<String, String>, hasCurrentUserNewPushLogic: Boolean): Boolean? {
        // With the shown caller the null start value is always replaced: sound "true" in any case
        // gives false, and any other non-empty value, such as "1", gives true.
        var silent: Boolean? = null
        if (hasCurrentUserNewPushLogic) {
            data.getOrEmpty(SOUND).takeIf { it.isNotEmpty() }?.also {
                silent = !it.toBoolean()
            }
        } else {
            silent = pushType in listOf(
                NotificationTypes.NEW_FAMILIAR.name,
                NotificationTypes.USER_NEARBY.name,
                NotificationTypes.NOTIFIER.name,
                NotificationTypes.FRIENDSHIP_REQUEST.name,
                NotificationTypes.GUEST.name,
                NotificationTypes.NEWS_COMMENT.name,
                NotificationTypes.NEWS_CONTENT_LIKE.name
            )
        }
        return silent
    }

    /**
     * Uses the same first-match lookup as getNotificationData, without building any notification
     * data.
     */
    internal fun getStrategy(data: Map<String, String>, strategies: Map<String, NotificationStrategy>): NotificationStrategy? {
        val pushType = data.getOrEmpty(PUSH_TYPE)
        return strategies.values.firstOrNull { it.pushTypes.contains(pushType) }
    }

    private fun Map<String, String>.getOrEmpty(key: String): String = this[key] ?: ""
}
