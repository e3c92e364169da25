/*
 * Shows one friendship event row: the other user's avatar and info, plus a round add-friend button
 * whose icon, tint and background follow the friendship state. Binding first sets the button from
 * the current friend status and the account's capabilities. It then subscribes to the
 * outgoing-request flow, so the button switches to the pending look when a request to this user
 * appears. That subscription is held in a CompositeDisposable, which is cleared on rebind and on
 * detach. Tapping the avatar or info opens the profile, and tapping the button either shows a
 * toast or calls addFriend.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.dagger.Components
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FriendshipListItemEventViewHolder(view: View, presenter: IEventViewHolderPresenter) : FriendshipEventViewHolder(view, presenter), View.OnClickListener {

    private val otherGuyUserInfo: UserInfoView
    private val otherGuyAva: ImageView
    /**
     * Nullable: setButtonViewState returns early when it is null, and updateButtonViewState
     * reaches it only through safe calls.
     */
    private val addFriend: AppCompatImageView?
    private val userUseCases: IUserUseCases
    private val friendsUseCases: IFriendsUseCases
    /**
     * When null, setButtonViewState leaves the button exactly as it was.
     */
    private val accountUseCases: IAccountUseCases?
    private val compositeDisposable = CompositeDisposable()

    @DrawableRes
    private val addIcon: Int = R.drawable.ic_add_user_green
    @DrawableRes
    private val requestIcon: Int = R.drawable.ic_clock_black
    @DrawableRes
    private val addedIcon: Int = R.drawable.ic_user_checked
    /**
     * These backgrounds are loaded once in init and swapped by state: green for add, gold for a
     * pending request, disabled for an existing friend.
     */
    private val addBtnBg: Drawable?
    private val requestBtnBg: Drawable?
    private val addedBtnBg: Drawable?

    init {
        otherGuyUserInfo = view.findViewById(R.id.other_user_info)
        otherGuyUserInfo.setOnClickListener(this)
        otherGuyAva = view.findViewById(fr.im.R.id.photo)
        otherGuyAva.setOnClickListener(this)
        addFriend = view.findViewById<AppCompatImageView>(R.id.add_friend).also { it.setOnClickListener(this) }
        view.rootView.background = ColorDrawable(itemView.context.getAttrColor(R.attr.themeElevation01dp))
        userUseCases = presenter.userUseCases
        friendsUseCases = presenter.friendsUseCases
        accountUseCases = Components.getAccountUseCasesNullable()

        addBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_green_bg)
        requestBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_gold_bg)
        addedBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_disabled_bg)
    }

    /**
     * The order matters: setButtonViewState fixes the visibility and the first look, then
     * handleAddFriends lets each emission of the flow overwrite the icon and background.
     */
    override fun onBind() {
        super.onBind()
        val user = userUseCases.getSharedUser(otherGuyId)
        otherGuyAva.showSmallUserAva(user, ShapeProvider.CIRCLE)
        otherGuyUserInfo.setUser(user, presenter.richTextInteractor, presenter.userUseCases, "", "")
        setButtonViewState()
        handleAddFriends()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The avatar and the info block both open the profile of otherGuyId.
            R.id.other_user_info, fr.im.R.id.photo -> showProfile(otherGuyId, null)
            R.id.add_friend -> sendFriendshipRequest()
        }
    }

    /**
     * Toasts instead of sending when the user is already a friend or a request is already out.
     * Only otherwise is addFriend called with the tag as given.
     */
    private fun sendFriendshipRequest() {
        if (friendsUseCases.isFriend(otherGuyId)) {
            DialogBuilder.showToastShort("events_already_friends")
        } else if (friendsUseCases.isFriendshipRequestSent(otherGuyId)) {
            DialogBuilder.showToastShort("events_toast_friendship_request")
        } else {
            addFriend("events.small")
        }
    }

    /**
     * Dropping the subscriptions here stops a detached holder from changing its button.
     */
    override fun onDetached() {
        super.onDetached()
        compositeDisposable.clear()
    }

    private fun setButtonViewState() {
        val userId: Long = event.userId
        if (accountUseCases == null || addFriend == null) {
            return
        }
        // The button hides if the account has CANNOT_SEND_FRIENDSHIP_REQUEST, or if either the
        // event's user or the other user is the current user. The friend branch is checked first,
        // so an existing friend still gets the checked icon even when requests are forbidden.
        val cannotSendFriendshipRequest = accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)
                || userUseCases.isCurrentUser(userId) || userUseCases.isCurrentUser(otherGuyId)
        when {
            friendsUseCases.isFriend(otherGuyId) -> {
                addFriend.showTintDrawable(addedIcon, itemView.context.getAttrColor(R.attr.themeOnSurfaceLight))
                addFriend.background = addedBtnBg
                addFriend.visibility = View.VISIBLE
            }
            cannotSendFriendshipRequest -> addFriend.visibility = View.GONE
            else -> {
                addFriend.showTintDrawable(addIcon, itemView.context.getAttrColor(R.attr.themePrimary))
                addFriend.background = addBtnBg
                addFriend.visibility = View.VISIBLE
            }
        }
    }

    private fun handleAddFriends() {
        // Clearing first means a recycled holder drops the previous row's subscription instead of
        // keeping both.
        compositeDisposable.clear()
        friendsUseCases.outgoingFriendshipRequestsFlow
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ this.updateButtonViewState(it) }, { handleThrowable(it) })
                .storeToComposite(compositeDisposable)
    }

    /**
     * A pending request wins over friendship. For example, with the set {42} and otherGuyId 42,
     * the button gets the gold clock even if isFriend is true. Visibility is never changed here.
     */
    private fun updateButtonViewState(friendRequests: Set<Long>) {
        when {
            friendRequests.contains(otherGuyId) -> {
                addFriend?.showTintDrawable(requestIcon, itemView.context.getAttrColor(R.attr.themeAccentGold))
                addFriend?.background = requestBtnBg
            }
            friendsUseCases.isFriend(otherGuyId) -> {
                addFriend?.showTintDrawable(addedIcon, itemView.context.getAttrColor(R.attr.themeOnSurfaceLight))
                addFriend?.background = addedBtnBg
            }
            else -> {
                addFriend?.showTintDrawable(addIcon, itemView.context.getAttrColor(R.attr.themePrimary))
                addFriend?.background = addBtnBg
            }
        }
    }
}
