/*
 * Shows a feed item in which the event's user (userId) is linked by friendship to a second user
 * (otherGuyId), with both users' avatars and info and an add-friend button aimed at the second
 * user. onBind first styles the button from a one-off check of friendship, capability and current
 * user. It then subscribes to the outgoing friendship request stream, so the button switches to
 * the pending look once a request to the second user appears. That subscription is kept in
 * compositeDisposable, which is cleared on every rebind and on detach. Taps go through onClick by
 * view id, and the context menu builds its items fresh on each tap.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import drug.vokrug.R
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.activity.mian.friends.PopupMenuHelper
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.storeToComposite
import drug.vokrug.UIScheduler
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FriendshipSingleEventViewHolder(view: View, presenter: IEventViewHolderPresenter) : FriendshipEventViewHolder(view, presenter), View.OnClickListener {

    private val time: TextView = view.findViewById(R.id.time)
    /**
     * The avatar, both user info views, the photo and the add button all use this holder as their
     * listener, so each of their ids needs a matching branch in onClick.
     */
    private val friendAva: ImageView = view.findViewById<ImageView>(fr.im.R.id.avatar).apply {
        setOnClickListener(this@FriendshipSingleEventViewHolder)
    }
    private val friendUserInfo: UserInfoView = view.findViewById<UserInfoView>(fr.im.R.id.user_info).apply {
        setOnClickListener(this@FriendshipSingleEventViewHolder)
    }
    private val otherGuyUserInfo: UserInfoView = view.findViewById<UserInfoView>(R.id.other_user_info).apply {
        setOnClickListener(this@FriendshipSingleEventViewHolder)
    }
    private val otherGuyAva: ImageView = view.findViewById<ImageView>(fr.im.R.id.photo).apply {
        setOnClickListener(this@FriendshipSingleEventViewHolder)
    }
    private val addFriend: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.add_friend).apply {
        setOnClickListener(this@FriendshipSingleEventViewHolder)
    }
    private val contextMenu: ImageView = view.findViewById(R.id.context_menu)

    private val userUseCases: IUserUseCases = presenter.userUseCases
    private val friendsUseCases: IFriendsUseCases = presenter.friendsUseCases
    /**
     * May be null; setButtonViewState then leaves the add button exactly as the previous bind left
     * it.
     */
    private val accountUseCases: IAccountUseCases? = Components.getAccountUseCases()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Resolved once in init and reused on every bind, one for each button state: add, pending
     * request and already friends.
     */
    private val addBtnBg: Drawable?
    private val requestBtnBg: Drawable?
    private val addedBtnBg: Drawable?

    private val addIcon: Int
    private val requestIcon: Int
    private val addedIcon: Int

    init {
        view.rootView.background = ColorDrawable(itemView.context.getAttrColor(R.attr.themeElevation01dp))
        addBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_green_bg)
        requestBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_gold_bg)
        addedBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_disabled_bg)
        addIcon = R.drawable.ic_add_user_green
        requestIcon = R.drawable.ic_clock_black
        addedIcon = R.drawable.ic_user_checked
    }

    /**
     * Clearing first drops the previous item's subscription, so a recycled holder is not restyled
     * by the stream for an item it no longer shows. Each emission is the set of user ids with a
     * pending outgoing request.
     */
    private fun handleAddFriends() {
        compositeDisposable.clear()
        friendsUseCases.outgoingFriendshipRequestsFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        { updateButtonViewState(it) },
                        { handleThrowable(it) })
                .storeToComposite(compositeDisposable)
    }

    /**
     * The order matters: setButtonViewState may hide the button, and the stream started afterwards
     * only changes its icon and background, never its visibility. A hidden button therefore stays
     * hidden.
     */
    override fun onBind() {
        super.onBind()

        setTimeStr(time)

        val friendId = event.userId
        val friend = userUseCases.getSharedUser(friendId)
        val stranger = userUseCases.getSharedUser(otherGuyId)
        friendAva.showSmallUserAva(friend, ShapeProvider.CIRCLE)
        friendUserInfo.setUser(friend, presenter.richTextInteractor, presenter.userUseCases, "", "")
        otherGuyAva.showSmallUserAva(stranger, ShapeProvider.CIRCLE)
        otherGuyUserInfo.setUser(stranger, presenter.richTextInteractor, presenter.userUseCases, "", "")
        setButtonViewState(friendId)
        handleAddFriends()
        initPopupMenu()
    }

    private fun initPopupMenu() {
        // Each bind replaces the click listener, and each tap builds a new PopupMenu, so the menu
        // always reflects the current event.
        contextMenu.setOnClickListener { v: View ->
            //init popup menu
            var popupMenu: PopupMenu? = PopupMenu(v.context, v)
            val menu = popupMenu?.menu
            if (menu != null) {
                // The menu is built for the event's user (event.userId), not for the other user.
                createMenu(menu, event.userId, (userUseCases as UserUseCases).getUser(event.userId), null)
            }
            popupMenu?.setOnDismissListener { popupMenu = null }
            popupMenu?.show()
        }
    }

    private fun createMenu(menu: Menu, uid: Long, user: UserInfo, additionalAction: PopupMenuHelper.IAdditionalAction?) {
        val popupHelper = PopupMenuHelper(menu, uid, "event_adapter", activity, "Events",
                presenter.giftsNavigator, presenter.sendVoteClick)
        // The current user's own event gets only a delete action; anyone else's event gets a
        // notification toggle and a hide action.
        if (presenter.userUseCases.isCurrentUser(uid)) {
            popupHelper.createEventActionDelete(event, "Events", additionalAction)
        } else {
            popupHelper.createEventActionToggleNotifications(user)
            popupHelper.createEventActionHide(event, "Events", additionalAction)
        }
    }

    override fun onClick(v: View) {
        val clickedId = event.userId
        when (v.id) {
            R.id.add_friend -> sendFriendshipRequest()
            fr.im.R.id.avatar, fr.im.R.id.user_info -> showProfile(clickedId, null)
            R.id.other_user_info, fr.im.R.id.photo -> showProfile(otherGuyId, null)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Shows a toast instead of sending if the two are already friends or a request is already
     * pending. The button is not restyled here; the request stream does that once the request
     * appears.
     */
    private fun sendFriendshipRequest() {
        when {
            friendsUseCases.isFriend(otherGuyId) -> DialogBuilder.showToastShort("events_already_friends")
            friendsUseCases.isFriendshipRequestSent(otherGuyId) -> DialogBuilder.showToastShort("events_toast_friendship_request")
            else -> addFriend("events.small")
        }
    }

    /**
     * A pending request is checked before friendship. For example, with the set {42} and
     * otherGuyId 42 the gold clock shows; with an empty set and no friendship the green add icon
     * shows.
     */
    private fun updateButtonViewState(friendRequests: Set<Long>) {
        when {
            friendRequests.contains(otherGuyId) -> {
                showTintDrawable(addFriend, requestIcon, itemView.context.getAttrColor(R.attr.themeAccentGold))
                addFriend.background = requestBtnBg
            }
            friendsUseCases.isFriend(otherGuyId) -> {
                showTintDrawable(addFriend, addedIcon, itemView.context.getAttrColor(R.attr.themeOnSurfaceLight))
                addFriend.background = addedBtnBg
            }
            else -> {
                showTintDrawable(addFriend, addIcon, itemView.context.getAttrColor(R.attr.themePrimary))
                addFriend.background = addBtnBg
            }
        }
    }

    /**
     * Friendship is checked first, so an existing friend still gets the visible checked icon even
     * when the account lacks the request capability or the current user is one of the two users.
     * Otherwise the button is hidden in those cases.
     */
    private fun setButtonViewState(friendId: Long) {
        val accountUseCases = this.accountUseCases
        if (accountUseCases != null) {
            val isHideAddFriendButton = accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST) ||
                    userUseCases.isCurrentUser(friendId) ||
                    userUseCases.isCurrentUser(otherGuyId)
            when {
                friendsUseCases.isFriend(otherGuyId) -> {
                    showTintDrawable(addFriend, addedIcon, itemView.context.getAttrColor(R.attr.themeOnSurfaceLight))
                    addFriend.background = addedBtnBg
                    addFriend.visibility = View.VISIBLE
                }
                isHideAddFriendButton -> {
                    addFriend.visibility = View.GONE
                }
                else -> {
                    showTintDrawable(addFriend, addIcon, itemView.context.getAttrColor(R.attr.themePrimary))
                    addFriend.background = addBtnBg
                    addFriend.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Stops the request subscription so a detached view gets no more updates; the next onBind
     * subscribes again.
     */
    override fun onDetached() {
        super.onDetached()
        compositeDisposable.clear()
    }
}
