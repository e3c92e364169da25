/*
 * Binds one friend row: tints the avatar ring by online state, shows the avatar and nick, and
 * routes the message button and row taps to the shared view model with the friend's user id.
 */
package com.lannetia.friends.presentation.friendslist

import com.lannetia.friends.R
import com.lannetia.friends.databinding.FriendsListItemViewBinding
import com.lannetia.friends.presentation.FriendItem
import com.lannetia.friends.presentation.IFriendsListMainViewModel

import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider

class FriendsListItemViewHolder(
        private val binding: FriendsListItemViewBinding,
        private val viewModel: IFriendsListMainViewModel
) : ViewHolder<FriendItem>(binding.root) {

    /**
     * Listeners are set again on every bind, so a recycled holder acts on the current item's user
     * rather than a previous one.
     */
    override fun bind(item: FriendItem) {
        setupStatus(item.isOnline)

        binding.apply {
            avatar.showSmallUserAva(item.user, ShapeProvider.CIRCLE)
            nick.text = item.user.nick
            name.text = item.user.nick

            btnSendMessage.setOnDebouncedClickListener {
                viewModel.sendMessage(itemView.context, item.user.userId)
            }
            root.setOnClickListener {
                viewModel.showProfile(itemView.context, item.user.userId)
            }
        }
    }

    private fun setupStatus(isOnline: Boolean) {
        // Online gives themePrimary, offline themeOnSurfaceDisabled; the attribute is resolved
        // against the item view's theme.
        val colorAttr = R.attr.themePrimary.takeIf { isOnline }
            ?: R.attr.themeOnSurfaceDisabled
        binding.avatarBinding.showTintDrawable(
            R.drawable.circle_ava_binding,
            itemView.context.getAttrColor(colorAttr)
        )
    }
}
