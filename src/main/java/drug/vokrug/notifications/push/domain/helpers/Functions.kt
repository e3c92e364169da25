/*
 * Small extension helpers that the push notification code uses to turn domain objects into
 * displayable values: defaulting empty strings, reading boolean preference flags, picking a title,
 * converting a User and mapping an avatar image stream into notification image states. Each
 * function stands alone and shares no state with the others.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.content.SharedPreferences
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.notifications.push.domain.ILocalisationProvider
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.NotificationImageFlows
import drug.vokrug.notifications.push.domain.NotificationImageState
import drug.vokrug.notifications.push.domain.NotificationTexts
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.notifications.push.domain.PreferenceKey
import drug.vokrug.notifications.push.domain.getNickOrTitle
import drug.vokrug.user.User

/**
 * Null and empty are treated alike and both return default, while a blank string such as " " is
 * returned unchanged.
 */
fun String?.textOrDefault(default: String): String {
    return if (this == null || this.isEmpty()) {
        default
    } else {
        this
    }
}

fun PreferenceKey.get(preference: SharedPreferences): Boolean {
    return preference.getBoolean(key, defaultValue)
}

/**
 * A non-empty titleL10n is localized; when titleL10n is empty, the title falls back to the nick or
 * title taken from the notification data.
 */
fun NotificationTexts.getTitle(notificationData: NotificationData, localisationProvider: ILocalisationProvider): String {
    val title = if (titleL10n.isNotEmpty()) localisationProvider.localize(titleL10n) else null
    return title ?: notificationData.getNickOrTitle()
}

fun User.toNotificationUser(): NotificationUser {
    return NotificationUser(userId = userId, photoId = photoId, age = age.toInt(), sex = sex, nick = nick)
}

/**
 * Every state the image loader emits is passed on, flagged isStub until the loader reports
 * COMPLETE, so early or failed loads still produce an image state.
 */
fun NotificationUser.getImageFlows(imageUseCases: IImageUseCases): NotificationImageFlows {
    return NotificationImageFlows(
        imageUseCases.getImage(ImageType.AVATAR.getListRef(photoId), Transformation.NONE)
                .map { NotificationImageState(image = it.image, isStub = it.state != ImageState.State.COMPLETE) }
    )
}
