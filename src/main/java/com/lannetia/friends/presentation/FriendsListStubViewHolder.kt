/*
 * Binds a list row holding a search-friends button: it sets the localized button label and sends
 * the debounced click to the view model, which opens the contacts analyzer.
 */
package com.lannetia.friends.presentation

import androidx.recyclerview.widget.RecyclerView

import com.lannetia.friends.databinding.ViewSearchFriendsFooterBinding

import drug.vokrug.L10n
import drug.vokrug.setOnDebouncedClickListener

class FriendsListStubViewHolder(
    private val binding: ViewSearchFriendsFooterBinding,
    private val viewModel: IFriendsListMainViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.btnSearchFriends.text = L10n.localize("search_friends")
        // The row's own context is used, so the analyzer opens from the screen that shows the
        // list.
        binding.btnSearchFriends.setOnDebouncedClickListener {
            viewModel.startContactsAnalyzer(itemView.context)
        }
    }
}
