/*
 * Builds one row of the viewers list bottom sheet for one user, with an avatar, a name, a city and
 * an optional "more" button. The adapter sends each ViewState to this delegate. onCreateViewHolder
 * wraps the inflated binding in ViewerItemViewHolder, which gets both click callbacks, and then in
 * ViewerDelegateViewHolder, which resets the avatar when the row is recycled. onBindViewHolder
 * passes the item to bind, which fills the views and connects the row and the button to onClick
 * and onClickMore.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import drug.vokrug.L10n
import drug.vokrug.databinding.BsViewersListItemBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.ExtendedUser
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility

class ViewersListBSViewerItemDelegate(
    private val onClick: (item: ViewState) -> Unit,
    private val onClickMore: (item: ViewState) -> Unit
) : IDelegate<ViewersListBSViewerItemDelegate.ViewState> {

    override fun isForViewType(item: Any): Boolean = item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return ViewerDelegateViewHolder(
            ViewerItemViewHolder(
                BsViewersListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick,
                onClickMore
            )
        )
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // A holder of any other type is skipped without binding.
        if (holder !is ViewerDelegateViewHolder) return

        holder.viewHolder.bind(item)
    }

    class ViewState(
        val user: ExtendedUser,
        val showOptions: Boolean,
        val isCurrentUser: Boolean
    ) : IComparableItem {

        /**
         * The user id gives the row its identity, so the same user keeps the same item id across
         * updates.
         */
        override fun id(): Any {
            return user.user.userId
        }

        override fun content(): Int {
            // On the JVM a Boolean hashes to 1231 for true and 1237 for false. For user id 5 with
            // showOptions true this gives 1231 xor 5 = 1226. Nick, city and isCurrentUser do not
            // affect the value.
            return showOptions.hashCode() xor user.user.userId.toInt()
        }

        override fun type(): Any {
            return ViewState::class
        }
    }

    private class ViewerDelegateViewHolder(
        val viewHolder: ViewerItemViewHolder
    ) : DelegateViewHolder(viewHolder.itemView) {

        override fun onRecycled() {
            super.onRecycled()
            // Resets the avatar view so the reused row does not go on showing the previous user's
            // picture.
            viewHolder.binding.avatar.clear()
        }
    }

    /**
     * The binding is public so that ViewerDelegateViewHolder can reach the avatar in onRecycled.
     */
    class ViewerItemViewHolder(
        val binding: BsViewersListItemBinding,
        private val onClick: (item: ViewState) -> Unit,
        private val onClickMore: (item: ViewState) -> Unit
    ) : ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState): Unit = with(binding) {
            avatar.showSmallUserAva(item.user.user, ShapeProvider.CIRCLE, false)

            // The current user's name uses themePrimary from the app resources, and everyone else
            // uses themeOnSurfaceHigh from the video module resources.
            val nameColor = if (item.isCurrentUser) {
                getAttrColor(binding.root.context, drug.vokrug.R.attr.themePrimary)
            } else {
                getAttrColor(binding.root.context, drug.vokrug.video.R.attr.themeOnSurfaceHigh)
            }
            name.setTextColor(nameColor)
            // The current user sees the localized "you" instead of their own nick.
            name.text = if (item.isCurrentUser) L10n.localize("you") else item.user.user.nick
            city.text = item.user.city
            // The whole row takes debounced clicks, so fast repeated taps do not call onClick
            // several times.
            root.setOnDebouncedClickListener { onClick(item) }
            btnMore.setVisibility(item.showOptions)
            // When options are hidden the method returns early and never sets a listener on
            // btnMore.
            if (!item.showOptions) return@with
            btnMore.setOnClickListener { onClickMore(item) }
        }
    }
}
