/*
 * Binds a text-to-speech chat comment to a row showing the avatar, the user info line, the
 * message, the diamond amount, a VIP icon and a moderator badge. The views are looked up once in
 * the constructor and refilled on each bind. Only items implementing ExtendedChatItem are drawn,
 * and a tap on the row passes the item to the onClick callback. Because holders are reused, that
 * branch overwrites or clears every view it owns.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import drug.vokrug.IShapeProvider
import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R

class TtsStreamChatViewHolder(
    view: View,
    private val onClick: (ChatItem) -> Unit
) : ViewHolder<ChatItem>(view) {
    private val avatar = view.findViewById<ImageView>(R.id.avatar)
    private val avatarModeratorBadge: ImageView = view.findViewById(R.id.avatar_moderator_badge)
    private val userInfo = view.findViewById<UserInfoView>(R.id.user_info)
    private val message = view.findViewById<TextView>(R.id.message)
    private val vip = view.findViewById<ImageView>(R.id.vip)
    private val diamondAmount: TextView = view.findViewById(R.id.diamond_amount_text)

    override fun bind(item: ChatItem) {
        // Items that do not implement ExtendedChatItem leave the row exactly as it was.
        if (item is ExtendedChatItem) {
            // A circle in the theme background colour is set as the avatar background on every
            // bind.
            avatar.background = ShapeDrawable(
                ShapeProvider.CIRCLE as IShapeProvider.IShape, itemView.context.getAttrColor(R.attr.themeBackground)
            )
            // checkNotNull repeats the test because a property read from an interface cannot be
            // smart-cast to non-null.
            if (item.userPhotoId != null) {
                avatar.showSmallUserAva(
                    checkNotNull(item.userPhotoId),
                    item.userNick,
                    ShapeProvider.CIRCLE as IShapeProvider.IShape
                )
            } else {
                // A recycled view must not keep the previous user's photo or its running load.
                avatar.clear()
                avatar.setImageDrawable(null)
            }
            // The listener captures this item, so it is replaced on every bind.
            itemView.setOnClickListener { onClick(item as ChatItem) }
            // Extended items bound here must also be CommentChatItem, or this cast throws
            // ClassCastException.
            diamondAmount.text = (item as CommentChatItem).diamondAmount.toString()
            // A missing name is passed as an empty SpannableString, together with the
            // dgvg_main_orange colour resolved from the view's context.
            userInfo.setUser(
                item.userName ?: SpannableString(""),
                item.userAge,
                item.userSex,
                item.isVipUser,
                ContextCompat.getColor(
                    itemView.context,
                    R.color.dgvg_main_orange
                ),
                item.isUsualUser,
                item.isOfficialCheck
            )
            // The same isVipUser flag is also passed to userInfo above.
            vip.visibility = if (item.isVipUser) View.VISIBLE else View.GONE
            message.text = item.text
            avatarModeratorBadge.setVisibility(item.isModerator)
        }
    }
}
