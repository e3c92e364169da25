/*
 * Turns app events into notification requests for INotificationsUseCases. Each public method
 * builds a notification user from the event's user, picks the texts, a uniqueId, image flows and
 * an optional Bundle, and then calls addNotification with a NotificationTypes name. Construction
 * also starts a guest stream subscription that posts batched guest notifications, and it refreshes
 * the app notification when config allows it. The subscription lives in foreverDisposables until
 * destroy clears it and cancels all notifications. Image flows convert image-loader states into
 * NotificationImageState, whose flag stays true until loading completes.
 */
package drug.vokrug.system.component.notification.notifications.domain

import android.os.Bundle

import drug.vokrug.L10n
import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationDataString
import drug.vokrug.notifications.push.domain.NotificationImageFlows
import drug.vokrug.notifications.push.domain.NotificationImageState
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.helpers.getImageFlows
import drug.vokrug.notifications.push.domain.helpers.toNotificationUser
import drug.vokrug.objects.business.Guest
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.system.component.guests.GuestsComponent
import drug.vokrug.user.IFriendsUseCases

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Bound to the user scope. guestComponent is not kept as a field; init reads it once to get the
 * guest stream.
 */
@UserScope
class NotificationsUserScopeUseCases @Inject constructor(
    private val notificationsUseCases: INotificationsUseCases,
    private val userUseCases: UserUseCases,
    private val imageUseCases: IImageUseCases,
    private val configUseCases: IConfigUseCases,
    private val friendsUseCases: IFriendsUseCases,
    guestComponent: GuestsComponent
) : IDestroyable {

    /**
     * Holds the guest subscription for the whole life of this object; only destroy empties it.
     */
    private val foreverDisposables = CompositeDisposable()

    /**
     * Captured once at construction, so every guest notification posted by this instance carries
     * the same uniqueId.
     */
    private val guestUniqueId = Date().time
    /**
     * Read once at construction and may be null; callers use safe calls, and config changes made
     * later are not seen here.
     */
    private val statusNotificationConfig = configUseCases
        .getJson(Config.STATUS_PUSH, StatusNotificationConfig::class.java)

    private val userWithNewPushLogic = userUseCases.currentUserActiveAbTest
        .contains(AbTest.Active.NEW_PUSH_LOGIC_AVAILABLE)

    /**
     * Batches guest snapshots into 5-second windows and keeps only the newest snapshot from each
     * window. For example, three emissions in one window keep the third list; if it has 2
     * highlighted guests, one notification goes out with count 2 for the first of them. Windows
     * that are empty, or that have no highlighted guests, are dropped. onBackpressureLatest
     * discards older lists when downstream falls behind.
     */
    private fun handleGuests(guests: Flowable<List<Guest>>) {
        guests
            .onBackpressureLatest()
            .subscribeOn(Schedulers.io())
            .buffer(5, TimeUnit.SECONDS)
            .filter { it.isNotEmpty() }
            .map { it.last() }
            .map { it.filter { guest -> guest.isHighlighted } }
            .filter { it.isNotEmpty() }
            .subscribe({
                // When a command push is pending, this window's guest notification is skipped
                // rather than delayed.
                if (userUseCases.needShowCommandPush()) {
                    return@subscribe
                }
                // If the first highlighted guest has no userInfo, the whole window is dropped.
                val user = it.first().userInfo?.toSharedUser()?.toNotificationUser() ?: return@subscribe

                notificationsUseCases.addNotification(
                    type = NotificationTypes.GUEST.name,
                    uniqueId = guestUniqueId,
                    user = user,
                    notificationImageFlows = user.getImageFlows(imageUseCases),
                    count = it.size
                )
            }, {
                // An error ends the Rx stream, so no further guest notifications arrive after it.
                handleThrowable(it)
            })
            .storeToComposite(foreverDisposables)
    }

    /**
     * Kotlin runs initializers in declaration order. foreverDisposables and guestUniqueId are
     * declared above this block, so they are already set when handleGuests subscribes and stores
     * the subscription.
     */
    init {
        handleGuests(guestComponent.guests())
        handleAppNotification()
    }

    /**
     * When the config flag is off, nothing is called.
     */
    private fun handleAppNotification() {
        if (configUseCases.getBoolean(Config.SHOW_SYSTEM_NOTIFICATION)) {
            notificationsUseCases.update(NotificationTypes.APP_NOTIFICATION.name)
        }
    }

    /**
     * Disposes the guest subscription first, so no new guest notification is posted while
     * notifications are being cancelled.
     */
    override fun destroy() {
        foreverDisposables.clear()
        notificationsUseCases.cancelAllNotifications()
    }

    /**
     * Posts with empty texts and no uniqueId, using the sender's standard image flows.
     */
    fun newFriendshipRequest(userId: Long) {
        (userUseCases.getSharedUser(userId)).toNotificationUser().let { user ->
            notificationsUseCases.addNotification(
                    type = NotificationTypes.FRIENDSHIP_REQUEST.name,
                    texts = emptyList(),
                    user = user,
                    notificationImageFlows = user.getImageFlows(imageUseCases)
            )
        }
    }

    /**
     * Returns early only when the config exists and reports the user disabled; a null config lets
     * the notification through.
     */
    fun newContentPostEvent(event: ContentPostEvent) {
        val user = userUseCases.getUser(event.userId)
        if (statusNotificationConfig?.isEnabled(user) == false) {
            return
        }

        val notificationOwner = userUseCases
                .getSharedUser(event.userId)
                .toNotificationUser()

        // The text is localized by the owner's sex. When the post has text, it is appended, so a
        // post text "Hi" gives "<localized>: Hi".
        var content = L10n.localizeSex("notification_new_photo", notificationOwner.sex)
        val contextText = event.getContentText()
        if (!contextText.isNullOrEmpty()) {
            content += ": $contextText"
        }

        // For image posts, the big image is the first id of the first content group. A null id, or
        // any other content type, gives a placeholder with no image and the flag false.
        val contentImageFlow = if (event.contentType == ContentPostEvent.ContentType.IMAGE) {
            event.contents[0][0]?.let { imageId ->
                getImageFlow(ImageType.PHOTO_NEWS.getRef(imageId))
            } ?: Flowable.just(NotificationImageState(null, false))
        } else {
            Flowable.just(NotificationImageState(null, false))
        }

        val data = listOf(NotificationDataString(content, event.serverTime))

        notificationsUseCases.addNotification(
                type = NotificationTypes.NEWS_CONTENT.name,
                texts = data,
                user = notificationOwner,
                uniqueId = event.serverId,
                notificationImageFlows = NotificationImageFlows(
                    imageFlow = getImageFlow(ImageType.AVATAR.getListRef(notificationOwner.photoId)),
                    bigImageFlow = contentImageFlow
                )
        )
    }

    /**
     * The config check is inverted compared with newContentPostEvent: this method returns when
     * isEnabled is true, and posts when it is false or the config is null.
     */
    fun newPhotoEvent(event: Event, photoId: Long?) {
        val user = userUseCases.getUser(event.userId)
        if (statusNotificationConfig?.isEnabled(user) == true) {
            return
        }
        val notificationOwner = userUseCases
            .getSharedUser(event.userId)
            .toNotificationUser()
        // The sex for localization comes from user.isMale, not from notificationOwner.sex.
        val message = L10n.localizeSex("new_album_photo", user.isMale)
        // A null photoId gives the same no-image placeholder as for content posts.
        val photoFlow = photoId
            ?.let { id -> ImageType.AVATAR.getBigSizeRef(id) }
            ?.let { ref -> getImageFlow(ref) }
            ?: Flowable.just(NotificationImageState(null, false))
        val data = listOf(NotificationDataString(message, event.serverTime))
        notificationsUseCases.addNotification(
            type = NotificationTypes.NEWS_CONTENT.name,
            texts = data,
            user = notificationOwner,
            uniqueId = event.serverId,
            notificationImageFlows = NotificationImageFlows(
                imageFlow = getImageFlow(ImageType.AVATAR.getListRef(notificationOwner.photoId)),
                bigImageFlow = photoFlow
            )
        )
    }

    /**
     * Uses sourceString as the only text, with no server time, and keys the notification by
     * eventId.
     */
    fun newContentPostComment(user: UserInfo, eventId: Long, sourceString: String) {
        user.toSharedUser().toNotificationUser().let { notificationOwner ->
            notificationsUseCases.addNotification(
                    type = NotificationTypes.NEWS_COMMENT.name,
                    texts = listOf(NotificationDataString(sourceString)),
                    user = notificationOwner,
                    uniqueId = eventId,
                    notificationImageFlows = notificationOwner.getImageFlows(imageUseCases)
            )
        }
    }

    fun newContentPostPhotoLike(user: UserInfo, eventId: Long) {
        user.toSharedUser().toNotificationUser().let { notificationOwner ->
            notificationsUseCases.addNotification(
                    type = NotificationTypes.NEWS_CONTENT_LIKE.name,
                    texts = emptyList(),
                    user = notificationOwner,
                    uniqueId = eventId,
                    notificationImageFlows = notificationOwner.getImageFlows(imageUseCases)
            )
        }
    }

    /**
     * Posts with no user, a single empty text stamped with the event's server time, empty image
     * flows and no uniqueId.
     */
    fun newEvent(event: drug.vokrug.objects.system.Event) {
        notificationsUseCases.addNotification(
                type = NotificationTypes.EVENTS.name,
                texts = listOf(NotificationDataString("", event.serverTime)),
                notificationImageFlows = NotificationImageFlows()
        )
    }

    fun newStream(user: UserInfo, streamId: Long) {
        // A null userId counts as not a friend, so the option check below is skipped and the
        // notification is posted.
        val isFriend = user.userId?.let { friendsUseCases.isFriend(it) } ?: false
        // friends are notified only when user option 16 is enabled
        if (isFriend && !user.isOptionEnabled(16L)) {
            return
        }
        user.toSharedUser().toNotificationUser().let { publisher ->
            val bundle = Bundle().also { it.putString("videoStreamId", streamId.toString()) }
            notificationsUseCases.addNotification(
                    type = NotificationTypes.VIDEO_STREAM.name,
                    texts = emptyList(),
                    user = publisher,
                    notificationImageFlows = publisher.getImageFlows(imageUseCases),
                    bundle = bundle
            )
        }
    }

    /**
     * Uses the same bundle key as newStream, but only the avatar image flow, with no big image.
     */
    fun streamEnd(user: UserInfo, streamId: Long) {
        user.toSharedUser().toNotificationUser().let { publisher ->
            val bundle = Bundle().also { it.putString("videoStreamId", streamId.toString()) }
            notificationsUseCases.addNotification(
                    type = NotificationTypes.VIDEO_STREAM_END.name,
                    texts = emptyList(),
                    user = publisher,
                    notificationImageFlows = NotificationImageFlows(imageFlow = getImageFlow(ImageType.AVATAR.getListRef(publisher.photoId))),
                    bundle = bundle
            )
        }
    }

    /**
     * casinoUrl is stored under the "inviteToCasinoServerId" bundle key as passed, without any
     * parsing.
     */
    fun casinoInvite(user: UserInfo, casinoUrl: String) {
        user.toSharedUser().toNotificationUser().let { publisher ->
            val bundle = Bundle().also { it.putString("inviteToCasinoServerId", casinoUrl) }
            notificationsUseCases.addNotification(
                    type = NotificationTypes.CASINO_INVITE.name,
                    texts = emptyList(),
                    user = publisher,
                    notificationImageFlows = publisher.getImageFlows(imageUseCases),
                    bundle = bundle
            )
        }

    }

    /**
     * The flag is true for every state other than COMPLETE: a loading image gives (image, true)
     * and a finished one gives (image, false). The placeholders elsewhere use (null, false).
     */
    private fun getImageFlow(ref: ImageReference): Flowable<NotificationImageState> {
        return imageUseCases
            .getImage(ref, Transformation.NONE)
            .map { NotificationImageState(it.image, it.state != ImageState.State.COMPLETE) }
    }
}
