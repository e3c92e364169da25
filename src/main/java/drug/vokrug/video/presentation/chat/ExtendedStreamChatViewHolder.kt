/*
 * Renders one stream chat row from a ChatItem that also implements ExtendedChatItem. The
 * constructor looks up the row's views once. bind then fills the avatar, user info, message and
 * moderator badge, and wires the click callback given to the holder. Holders are reused for
 * different items, so bind resets the stroke, name colour and listener on every call before it
 * applies changes for comments or banned users.
 */
package drug.vokrug.video.presentation.chat

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.videostreams.CommentType

class ExtendedStreamChatViewHolder(view: View, private val onClick: (item: ChatItem) -> Unit) : ViewHolder<ChatItem>(view) {
    private val avatar: ImageView = view.findViewById(R.id.avatar)
    private val avatarStroke: ImageView = view.findViewById(R.id.avatar_stroke)
    private val avatarVipStroke: ImageView = view.findViewById(R.id.avatar_vip_stroke)
    private val avatarModeratorBadge: ImageView = view.findViewById(R.id.avatar_moderator_badge)
    private val userInfo: UserInfoView = view.findViewById(R.id.user_info)
    private val message: TextView = view.findViewById(R.id.message)
    private val time: TextView = view.findViewById(R.id.time)

    override fun bind(item: ChatItem) {
        // Items that are not ExtendedChatItem skip binding entirely, so the row keeps whatever the
        // holder showed before.
        if(item is ExtendedChatItem) {
            // The circular background in the theme's background colour stays behind the avatar, so
            // a row with no photo shows a plain circle.
            avatar.background = ShapeDrawable(
                    ShapeProvider.CIRCLE,
                    itemView.context.getAttrColor(R.attr.themeBackground)
            )
            // A smart cast is not possible on an interface property, which is why the value is
            // read again with !! before loading.
            if(item.userPhotoId != null) {
                val photoId = item.userPhotoId!!
                avatar.showSmallUserAva(photoId, item.userNick, ShapeProvider.CIRCLE)
            } else {
                // Also stops the previous user's running load; while it runs, binding that user
                // again would skip loading and leave the avatar empty.
                avatar.clear()
                avatar.setImageDrawable(null)
            }
            // The listener is replaced on each bind, so a click reports the item bound now, not
            // one from an earlier use of the holder.
            itemView.setOnClickListener { onClick(item) }

            // The name colour defaults to stream_info and only donator comments change it; for
            // example, a BY_DONATOR comment gets dgvg_main_orange together with the VIP stroke.
            var color = R.color.stream_info
            // This reset has to come first, because the holder may have shown a donator comment
            // with the VIP stroke before.
            vipStrokeHide()
            when(item){
                is CommentChatItem -> {
                    // Comments restore full opacity, since the holder may have dimmed the avatar
                    // for a banned user earlier.
                    avatar.alpha = 1f
                    when(item.commentType) {
                        CommentType.BY_DONATOR -> {
                            color = R.color.dgvg_main_orange
                            vipStrokeShow()
                        }
                        else -> Unit
                    }
                }
                is UserBannedInfoItem -> {
                    avatar.alpha = VIEWER_BANNED_AVATAR_ALPHA
                }
            }

            // A missing styled name becomes an empty SpannableString, and the colour resource
            // chosen above is resolved to a colour int against the row's context.
            userInfo.setUser(item.userName ?: SpannableString(""), item.userAge, item.userSex, item.isVipUser, ContextCompat.getColor(itemView.context, color), item.isUsualUser, item.isOfficialCheck)

            message.text = item.text

            // The time view is hidden for every extended row, whatever item.time holds.
            time.visibility = View.GONE

            avatarModeratorBadge.setVisibility(item.isModerator)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden stroke's layout space, so the avatar does not
     * shift when the strokes swap.
     */
    private fun vipStrokeShow() {
        avatarStroke.visibility = View.INVISIBLE
        avatarVipStroke.visibility = View.VISIBLE
    }

    /**
     * This is the default stroke state that bind sets for every row before any donator check.
     */
    private fun vipStrokeHide() {
        avatarStroke.visibility = View.VISIBLE
        avatarVipStroke.visibility = View.INVISIBLE
    }

    companion object {
        /**
         * Banned viewers' avatars are drawn at this opacity, so they look dimmed next to the full
         * opacity used for comments.
         */
        private const val VIEWER_BANNED_AVATAR_ALPHA = 0.38f
    }
}
