/*
 * Shows one friendship event as a large card. The event's user appears as a small avatar and nick,
 * while the user identified by otherGuyId gets the big photo, the badge, the user-info block and
 * the message and add-friend actions. onBind fills every view from the user use cases and sets the
 * add-friend button from account capability and friendship status. It then subscribes to outgoing
 * friendship requests so the button disappears once a request to that user exists. Clicks on the
 * message, caption, add-friend, badge and root views all go through the one onClick, and the
 * subscription is held in compositeDisposable until the next subscription or detach.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.account.domain.Capability
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showSmallUserAva

import io.reactivex.disposables.CompositeDisposable

class FriendshipImageryEventViewHolder(view : View, presenter: IEventViewHolderPresenter)
    : FriendshipEventViewHolder(view, presenter), View.OnClickListener {


    /**
     * Nullable because the component may not provide it; in that case handleAddFriends subscribes
     * to nothing.
     */
    private val friendsUseCases: IFriendsUseCases?
    private val userUseCases: IUserUseCases = presenter.userUseCases
    private val friendNick: TextView = view.findViewById(R.id.friend_nick)
    private val info: TextView = view.findViewById(fr.im.R.id.info)
    private val time: TextView = view.findViewById(R.id.time)
    private val photo: ImageView = view.findViewById(fr.im.R.id.photo)
    /**
     * Kept from the last bind so a badge click passes the badge that was shown. It is not reset
     * when the other user has no badge, but the badge view is gone then.
     */
    private var badgeId: Long = 0
    private val badge: ImageView = view.findViewById(fr.im.R.id.badge)
    private val badgePlace: View = view.findViewById(R.id.badge_place)
    private val userInfo: UserInfoView = view.findViewById(fr.im.R.id.user_info)
    private val addFriend: View = view.findViewById(R.id.add_friend)
    private val avatar: ImageView = view.findViewById(fr.im.R.id.avatar)
    private val actions: View = view.findViewById(fr.im.R.id.actions)
    private val compositeDisposable = CompositeDisposable()

    init {
        view.rootView.background = ColorDrawable(ContextCompat.getColor(view.context, R.color.elevation_01dp))
        this.friendsUseCases = Components.getFriendsUseCasesNullable()
        view.findViewById<View>(R.id.message).setOnClickListener(this)
        view.findViewById<View>(R.id.caption).setOnClickListener(this)
        view.findViewById<View>(R.id.add_friend).setOnClickListener(this)
        badge.setOnClickListener(this)
        view.setOnClickListener(this)
    }

    private fun handleAddFriends() {
        if (friendsUseCases != null) {
            // Each bind replaces the previous subscription in compositeDisposable; the last one
            // is disposed when onDetached clears it.
            compositeDisposable.clear()
            friendsUseCases.outgoingFriendshipRequestsFlow.subscribe(
                    {
                        // This only ever hides the button; showing it again is left to the next
                        // onBind.
                        if (it.contains(otherGuyId)) {
                            addFriend.visibility = View.GONE
                        }
                    }, {
                handleThrowable(it)
            }
            ).storeToComposite(compositeDisposable)
        }
    }

    override fun onBind() {
        super.onBind()
        val userId = event.userId;
        setTimeStr(time)

        val friend = userUseCases.getSharedUser(userId)
        val other = userUseCases.getSharedUser(otherGuyId)
        avatar.showSmallUserAva(friend, ShapeProvider.CIRCLE)
        // A photoId of 0 means no server photo, so a placeholder drawable chosen by sex is used.
        if (other.photoId != 0L) {
            photo.showServerImage(ImageType.AVATAR.getBigSizeRef(other.photoId), ShapeProvider.ORIGINAL, itemView.context.getAttrColor(R.attr.themeDarkBackground), ImageScaleCrop.CROP_TOP)
        } else {
            try {
                photo.setImageResource(if (other.sex) R.drawable.ic_empty_male else R.drawable.ic_empty_female)
            } catch (ignored: OutOfMemoryError) {
                CrashCollector.logException(ignored)
            }

        }
        userInfo.setUser(other, presenter.richTextInteractor,presenter.userUseCases, "", "")

        if (other.badgeId > 0) {
            badge.visibility = View.VISIBLE
            badgePlace.visibility = View.VISIBLE
            badgeId = other.badgeId
            badge.showServerImage(ImageType.BADGE.getMiddleRef(badgeId), ShapeProvider.ORIGINAL)
        } else {
            badge.visibility = View.GONE
            badgePlace.visibility = View.GONE
        }

        info.text = L10n.localizeSex("friended", friend.sex, "")
        friendNick.text = when {
            friend.deleted -> L10n.localize("delete_profile_action_item_user_is_deleted")
            else -> friend.nick
        }
        // No actions are offered on the card when the other user is the viewer.
        actions.visibility = if (userUseCases.isCurrentUser(other.userId)) View.GONE else View.VISIBLE
        val accountUseCases = Components.getAccountUseCasesNullable()
        // Without account use cases, the add-friend visibility is left as the previous bind set
        // it.
        accountUseCases?.let {
            addFriend.visibility = if (it.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST) || friendsUseCases!!.isFriend(otherGuyId)) View.GONE else View.VISIBLE
        }
        // Runs after the static check, so the live flow can only hide the button further, for
        // example when the outgoing request set already contains otherGuyId.
        handleAddFriends()
    }

    override fun onClick(v: View) {
        val userId = event.userId;
        when (v.id) {
            R.id.message -> startChat(otherGuyId, null)
            R.id.add_friend -> {
                // Hidden at once rather than waiting for the request flow to report the new
                // request.
                addFriend("events.big")
                addFriend.visibility = View.GONE
            }
            // The caption opens the event user's profile, and any other view, including the root,
            // opens the other user's.
            R.id.caption -> showProfile(userId, "friend")
            fr.im.R.id.badge -> setBadge(badgeId, true, "events.new_friend_of_friend")
            else -> showProfile(otherGuyId, "otherGuy")
        }
    }

    /**
     * Stops the request subscription so a detached holder no longer changes addFriend.
     */
    override fun onDetached() {
        super.onDetached()
        compositeDisposable.clear()

    }
}
