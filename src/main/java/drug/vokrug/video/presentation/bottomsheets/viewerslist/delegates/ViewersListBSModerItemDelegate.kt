/*
 * Shows one moderator row per ViewState. The delegate inflates the item layout and wraps an
 * ItemViewHolder in a DelegateViewHolder. On bind, it fills in the avatar, name and activity
 * status and wires up the click callbacks. ViewState packs its display flags into content(), so
 * changing any flag changes the content value. The avatar is cleared when the row is recycled.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.databinding.BsModeratorsListItemBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.videostreams.StreamUserModer

class ViewersListBSModerItemDelegate(
    private val onClick: (item: ViewState) -> (Unit),
    private val onClickMore: (item: ViewState) -> Unit,
) : IDelegate<ViewersListBSModerItemDelegate.ViewState> {

    override fun isForViewType(item: Any) = item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return ViewerDelegateViewHolder(
            ViewerItemViewHolder(
                BsModeratorsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick,
                onClickMore
            )
        )
    }

    /**
     * The safe cast skips binding when the holder was not created by this delegate.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        (holder as? ViewerDelegateViewHolder)?.viewHolder?.bind(item)
    }

    class ViewState(
        val moderator: StreamUserModer,
        val isCurrentUser: Boolean,
        val showOptions: Boolean,
        val online: Boolean,
    ) : IComparableItem {

        override fun id() = moderator.user.userId
        /**
         * Packs the user id and three flags into one value. Multiplying the id by 8 leaves the low
         * three bits for current user (4), options (2) and online (1). For example, id 10 with
         * current user set, options hidden and online set gives 80 + 4 + 0 + 1 = 85.
         */
        override fun content() = moderator.user.userId.toInt() * 8 + (if (isCurrentUser) 4 else 0) + (if (showOptions) 2 else 0) + (if (online) 1 else 0)
        override fun type() = ViewState::class
    }

    class ViewerItemViewHolder(val binding: BsModeratorsListItemBinding,
                               private val onClick: (item: ViewState) -> (Unit),
                               private val onClickMore: (item: ViewState) -> Unit,
    ) : ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState) {
            val user = item.moderator.user
            binding.avatar.showSmallUserAva(user, ShapeProvider.CIRCLE, false)

            binding.name.setTextColor(getAttrColor(binding.root.context, when(item.isCurrentUser) {
                true -> R.attr.themePrimary
                false -> drug.vokrug.video.R.attr.themeOnSurfacePrimary
            }))

            val name = when(item.isCurrentUser) {
                true -> L10n.localize("you")
                false -> item.moderator.user.nick
            }
            binding.name.text = name

            val activityText = when(item.online) {
                // localizeSex picks the male or female form of the status string from user.isMale.
                true -> L10n.localizeSex("stream_moderator_active_status", user.isMale)

                false -> L10n.localizeSex("stream_moderator_inactive_status", user.isMale)
            }
            binding.activityStatus.text = activityText
            binding.activityStatus.setTextColor(getAttrColor(binding.root.context, when(item.online) {
                true -> R.attr.themePrimary
                false -> drug.vokrug.video.R.attr.themeOnSurfaceDisabled
            }))

            // The listener is set on every bind and replaces the one from the previous item, so a
            // reused row calls back with the item it currently shows.
            binding.root.setOnClickListener {
                onClick.invoke(item)
            }
            binding.btnMore.setVisibility(item.showOptions)
            if (item.showOptions) {
                binding.btnMore.setOnClickListener {
                    onClickMore.invoke(item)
                }
            }
        }
    }

    /**
     * Keeps the inner holder so onBindViewHolder can reach it. onRecycled clears the avatar before
     * running the base recycle handling.
     */
    private class ViewerDelegateViewHolder(val viewHolder: ViewerItemViewHolder) : DelegateViewHolder(viewHolder.itemView)  {

        override fun onRecycled() {
            viewHolder.binding.avatar.clear()
            super.onRecycled()
        }

    }
}
