/*
 * Binds a grouped friendship event: the header shows the event owner's avatar, user info and time,
 * plus a context menu, and a nested RecyclerView lists the individual friendship events. The init
 * block runs once per holder, setting the background and the list's layout manager (horizontal
 * with margin decoration in card mode, vertical otherwise). Each onBind re-reads the bound event,
 * fills the header, wires click handlers and builds a new FriendshipCarouselAdapter. In card mode
 * the adapter gets a sorted list; otherwise it gets the raw list. onDetached drops the adapter
 * reference.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.activity.mian.events.FriendshipEventConfig
import drug.vokrug.activity.mian.friends.PopupMenuHelper
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.events.FriendshipEvent
import drug.vokrug.objects.system.events.MultipleFriendshipEvents
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.HorizontalListMarginDecoration
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases

/**
 * isCard picks both the list orientation and the ordering of its items, and friendshipEventsConfig
 * is only consulted in card mode.
 */
class FriendshipMultipleEventsViewHolder(view: View,
                                         presenter: IEventViewHolderPresenter,
                                         private val isCard: Boolean,
                                         private val friendshipEventsConfig: FriendshipEventConfig
) : EventViewHolder(view, presenter) {

    private val usersList: RecyclerView = view.findViewById<RecyclerView>(R.id.list_users)
    private val avatar: ImageView = view.findViewById<ImageView>(fr.im.R.id.avatar)
    private val userInfo: UserInfoView = view.findViewById<UserInfoView>(fr.im.R.id.user_info)
    private val time: TextView = view.findViewById<TextView>(R.id.time)
    private val contextMenu: ImageView = view.findViewById<ImageView>(R.id.context_menu)

    /**
     * Replaced on every onBind and set to null in onDetached.
     */
    private var adapter: FriendshipCarouselAdapter? = null
    private val userUseCases: IUserUseCases  = presenter.userUseCases

    init {
        val backgroundColor = getAttrColor(itemView.context, R.attr.themeElevation01dp)
        // The theme colour goes on view.rootView, not on itemView itself.
        view.rootView.background = ColorDrawable(backgroundColor)
        initLayoutManager()
    }

    private fun initLayoutManager() {
        if (isCard) {
            val padding = itemView.resources.getDimension(R.dimen.dip12).toInt()
            val margin = itemView.resources.getDimension(R.dimen.dip8).toInt()
            val listMarginDecoration = HorizontalListMarginDecoration(padding, margin)
            // The decoration is added in init, not in onBind, so rebinding the holder does not
            // stack extra margins.
            usersList?.addItemDecoration(listMarginDecoration)

            val usersListLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            usersList?.layoutManager = usersListLayoutManager
        } else {
            val usersListLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            usersList?.layoutManager = usersListLayoutManager
        }
    }

    override fun onBind() {
        // The profile click lambda captures this local, so it opens the user of the event bound at
        // this moment.
        val currentEvent = event
        setTimeStr(time!!)
        val user = userUseCases.getSharedUser(currentEvent.userId)
        avatar.showSmallUserAva(user, ShapeProvider.CIRCLE)
        userInfo.setUser(user, presenter.richTextInteractor, presenter.userUseCases)
        avatar.setOnDebouncedClickListener { showProfile(currentEvent.userId, "friend") }
        initPopupMenu()
        // Card mode reorders the events, while list mode passes eventsList through unchanged.
        val data = if (isCard) getFilteredList() else getTwoFriends()
        adapter = FriendshipCarouselAdapter(presenter, isCard).also {
            it.data = data
        }
        usersList?.adapter = adapter
    }

    private fun initPopupMenu() {
        contextMenu.setOnClickListener { view ->
            var menu : PopupMenu? = PopupMenu(view.context, view)
            menu?.menu?.let {
                // event is read when the menu button is clicked, not when the holder is bound.
                createMenu(it, event.userId, (userUseCases as UserUseCases).getUser(event.userId), null)
            }
            menu?.setOnDismissListener { menu = null }
            menu?.show()
        }
    }

    private fun createMenu(menu: Menu, uid: Long, user: UserInfo?, additionalAction: PopupMenuHelper.IAdditionalAction?) {
        val helper = PopupMenuHelper(menu, uid, "event_adapter", activity, "Events", presenter.giftsNavigator, presenter.sendVoteClick)
        // The current user's own event gets only a delete action, while anyone else's gets
        // notification toggling and hide.
        if (presenter.userUseCases.isCurrentUser(uid)) {
            helper.createEventActionDelete(event, "Events", additionalAction)
        } else {
            helper.createEventActionToggleNotifications(user)
            helper.createEventActionHide(event, "Events", additionalAction)
        }
    }

    private fun getFilteredList(): List<FriendshipEvent> {
        // The sort key is false for events whose otherUser exists and whose isMale differs from
        // the current user's sex. false sorts before true, and the sort is stable. Example: for [A
        // same, B differing, C without otherUser], the keys are true, false, true, giving [B, A,
        // C].
        return if (friendshipEventsConfig.femaleFirstForMale && userUseCases.getSharedCurrentUser().sex) {
            // Events whose other user has the opposite sex to the current user come first
            (event as MultipleFriendshipEvents).eventsList.sortedWith(compareBy(
                    { !(it.otherUser != null && it.otherUser!!.isMale != presenter.userUseCases.getSharedCurrentUser().sex ) }))
        } else {
            (event as MultipleFriendshipEvents).eventsList.sortedBy {
                it.time
            }
        }
    }

    private fun getTwoFriends() : List<FriendshipEvent> {
        // The whole list is returned. Nothing here limits it to two entries.
        return (event as MultipleFriendshipEvents).eventsList;
    }

    override fun onDetached() {
        super.onDetached()
        // Only this field is cleared, and the next onBind creates a fresh adapter anyway.
        adapter = null
    }
}
