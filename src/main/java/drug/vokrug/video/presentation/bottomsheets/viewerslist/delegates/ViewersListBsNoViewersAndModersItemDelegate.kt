/*
 * Renders a single placeholder row for a viewers list that has neither viewers nor moderators,
 * with localized texts and an invite button. The list adapter uses isForViewType to route the
 * ViewState singleton here. onCreateViewHolder inflates the layout and wraps its view holder in a
 * DelegateViewHolder, and onBindViewHolder unwraps it to fill the texts. The onClickInvite
 * callback given to the constructor is passed to each created view holder and runs on every button
 * tap.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.L10n
import drug.vokrug.databinding.BsViewersAndModersEmptyListPlaceholderBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import kotlin.reflect.KClass

class ViewersListBsNoViewersAndModersItemDelegate(
    private val onClickInvite: () -> Unit
): IDelegate<ViewersListBsNoViewersAndModersItemDelegate.ViewState> {

    /**
     * Singleton item whose fixed id and content of 0 let diffing treat it as the same, unchanged
     * row on every update.
     */
    object ViewState: IComparableItem {

        override fun id(): Int = 0

        override fun content(): Int = 0

        override fun type(): KClass<*> = ViewState::class

    }

    private class NoViewersAndModersDelegateViewHolder(
        val viewHolder: NoViewersAndModersViewHolder
    ): DelegateViewHolder(viewHolder.itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        NoViewersAndModersDelegateViewHolder(
            NoViewersAndModersViewHolder(
                BsViewersAndModersEmptyListPlaceholderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onClickInvite
            )
        )

    /**
     * The safe cast skips binding when the holder was not created by this delegate.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        (holder as? NoViewersAndModersDelegateViewHolder)?.viewHolder?.bind(item)
    }


    override fun isForViewType(item: Any): Boolean = item is ViewState

    class NoViewersAndModersViewHolder(
        private val binding: BsViewersAndModersEmptyListPlaceholderBinding,
        private val onClickInvite: () -> Unit
    ): drug.vokrug.uikit.recycler.ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState) {
            binding.noViewersTitle.text = L10n.localize("stream_no_spectators_yet")
            binding.noViewersDescription.text = L10n.localize("stream_can_invite_friends")
            binding.inviteButton.text = L10n.localize("invite_btn_text")
            // Each bind replaces the previous listener, so a recycled holder keeps only one invite
            // action.
            binding.inviteButton.setOnClickListener { onClickInvite() }
        }

    }

}
