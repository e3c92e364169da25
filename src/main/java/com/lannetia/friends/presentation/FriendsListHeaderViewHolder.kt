package com.lannetia.friends.presentation

import androidx.recyclerview.widget.RecyclerView

import com.lannetia.friends.databinding.FriendListGroupItemViewBinding

/**
 * Section heading of the friends lists (requests, fresh familiars, online, offline).
 */
class FriendsListHeaderViewHolder(
    private val binding: FriendListGroupItemViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.title.text = title
    }
}
