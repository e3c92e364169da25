/*
 * Binds one feed cell for a broadcast notice: the author's avatar and info, a text or sticker
 * body, a reply button and a preview of the notice being replied to. The init block looks up the
 * views once and attaches click listeners. Those listeners read the notice last stored by onBind
 * in contentNotice, so clicks do nothing until the first bind. The listeners look the notice up
 * again through broadcastUseCases.getNotice by id. Everything related to replies runs only while
 * broadcastUseCases.isBroadcastReplyEnabled() is true.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.broadcast.IBroadcastNavigator
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.NoticeTemplateSticker
import drug.vokrug.broadcast.NoticeTemplateText
import drug.vokrug.broadcast.NoticeText
import drug.vokrug.broadcast.NoticeType
import drug.vokrug.content.ContentNotice
import drug.vokrug.contentlist.R
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.moderation.IModerationNavigator
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

/**
 * The activity is nullable, and each click action that needs it returns early when it is null.
 */
internal class NoticeViewHolder(
    view: View,
    private val activity: FragmentActivity?,
    private val accountUseCases: IAccountUseCases,
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val broadcastUseCases: IBroadcastUseCases,
    private val richTextInteractor: IRichTextInteractor,
    private val userNavigator: IUserNavigator,
    private val messagingNavigator: IMessagingNavigator,
    private val moderationNavigator: IModerationNavigator,
    private val commonNavigator: ICommonNavigator,
    private val broadcastNavigator: IBroadcastNavigator
) : DelegateViewHolder(view) {

    /**
     * Holds the last bound notice and is replaced on every onBind. It is null before the first
     * bind, which makes the listeners return early.
     */
    private var contentNotice: ContentNotice? = null
    private var layoutRoot: View? = null
    private var userPic: AppCompatImageView? = null
    private var userInfo: UserInfoView? = null
    private var iconMenu: View? = null
    private var contentSticker: AppCompatImageView? = null
    private var contentText: AppCompatTextView? = null
    private var replyButton: ConstraintLayout? = null
    private var replyButtonLabel: AppCompatTextView? = null
    private var repliedNoticeLayout: ViewGroup? = null
    private var repliedNoticeAvatar: ImageView? = null
    private var repliedNoticeUserInfo: UserInfoView? = null
    private var repliedNoticeMessage: WrapWidthTextView? = null
    private var repliedNoticeSticker: ImageView? = null

    init {
        // Tapping anywhere in the cell opens a dialog with the author. The author id comes from
        // the stored notice returned by getNotice, not from contentNotice itself, so a notice
        // missing from broadcastUseCases makes the tap do nothing.
        layoutRoot = view.findViewById<View>(R.id.layout_root)?.apply {
            setOnClickListener {
                val activity = activity ?: return@setOnClickListener
                val contentNotice = contentNotice ?: return@setOnClickListener
                val userId = broadcastUseCases.getNotice(contentNotice.id)?.userId ?: return@setOnClickListener
                messagingNavigator.showDialog(activity, userId, STAT_SOURCE)
            }
        }
        userPic = view.findViewById<AppCompatImageView>(R.id.user_pic)?.apply {
            setOnClickListener {
                val activity = activity ?: return@setOnClickListener
                val contentNotice = contentNotice ?: return@setOnClickListener
                val userId = broadcastUseCases.getNotice(contentNotice.id)?.userId ?: return@setOnClickListener
                userNavigator.showProfile(activity, userId, STAT_SOURCE)
            }
        }
        userInfo = view.findViewById(R.id.user_info)
        // The popup is built on each tap, so friendship, capability and photo state are read at
        // that moment and never cached.
        iconMenu = view.findViewById<AppCompatImageView>(R.id.icon_more)?.apply {
            setOnClickListener {
                val activity = activity ?: return@setOnClickListener
                val contentNotice = contentNotice ?: return@setOnClickListener
                val userId = broadcastUseCases.getNotice(contentNotice.id)?.userId ?: return@setOnClickListener
                val popup = PopupMenu(activity, this)
                popup.menu.add(L10n.localize("action_button_profile"))?.setOnMenuItemClickListener {
                    userNavigator.showProfile(activity, userId, STAT_SOURCE)
                    true
                }
                // The "profile" item is always present. The items below appear only for someone
                // else's notice, so a notice by the current user shows a one-item menu.
                if (userUseCases.currentUserId != userId) {
                    popup.menu.add(L10n.localize("action_button_send_message"))?.setOnMenuItemClickListener {
                        messagingNavigator.showDialog(activity, userId, STAT_SOURCE)
                        true
                    }
                    // The friend item is offered only when the author is not already a friend and
                    // the account lacks CANNOT_SEND_FRIENDSHIP_REQUEST.
                    if (!friendsUseCases.isFriend(userId) && !accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)) {
                        popup.menu.add(L10n.localize("profile_menu_add_friend"))?.setOnMenuItemClickListener {
                            // The toast text is chosen before the request is added. An
                            // already-sent request shows "contact_friendship_request_sent",
                            // otherwise "toast_user_added". addOutgoingFriendshipRequest is called
                            // in both cases.
                            val msgId = if (friendsUseCases.isFriendshipRequestSent(userId)) {
                                "contact_friendship_request_sent"
                            } else {
                                "toast_user_added"
                            }
                            commonNavigator.showToast(L10n.localize(msgId))
                            friendsUseCases.addOutgoingFriendshipRequest(userId)
                            true
                        }
                    }
                    // A photo complaint needs a positive photoId, so a photoId of 0 hides the
                    // item. It is also never offered for system users.
                    val photoId = userUseCases.getSharedUser(userId).photoId
                    if (photoId > 0 && !userUseCases.isSystemUser(userId)) {
                        popup.menu.add(L10n.localize("wall_menu_photo_complaint"))?.setOnMenuItemClickListener {
                            // After the photo is reported, the notice is hidden, which removes it
                            // from what broadcastUseCases holds.
                            moderationNavigator.reportPhoto(context, userId, photoId)
                            broadcastUseCases.hideNotice(contentNotice.id)
                            true
                        }
                    }
                    // Only plain TEXT notices can be reported as text. TEMPLATE_TEXT and stickers
                    // get no text complaint item.
                    broadcastUseCases.getNotice(contentNotice.id)?.let { notice ->
                        if (notice.noticeType == NoticeType.TEXT) {
                            popup.menu.add(L10n.localize("wall_menu_text_complaint"))?.setOnMenuItemClickListener {
                                broadcastUseCases.reportNotice(notice.id)
                                true
                            }
                        }
                    }
                }
                popup.show()
            }
        }
        contentSticker = view.findViewById<AppCompatImageView>(R.id.content_sticker)
        contentText = view.findViewById<AppCompatTextView>(R.id.content_text)
        replyButton = view.findViewById<ConstraintLayout>(R.id.reply_button)
        // The reply label is localized once, when the holder is created, and is not refreshed on
        // bind.
        replyButtonLabel = view.findViewById<AppCompatTextView>(R.id.reply_button_label).apply {
            text = L10n.localize("action_reply")
        }
        repliedNoticeLayout = view.findViewById(R.id.replied_notice_layout)
        repliedNoticeAvatar = view.findViewById(R.id.avatar)
        repliedNoticeUserInfo = view.findViewById(R.id.reply_user_info)
        repliedNoticeMessage = view.findViewById(R.id.message)
        repliedNoticeSticker = view.findViewById(R.id.sticker)

        // Bottom padding is removed once, at creation, when replies are enabled. onBind checks the
        // same flag again on every bind.
        if (broadcastUseCases.isBroadcastReplyEnabled()) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
        }
    }

    /**
     * Views are recycled, so every branch sets the visibility of both the text and the sticker.
     * For any other type, the else branch leaves both as the previous bind left them.
     */
    fun onBind(notice: ContentNotice, placeCode: String) {
        contentNotice = notice
        val user = userUseCases.getSharedUser(notice.userId)
        setupUserPic(user)
        setupUserInfo(user)
        when (notice.noticeType) {
            NoticeType.TEXT -> {
                contentText?.visibility = View.VISIBLE
                contentSticker?.visibility = View.GONE
                // Each cast relies on noticeType matching the concrete class. If it does not
                // match, a ClassCastException is thrown.
                setupText((notice as NoticeText).text)
            }
            NoticeType.TEMPLATE_TEXT -> {
                contentText?.visibility = View.VISIBLE
                contentSticker?.visibility = View.GONE
                setupText((notice as NoticeTemplateText).text)
            }
            NoticeType.TEMPLATE_STICKER -> {
                contentText?.visibility = View.GONE
                contentSticker?.visibility = View.VISIBLE
                contentSticker?.let {
                    // The sticker reference is derived from stickerId. ShapeProvider.ORIGINAL
                    // keeps the image's own shape instead of cropping it like the avatars.
                    val imageRef = ImageType.STICKER.getChoiceRef((notice as NoticeTemplateSticker).stickerId)
                    it.showServerImage(imageRef, shape = ShapeProvider.ORIGINAL)
                }
            }
            else -> {}
        }

        // With replies disabled, the method returns here, so the reply button and the replied
        // block keep their current state.
        if (!broadcastUseCases.isBroadcastReplyEnabled()) {
            return
        }

        replyButton?.visibility = View.VISIBLE
        // The listener is replaced on each bind, so it captures this notice's id and placeCode and
        // never those of a recycled earlier item.
        replyButton?.setOnDebouncedClickListener { onClickReplyNotice(notice.id, placeCode) }

        // The replied block stays hidden when there is no replied notice or its sticker view is missing
        notice.repliedNotice?.let { repliedNotice ->
            val user = userUseCases.getSharedUser(repliedNotice.userId)
            // Unlike the main avatar, this one is drawn from photoId and nick, with the deleted
            // flag passed through so deleted authors are shown as such.
            repliedNoticeAvatar?.showSmallUserAva(user.photoId, user.nick, ShapeProvider.CIRCLE, isDeleted = user.deleted)
            repliedNoticeLayout?.setVisibility(true)
            repliedNoticeUserInfo?.setUser(user, richTextInteractor, userUseCases)
            when (repliedNotice.noticeType) {
                NoticeType.TEXT -> {
                    repliedNoticeMessage?.visibility = View.VISIBLE
                    repliedNoticeSticker?.visibility = View.GONE
                    // Replied text is built with the same SMILES rendering as the main body text.
                    val text = richTextInteractor.build((repliedNotice as NoticeText).text, IRichTextInteractor.BuildType.SMILES)
                    repliedNoticeMessage?.text = text
                }
                NoticeType.TEMPLATE_TEXT -> {
                    repliedNoticeMessage?.visibility = View.VISIBLE
                    repliedNoticeSticker?.visibility = View.GONE
                    val text = richTextInteractor.build((repliedNotice as NoticeTemplateText).text, IRichTextInteractor.BuildType.SMILES)
                    repliedNoticeMessage?.text = text
                }
                NoticeType.TEMPLATE_STICKER -> {
                    repliedNoticeMessage?.visibility = View.GONE
                    repliedNoticeSticker?.visibility = View.VISIBLE
                    repliedNoticeSticker?.let {
                        val imageRef =
                            ImageType.STICKER.getChoiceRef((repliedNotice as NoticeTemplateSticker).stickerId)
                        it.showServerImage(imageRef, shape = ShapeProvider.ORIGINAL)
                    }
                }
                // Unknown replied notices leave the message and sticker visibility as the previous
                // bind left them.
                NoticeType.UNKNOWN -> {}
            }
        } ?: repliedNoticeLayout?.setVisibility(false)
    }

    /**
     * Draws the author avatar through the overload that takes the whole User, cropped to a circle.
     */
    private fun setupUserPic(user: User) {
        userPic?.showSmallUserAva(user, ShapeProvider.CIRCLE)
    }

    private fun setupUserInfo(user: User) {
        userInfo?.setUser(user, richTextInteractor, userUseCases)
    }

    /**
     * Turns the raw text into rich text with smiles before setting it on the body view.
     */
    private fun setupText(text: String) {
        contentText?.text = richTextInteractor.build(text, IRichTextInteractor.BuildType.SMILES)
    }

    /**
     * Finds the broadcast by placeCode and returns early if there is none or no activity. The call
     * to showCreateNoticeUi returns a stream that is subscribed here. Errors go to
     * handleThrowable, and the subscription is kept in subscriptions so it can be disposed
     * together with the holder's other subscriptions.
     */
    private fun onClickReplyNotice(noticeId: Long, placeCode: String) {
        val broadcast = broadcastUseCases.getBroadcast(placeCode) ?: return
        activity?.let {
            broadcastNavigator.showCreateNoticeUi(it, broadcast, noticeId, STAT_SOURCE).subscribe({}, { handleThrowable(it) }).storeToComposite(subscriptions)
        }
    }

    companion object {
        /**
         * This source tag is passed to every navigator call that opens a profile, a dialog or the
         * reply screen.
         */
        private const val STAT_SOURCE = "cell"
    }
}
