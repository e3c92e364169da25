/*
 * Binds one incoming friend-request row: the avatar, the nick/age/sex/VIP line and the city come
 * from the RequestItem, and every tap is forwarded to the shared IFriendsListMainViewModel.
 * Holders are reused for other items, so bind sets every value and every listener again, and each
 * listener captures the item it was bound with. The overflow popup is built only when the dot menu
 * is tapped.
 */
package com.lannetia.friends.presentation.requestslist

import android.text.SpannableString
import android.widget.PopupMenu
import androidx.core.view.children
import com.lannetia.friends.R
import com.lannetia.friends.databinding.FriendRequestListItemViewBinding
import com.lannetia.friends.presentation.IFriendsListMainViewModel
import com.lannetia.friends.presentation.RequestItem
import drug.vokrug.L10n
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class FriendRequestItemViewHolder(
    private val binding: FriendRequestListItemViewBinding, private val viewModel: IFriendsListMainViewModel
) : ViewHolder<RequestItem>(binding.root) {

    /**
     * Each call replaces all listeners, so a reused holder never acts on the user it showed
     * before.
     */
    override fun bind(item: RequestItem) {
        binding.avatar.showSmallUserAva(item.user, ShapeProvider.CIRCLE)

        binding.userInfoView.setUser(
            SpannableString(item.user.nick),
            item.user.age,
            item.user.sex,
            item.user.isVip(),
            itemView.context.getAttrColor(R.attr.themeOnSurfaceHigh)
        )

        binding.geoTextInfo.text = item.userCity

        binding.itemCell.setOnClickListener { viewModel.showProfile(itemView.context, item.user.userId) }
        // Both branches set a color, so a reused row that showed a VIP user does not keep the
        // orange background.
        handleVipBg(item.user.isVip())

        initButtons(item)
    }

    private fun initButtons(item: RequestItem) {
        binding.btnAdd.text = L10n.localize("action_add")
        binding.btnHide.text = L10n.localize("action_hide")

        // Add and hide both pass the item's statSource along with the user id.
        binding.btnAdd.setOnDebouncedClickListener {
            viewModel.addFriend(item.user.userId, item.statSource)
        }
        binding.btnHide.setOnDebouncedClickListener {
            viewModel.rejectFriend(item.user.userId, item.statSource)
        }
        binding.dotMenu.setOnDebouncedClickListener { setupMenu(item.user.userId) }
    }

    private fun setupMenu(userId: Long) {
        // A new popup is built on every tap and anchored to the dot menu view.
        val popup = PopupMenu(itemView.context, binding.dotMenu)
        popup.menuInflater.inflate(R.menu.request_item_menu, popup.menu)
        // Menu titles hold localization keys
        popup.menu.children.forEach { menuItem -> menuItem.title = L10n.localize(menuItem.title as String) }
        popup.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.chat -> viewModel.sendMessage(itemView.context, userId)
                R.id.present -> viewModel.sendPresent(itemView.context, userId)
                R.id.complaint -> viewModel.complaintOnUser(itemView.context, userId)
                else -> return@setOnMenuItemClickListener false

            }
            true
        }
        popup.show()
    }

    private fun handleVipBg(isVipUser: Boolean) {
        // Example: a VIP user gets themeOverlayOrangeSelect, anyone else gets themeElevation01dp,
        // both resolved from the current theme.
        val backgroundColorRes = if (isVipUser) R.attr.themeOverlayOrangeSelect else R.attr.themeElevation01dp
        val backgroundColor = itemView.context.getAttrColor(backgroundColorRes)
        binding.itemCell.setBackgroundColor(backgroundColor)
    }
}
