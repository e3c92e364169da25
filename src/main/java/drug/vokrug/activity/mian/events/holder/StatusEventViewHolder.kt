/*
 * Binds a status-change event to one feed row and handles taps on it. onBind loads the author and
 * the shared current user from the presenter, then fills the avatar, name, time and status text.
 * It shows a referer strip for reposts made by a different user and decides whether the like and
 * repost controls appear. onClick routes each registered view by its id to a profile, chat, like,
 * likers list, repost or referer-profile action. A long press copies the status text stored by the
 * last onBind.
 */
package drug.vokrug.activity.mian.events.holder

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import drug.vokrug.Clipboard
import drug.vokrug.getAttrColor
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.activity.mian.events.EventLikersListBottomSheet
import drug.vokrug.activity.mian.events.EventsConfig
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.StatusChangedEvent
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.Utils
import drug.vokrug.views.DgvgLikeWithoutCounter

import fr.im.R

/**
 * The holder registers itself as the click listener for the avatar, the name, the repost button,
 * the like button and the like counter as they are looked up.
 */
class StatusEventViewHolder(view: View, presenter: IEventViewHolderPresenter) : EventViewHolder(view, presenter), View.OnClickListener, View.OnLongClickListener {
    private val ava = view.findViewById<ImageView>(R.id.avatar).apply { setOnClickListener(this@StatusEventViewHolder) }
    private val userInfo = view.findViewById<UserInfoView>(R.id.user_info).apply { setOnClickListener(this@StatusEventViewHolder) }
    private val time = view.findViewById<TextView>(drug.vokrug.R.id.time)
    private val info = view.findViewById<TextView>(R.id.info)
    private val repost = view.findViewById<ImageView>(drug.vokrug.R.id.repost).apply { setOnClickListener(this@StatusEventViewHolder) }
    private val like = view.findViewById<DgvgLikeWithoutCounter>(R.id.like).apply { setOnClickListener(this@StatusEventViewHolder) }
    private val referer = view.findViewById<UserInfoView>(drug.vokrug.R.id.referer)
    private val repostSpan = view.findViewById<LinearLayout>(drug.vokrug.R.id.repost_span)
    private val likeCounter: TextView = view.findViewById<TextView>(drug.vokrug.R.id.like_count).apply { setOnClickListener(this@StatusEventViewHolder) }
    private var avaOnClick: View.OnClickListener? = null
    private var statusOnClick: StatusOnClickListener? = null
    private var status = ""

    /**
     * The config is parsed once per holder and is read by onBind and updateLikeView to gate the
     * repost and like controls.
     */
    private val eventsConfig: EventsConfig = EventsConfig.parseFromConfig()
    private var isOldStyleRepost = false

    init {
        // The row background comes from the theme's themeElevation01dp attribute, so it follows
        // the active theme.
        view.rootView.background = ColorDrawable(view.context.getAttrColor(drug.vokrug.R.attr.themeElevation01dp))
    }

    override fun onBind() {
        val user: User = presenter.userUseCases.getSharedUser(event.userId)
        // This is the sixth component of the shared current user, which is later compared against
        // the event's status text.
        val currentUserStatus = presenter.userUseCases.sharedCurrentUser.component6()

        ava.showSmallUserAva(user, ShapeProvider.TV)

        userInfo.setUser(user, presenter.richTextInteractor, presenter.userUseCases, "", "")
        setTimeStr(time)

        // These casts assume the bound event is a StatusChangedEvent; any other event type throws
        // a ClassCastException.
        status = (this.event as StatusChangedEvent).status
        val isRepost = (this.event as StatusChangedEvent).isRepost()
        val rerefUser = (this.event as StatusChangedEvent).referer
        // The strip appears only for a repost whose referer exists and differs from the author, so
        // a user reposting their own status gets no strip.
        if (isRepost && rerefUser != null && rerefUser.userId != this.event.userId) {
            val nick = rerefUser.nick
            referer.setUser(SpannableString(nick), color = itemView.context.getAttrColor(drug.vokrug.R.attr.themeOnSurfaceDisabled))
            repostSpan.visibility = View.VISIBLE
            // The span's listener is attached here because it is not registered when the holder is
            // constructed.
            repostSpan.setOnClickListener(this)
        } else {
            repostSpan.visibility = View.GONE
        }
        info.text = MessageBuilder.build(activity as Activity, status, IRichTextInteractor.BuildType.SMILES)
        updateLikeView(this.event)
        val isOwnStatus = isCurrentUserEvent && status == user.status
        val isLastLocalStatus = status == currentUserStatus
        // For example, if the event has a server id and its status differs from both the author's
        // current status and the current user's latest status, this is true and the repost button
        // can show.
        val isStatusHasServerId = Event.UNKNOWN_INFO != this.event.serverId && !isOwnStatus && !isLastLocalStatus
        repost.visibility = if (eventsConfig.v2EnableTextRepost && isStatusHasServerId) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        val id = event.getUserId()
        when (v.id) {
            // When no avatar listener is set, a tap falls back to opening the author's profile.
            R.id.avatar, R.id.user_info -> if (avaOnClick == null)
                showProfile(id, null)
            else
                avaOnClick!!.onClick(v)
            drug.vokrug.R.id.layout_root -> if (statusOnClick == null) {
                // A tap on the current user's own event does nothing when no status listener is
                // set.
                if (isCurrentUserEvent)
                    return
                startChat(id, null)
            } else {
                statusOnClick!!.onClick((this.event as StatusChangedEvent).status)
            }
            R.id.like -> {
                like.animateLike()
                // changeMark toggles the user's mark, and the view is refreshed right after so the
                // icon matches the new state.
                event.changeMark()
                updateLikeView(event)
                Statistics.userAction("like." + sourceStatName)
            }
            drug.vokrug.R.id.like_count -> {
                // The likers sheet opens only when the event has at least one like.
                if (event.likesCounter > 0) {
                    EventLikersListBottomSheet.show(activity as Activity, event)
                }
            }
            drug.vokrug.R.id.repost -> {
                if (isOldStyleRepost) {
                    Utils.repostEvent(event)
                } else {
                    Utils.repostEvent(event)
                }
                Statistics.userAction("repost." + sourceStatName)
                // The confirmation toast is shown right after the repost request and does not wait
                // for any result.
                Toast.makeText(activity, L10n.localize("status_notification_status_add"), Toast.LENGTH_LONG).show()
            }
            drug.vokrug.R.id.repost_span -> {
                // The span is clickable only after onBind found a non-null referer, which the
                // non-null assertion relies on.
                val uid = (event as StatusChangedEvent).referer?.userId!!
                ProfileActivity.startProfile(activity, uid, "Events")
                Statistics.userAction("ref_profile." + sourceStatName)
            }
            else -> {
            }
        }
    }

    private fun updateLikeView(statusEvent: Event) {
        // Likes are hidden while the event is unknown to the server or when likes are disabled
        if (!eventsConfig.v2EnableEventLike || Event.UNKNOWN_INFO == statusEvent.serverId || Event.UNKNOWN_INFO == statusEvent.serverTime) {
            like.visibility = View.GONE
            likeCounter.visibility = View.GONE
            return
        }
        like.visibility = View.VISIBLE
        likeCounter.visibility = View.VISIBLE
        val isLiked = statusEvent.userMark == Event.MARK_LIKE
        val likesCount = statusEvent.likesCounter
        // setLikes receives true only when the user's mark equals MARK_LIKE.
        like.setLikes(isLiked)
        val count = event.likesCounter
        // A count of zero leaves the text empty instead of showing a plural form for zero likes.
        likeCounter.text = if (count == 0L) "" else L10n.localizePlural("user_post_likes_count", likesCount.toInt())
    }

    override fun onLongClick(v: View): Boolean {
        Clipboard.copyToClipBoard("", status, activity as Context)
        // Returning true consumes the long press, so it is not also handled as a click.
        return true
    }

    /**
     * The listener receives the event's status text when the row root is tapped.
     */
    interface StatusOnClickListener {
        fun onClick(status: String?)
    }
}
