/*
 * Shows a friendship event card with the other user's avatar, info and one action button whose
 * look follows friendship state. bind first runs the base bind, then draws the other user and sets
 * the button from the current friend and request state. It also wires clicks to send a request or
 * open the profile. A subscription to the outgoing request flow switches the button to the sent
 * state when the request appears. That subscription lives in the holder's own CompositeDisposable,
 * which is cleared on each bind and on detach.
 */
package drug.vokrug.activity.mian.events.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.events.FriendshipEvent
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder

import io.reactivex.disposables.CompositeDisposable

class FriendshipCardItemEventViewHolder(
        itemView: View,
        presenter: IEventViewHolderPresenter
) : FriendshipEventViewHolder(itemView, presenter) {

    private val friendAva: ImageView = itemView.findViewById(R.id.friend_ava)
    private val friendInfo: UserInfoView = itemView.findViewById(R.id.friend_info)
    internal val btnAction: ConstraintLayout = itemView.findViewById(R.id.btn_action)
    internal val btnActionText: TextView = itemView.findViewById(R.id.btn_action_text)
    /**
     * The three backgrounds are loaded once per holder and swapped by state: add, request sent,
     * and already friends.
     */
    private val addBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.button_primary_stroke_radius_dip6_bg_dgvg)
    internal val requestBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.button_gold_ripple_borderless_rounded)
    private val addedBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.button_borderless_disabled_rounded)
    private val compositeDisposable = CompositeDisposable()

    private val userUseCases: IUserUseCases = presenter.userUseCases
    private val friendsUseCases: IFriendsUseCases = presenter.friendsUseCases

    override fun bind(data: Event) {
        super.bind(data)
        // The bound event must be a FriendshipEvent; the cast throws for any other type.
        val otherGuyId = (data as FriendshipEvent).otherUserId
        val otherGuy = userUseCases.getSharedUser(otherGuyId)
        friendAva.showSmallUserAva(otherGuy, ShapeProvider.CIRCLE)
        friendInfo.setUser(otherGuy, presenter.richTextInteractor, userUseCases)
        handleViewState(otherGuy.userId)

        // Listeners are set again on every bind so that they capture the user of the current event
        // rather than one from a recycled bind.
        btnAction.setOnClickListener {
            sendFriendshipRequest()
        }

        itemView.rootView.setOnClickListener {
            showProfile(otherGuy.userId,
                    null)
        }

        // Each bind replaces the previous subscription in compositeDisposable; it also ends in onDetached.
        handleAddFriends(otherGuy.userId)
    }

    private fun handleAddFriends(otherGuyId: Long) {
        // clear, unlike dispose, keeps the container reusable, so the new subscription can still
        // be stored in it.
        compositeDisposable.clear()
        friendsUseCases.outgoingFriendshipRequestsFlow.subscribe({
            // This only applies the sent look. It never resets the button when the id leaves the
            // set, so the choice made by handleViewState stays until the next bind.
            if (it.contains(otherGuyId)) {
                btnAction.background = requestBtnBg
                btnActionText.text = L10n.localize("chat_message_status_sent")
                btnActionText.setTextColor(getAttrColor(itemView.context, R.attr.themeAccentGold))
            }
        }, { handleThrowable(it) }).storeToComposite(compositeDisposable)
    }

    override fun onDetached() {
        super.onDetached()
        compositeDisposable.clear()
    }

    private fun sendFriendshipRequest() {
        // If the users are already friends or a request was already sent, this shows a toast and
        // returns, leaving the button unchanged. Only the addFriend branch reaches the lines that
        // set the sent look.
        when {
            friendsUseCases.isFriend(otherGuyId) -> {
                DialogBuilder.showToastShort("events_toast_already_friends")
                return
            }
            friendsUseCases.isFriendshipRequestSent(otherGuyId) -> {
                DialogBuilder.showToastShort("events_toast_friendship_request")
                return
            }
            else -> addFriend("events.small")
        }
        btnActionText.text = L10n.localize("events_friendship_request_sent")
        btnAction.background = requestBtnBg
        btnActionText.setTextColor(getAttrColor(itemView.context, R.attr.themeAccentGold))
    }

    /**
     * Friendship is checked before the request flag. A user who is both a friend and has a pending
     * request therefore shows as friends with the disabled background.
     */
    private fun handleViewState(otherUserId: Long) {
        when {
            friendsUseCases.isFriend(otherUserId) -> {
                btnActionText.text = L10n.localize("events_already_friends")
                btnAction.background = addedBtnBg
                btnActionText.setTextColor(getAttrColor(itemView.context, R.attr.themeOnSurfaceDisabled))
            }
            friendsUseCases.isFriendshipRequestSent(otherUserId) -> {
                btnActionText.text = L10n.localize("events_friendship_request_sent")
                btnAction.background = requestBtnBg
                btnActionText.setTextColor(getAttrColor(itemView.context, R.attr.themeAccentGold))
            }
            else -> {
                btnActionText.text = L10n.localize("events_add_friend")
                btnAction.background = addBtnBg
                btnActionText.setTextColor(getAttrColor(itemView.context, R.attr.themePrimary))
            }
        }
    }

}
