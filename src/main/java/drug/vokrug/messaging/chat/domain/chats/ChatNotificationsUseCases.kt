/*
 * Turns incoming chat message events into system notifications, and removes them when a chat is
 * opened or deleted. The init block starts three subscriptions. The first batches message events,
 * resolves the chat and its senders, drops chats that are currently shown, and posts through
 * setNewMessages. The other two delete CHAT notifications for shown or deleted chats. All three
 * live in foreverDisposables until destroy. Notification images are passed as flows of
 * NotificationImageState, whose flag marks an image that is still loading.
 */
package drug.vokrug.messaging.chat.domain.chats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import drug.vokrug.L10n
import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.px
import drug.vokrug.storeToComposite
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.notifications.push.domain.INotificationsUseCases
import drug.vokrug.notifications.push.domain.NotificationDataString
import drug.vokrug.notifications.push.domain.NotificationImageFlows
import drug.vokrug.notifications.push.domain.NotificationImageState
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.notifications.push.domain.NotificationUser
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@UserScope
class ChatNotificationsUseCases @Inject constructor(
    context: Context,
    private val chatsUseCases: IChatsUseCases,
    private val messageUseCases: IMessagesUseCases,
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val imageUseCases: IImageUseCases,
    private val notificationsUseCases: INotificationsUseCases
) : IDestroyable {

    /**
     * Pixel edge length, used as both width and height of the split avatar built for group chats.
     */
    private val chatAvaImageSize = context.px(66)
    /**
     * Bitmap for group chats with no avatar users, and the placeholder while a split avatar loads.
     */
    private val chatAvaStub: Bitmap = BitmapFactory.decodeResource(context.resources, drug.vokrug.messaging.R.drawable.ic_chat)

    /**
     * Holds all three init subscriptions; clear disposes them but leaves the container usable.
     */
    private val foreverDisposables = CompositeDisposable()

    init {
        // withLatestFrom emits nothing until getPeersForShownChats has emitted at least once, so
        // batches arriving before that are dropped.
        sortedChatsWithNewMessages()
            .withLatestFrom(chatsUseCases.getPeersForShownChats()) { (chat, messages, users), chatPeers ->
                // the chat is open, so no notification is shown
                if (chatPeers.contains(ChatPeer(ChatPeer.Type.CHAT, chat.id))) {
                    // An empty message list makes the filter below discard the batch, so an open
                    // chat gets no notification.
                    Triple(chat, emptyList<IMessage>(), emptyMap<Long, User>())
                } else {
                    Triple(chat, messages, users)
                }
            }
            .filter { it.second.isNotEmpty() && it.first.id > 0 }
            .subscribe({
                setNewMessages(it.first, it.second, it.third, chatsUseCases.getChatTitle(it.first))
            }, { handleThrowable(it) })
            .storeToComposite(foreverDisposables)

        // Each emission deletes the notification for every shown peer, keyed by peer id, the same
        // key addNotification receives as chat.id.
        chatsUseCases.getPeersForShownChats()
            .filter { it.isNotEmpty() }
            .subscribe({ chatPeers ->
                chatPeers.forEach {
                    notificationsUseCases.deleteNotification(NotificationTypes.CHAT.name, it.id)
                }
            }, { handleThrowable(it) })
            .storeToComposite(foreverDisposables)

        // Only CHAT_DELETED states matter here; every other state is ignored.
        chatsUseCases.getRepositoryChatStates().subscribe({
            if (it.state == RepositoryChatState.State.CHAT_DELETED) {
                notificationsUseCases.deleteNotification(NotificationTypes.CHAT.name, it.peer.id)
            }
        }, { handleThrowable(it) }).storeToComposite(foreverDisposables)
    }

    override fun destroy() {
        foreverDisposables.clear()
    }

    /**
     * Collects events in 500 ms windows and groups them by chatId, giving one emission per chat
     * per window. For example, three events for chat 7 and one for chat 9 in a window give two
     * emissions. zip pairs the first chat from takeOneChat with the sender map. toList waits until
     * every sender lookup completes, so a sender whose observer never emits blocks that chat's
     * batch. Because of flatMap, results for different chats may arrive in any order.
     */
    private fun sortedChatsWithNewMessages(): Flowable<Triple<Chat, List<IMessage>, Map<Long, User>>> {
        return messageUseCases.getMessageEvents()
            .buffer(500, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .map { it.groupBy { it.chatId } }
            .flatMapIterable { it.entries }
            .map { (id, updates) ->
                ChatPeer(ChatPeer.Type.CHAT, id) to updates.map { it.message }
            }
            .flatMap { (chatPeer, messages) ->
                return@flatMap Flowable.zip(
                    chatsUseCases.takeOneChat(chatPeer),
                    Flowable.fromIterable(messages)
                        .flatMap { message ->
                            userUseCases.getLoadedSharedUserObserver(message.senderId).take(1)
                        }
                        .toList()
                        .map { userList -> userList.associateBy { it.userId } }
                        .toFlowable(),
                        { chat: Chat, users: Map<Long, User> -> Triple(chat, messages, users) }
                )
            }
    }

    private fun setNewMessages(chat: Chat, messages: List<IMessage>, users: Map<Long, User>, chatTitle: String) {
        // Every message becomes its display text plus id; a sender missing from users gives a null
        // nick and sex true.
        val messagesData = messages.map { message ->
                val user = users[message.senderId]
                NotificationDataString(
                    getMessageText(message, user?.nick, user?.sex ?: true, chat.dialog),
                    message.id
                )
            }
        // The batch is non-empty after the filter, so the last message exists; its sender becomes
        // the notification user, and nothing is posted if that sender is not in users.
        val message = messages[messages.size - 1]
        val user = users[message.senderId] ?: return
        val notificationUser: NotificationUser = toNotificationUser(user)
        var image = Flowable.empty<NotificationImageState>()
        // A photo preview is attached only for a batch of exactly one available photo message from
        // a friend; otherwise the image flow stays empty.
        if (messages.size==1 && message is PhotoMessage && message.mediaAvailable && friendsUseCases.isFriend(notificationUser.userId)) {
            image = getImageFlow(ImageType.PHOTO_MESSAGE.getRef(message.mediaId))
        }
        val dialog = chat.dialog
        // This check runs after the preview flow is built but before anything is posted, so a true
        // result suppresses the notification.
        if (userUseCases.needShowCommandPush()) {
            return
        }
        val notificationType = NotificationTypes.CHAT.name
        val key = chat.id
        // Dialogs show the sender's avatar; group chats use the composite built by
        // getChatImageFlow.
        val avatar = if (chat.dialog) getImageFlow(notificationUser.photoId) else getChatImageFlow(chat)
        val paramsBundle = Bundle()
        // The boolean is stored as the string "true" or "false".
        paramsBundle.putString("dialog", dialog.toString())
        notificationsUseCases.addNotification(notificationType, messagesData, chatTitle, notificationUser, key, NotificationImageFlows(avatar, image), paramsBundle)
    }

    private fun getImageFlow(photoId: Long): Flowable<NotificationImageState> {
        return getImageFlow(ImageType.AVATAR.getListRef(photoId))
    }

    /**
     * Every image state is forwarded, with the loading flag set until the state reaches COMPLETE.
     */
    private fun getImageFlow(ref: ImageReference): Flowable<NotificationImageState> {
        return imageUseCases.getImage(ref, Transformation.NONE).map { r ->
            NotificationImageState(
                r.image,
                r.state != ImageState.State.COMPLETE
            )
        }
    }

    /**
     * One avatar user gives that user's avatar. Several users give a split image, taken from the
     * fast cache if it is there, otherwise loaded with the stub emitted first and flagged as
     * loading. No users gives the stub flagged as not loading.
     */
    private fun getChatImageFlow(chat: Chat): Flowable<NotificationImageState> {
        var avatar: Flowable<NotificationImageState>?
        val users = chatsUseCases.getUsersForAva(chat)
        if (users.size == 1) {
            val user = users[0]
            avatar = getImageFlow(ImageType.AVATAR.getListRef(user.photoId))
        } else if (users.size > 1) {
            // A reference with id 0 is built only to read the AVATAR list image type.
            val type = ImageType.AVATAR.getListRef(0).type
            // Each user's nick is passed alongside the photo id for the split image.
            val ids = users.map { Pair(it.photoId, it.nick) }
            avatar = IImageLoader.instance.getSplitImageFromFastCache(type, ids, chatAvaImageSize, chatAvaImageSize, ShapeProvider.ORIGINAL, ShapeProvider.ORIGINAL)?.let {
                Flowable.just(NotificationImageState(it, false))
            }
            if (avatar == null) {
                avatar = IImageLoader.instance.getSplitImage(type, ids, chatAvaImageSize, chatAvaImageSize, ShapeProvider.ORIGINAL, ShapeProvider.ORIGINAL)
                    .map { NotificationImageState(it.first, false) }
                    .toFlowable()
                    .startWith(NotificationImageState(chatAvaStub, true))
            }
        } else {
            avatar = Flowable.just(NotificationImageState(chatAvaStub, false))
        }
        return avatar
    }

    private fun getMessageText(message: IMessage, nick: String?, male: Boolean, isDialog: Boolean): String {
        // Unsupported message types return an empty string at once, skipping the nick prefix.
        val text = when(message) {
            is TextMessage -> message.text
            is VoteMessage -> L10n.localize(if (message.vote) "action_button_vote_for" else "action_button_vote_against")
            is PresentMessage -> L10n.localize("notification_single_present")
            is StickerMessage -> L10n.localize("notifications_new_single_sticker")
            is PhotoMessage -> L10n.localize("notifications_new_single_photo")
            is AudioMessage -> L10n.localize("notifications_new_single_audio")
            is VideoMessage -> L10n.localize("notifications_new_single_video")
            is VideoStreamMessage -> L10n.localizeSex("streaming_notification_share_stream", male)
            else -> return ""
        }
        // in group chats the sender's nick is prefixed
        return if (!isDialog && nick != null) "$nick: $text" else text
    }

    /**
     * Age is narrowed to Int for the notification model.
     */
    private fun toNotificationUser(user: User): NotificationUser {
        return NotificationUser(
            user.userId,
            user.photoId,
            user.age.toInt(),
            user.sex,
            user.nick
        )
    }
}
