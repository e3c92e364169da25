/*
 * Adapter delegate that draws a FanListItemViewState onto a fan list row: avatar with place badge,
 * colored place and nick, contribution texts, and add/remove friend buttons. Visibility, colors
 * and click behavior all come from the state, and the delegate only forwards taps to the state's
 * lambdas. Row taps go through a debounced listener to the constructor's onClick.
 */
package drug.vokrug.video.presentation.rating

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import android.text.SpannableString
import android.widget.TextView

class FanListItemDelegate(private val onClick: (FanListItemViewState) -> Unit) : DelegateBase<FanListItemViewState>() {

    override fun getLayoutId(): Int = R.layout.fan_list_item_layout

    override fun onBindViewHolder(holder: DelegateViewHolder, item: FanListItemViewState) {
        val itemView = holder.itemView
        itemView.findViewById<FanRatingView>(R.id.fan_avatar).avatarImage
                .showSmallUserAva(item.user, ShapeProvider.CIRCLE, false)
        itemView.findViewById<FanRatingView>(R.id.fan_avatar).setPlace(item.place)
        itemView.setBackgroundResource(item.bgDrawable)

        itemView.findViewById<TextView>(R.id.place).text = item.placeText
        // Colors are stored as theme attributes and resolved against the row's context at bind
        // time.
        itemView.findViewById<TextView>(R.id.place).setTextColor(getAttrColor(itemView.context, item.placeColorAttr))
        // A null nick is shown as an empty SpannableString.
        itemView.findViewById<UserInfoView>(R.id.nick).setUser(item.nick ?: SpannableString(""), isVip = item.showVip, color = getAttrColor(itemView.context, item.nickColorAttr))

        itemView.findViewById<TextView>(R.id.donations_text).text = item.debitInfoText
        itemView.findViewById<TextView>(R.id.diamond_balance_text).text = item.diamondsContributionText
        itemView.findViewById<TextView>(R.id.coin_balance_text).text = item.coinsContributionText

        itemView.findViewById<AppCompatImageView>(R.id.add_friend_button).visibility = item.addFriendBtnVisibility
        itemView.findViewById<AppCompatImageView>(R.id.remove_friend_button).visibility = item.removeFriendBtnVisibility
        // Listeners are reassigned on every bind, so a recycled row calls the lambdas of the item
        // it now shows.
        itemView.findViewById<AppCompatImageView>(R.id.add_friend_button).setOnClickListener { bindAddFriendClick(item, itemView, it) }
        // The remove button's icon is set on every bind, whatever the state says.
        itemView.findViewById<AppCompatImageView>(R.id.remove_friend_button).setImageResource(R.drawable.ic_user_checked)
        itemView.findViewById<AppCompatImageView>(R.id.remove_friend_button).setOnClickListener { bindRemoveFriendClick(item, it) }

        itemView.setOnDebouncedClickListener { onClick(item) }
    }

    /**
     * Looks up both friend buttons in the row and passes them to the item's add action, which can
     * then change them.
     */
    private fun bindAddFriendClick(item: FanListItemViewState, itemView: View, view: View) {
        val addBtn = itemView.findViewById<AppCompatImageView>(R.id.add_friend_button)
        val removeBtn = itemView.findViewById<AppCompatImageView>(R.id.remove_friend_button)
        item.addFriendBtnAction(addBtn, removeBtn)
    }

    private fun bindRemoveFriendClick(item: FanListItemViewState, view: View) {
        item.removeFriendBtnAction()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // Wraps a newly inflated row so that recycling it also clears the avatar.
        return FanListItemDelegateViewHolder(FanListItemViewHolder(parent))
    }

    /**
     * The adapter uses this check to route FanListItemViewState items to this delegate.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is FanListItemViewState
    }
}
