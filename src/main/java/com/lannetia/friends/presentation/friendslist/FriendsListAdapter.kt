/*
 * Turns friend-list items into RecyclerView rows of four layouts: headers, requests, a search stub
 * and friends. ListAdapter diffs each submitted list with the callback below, so only changed rows
 * are rebound. getItemViewType picks the row kind from the item's class, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder derives the kind again to cast both holder and item.
 * Header rows are also reported as sticky.
 */
package com.lannetia.friends.presentation.friendslist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lannetia.friends.databinding.FriendListGroupItemViewBinding
import com.lannetia.friends.databinding.FriendRequestListItemViewBinding
import com.lannetia.friends.databinding.FriendsListItemViewBinding
import com.lannetia.friends.databinding.ViewSearchFriendsFooterBinding
import com.lannetia.friends.presentation.FriendItem
import com.lannetia.friends.presentation.FriendsListHeaderViewHolder
import com.lannetia.friends.presentation.FriendsListStubViewHolder
import com.lannetia.friends.presentation.HeaderItem
import com.lannetia.friends.presentation.IFriendListItem
import com.lannetia.friends.presentation.IFriendsListMainViewModel
import com.lannetia.friends.presentation.RequestItem
import com.lannetia.friends.presentation.StubItem
import com.lannetia.friends.presentation.requestslist.FriendRequestItemViewHolder

import drug.vokrug.uikit.recycler.sticky.IStickyHeaderAdapter

/**
 * Holds the shared view model only to hand it to the request, stub and friend holders, which call
 * it on clicks.
 */
class FriendsListAdapter(private val viewModel: IFriendsListMainViewModel) :
    ListAdapter<IFriendListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<IFriendListItem>() {
            override fun areItemsTheSame(oldItem: IFriendListItem, newItem: IFriendListItem): Boolean {
                // Items of one kind are matched by user id. Two items of a kind whose user is null
                // on both sides, such as headers or the stub, also match here. A request row and a
                // friend row of one user are different rows, with different view types.
                return oldItem.javaClass == newItem.javaClass && oldItem.user?.userId == newItem.user?.userId
            }

            override fun areContentsTheSame(oldItem: IFriendListItem, newItem: IFriendListItem): Boolean {
                // The items are data classes: a friend is rebound when the user or the online state changes, a
                // header when its title does.
                return oldItem == newItem
            }
        }
    ), IStickyHeaderAdapter {
    // View types. Requests and familiar requests use one holder but distinct types, so their rows
    // are recycled apart and can be decorated apart.
    companion object {
        const val HEADER = 0
        const val FRIEND_ITEM = 1
        const val REQUEST_ITEM = 2
        const val FAMILIAR_ITEM = 3
        const val STUB = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            REQUEST_ITEM, FAMILIAR_ITEM -> {
                FriendRequestItemViewHolder(FriendRequestListItemViewBinding.inflate(inflater, parent, false), viewModel)
            }
            HEADER -> {
                FriendsListHeaderViewHolder(FriendListGroupItemViewBinding.inflate(inflater, parent, false))
            }
            STUB -> {
                FriendsListStubViewHolder(ViewSearchFriendsFooterBinding.inflate(inflater, parent, false), viewModel)
            }
            else -> {
                // Reached for FRIEND_ITEM and for any type not listed above.
                FriendsListItemViewHolder(FriendsListItemViewBinding.inflate(inflater, parent, false), viewModel)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A negative position is read as 0, so -1 yields the first item's type. Any item that is
        // not a header, request or stub counts as a friend row.
        return when (val item = getItem(position.coerceAtLeast(0))) {
            is HeaderItem -> HEADER
            is RequestItem -> if (item.isFamiliar) FAMILIAR_ITEM else REQUEST_ITEM
            is StubItem -> STUB
            else -> FRIEND_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The kind is derived again from the position, so each cast below holds as long as the
        // holder was created for that same type.
        when (getItemViewType(position)) {
            HEADER -> (holder as FriendsListHeaderViewHolder).bind((getItem(position) as HeaderItem).title)
            REQUEST_ITEM, FAMILIAR_ITEM -> (holder as FriendRequestItemViewHolder).bind(getItem(position) as RequestItem)
            STUB -> (holder as FriendsListStubViewHolder).bind()
            else -> (holder as FriendsListItemViewHolder).bind(getItem(position) as FriendItem)
        }
    }

    // Queried by the sticky layout manager; only rows of type HEADER answer true.
    override fun isStickyHeader(position: Int): Boolean = getItemViewType(position) == HEADER
}
