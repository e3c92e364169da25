/*
 * Binds one chat participant row in a delegate adapter, with an avatar, user info, an optional
 * info text and an add-friend button that is shown only when the participant is not a friend.
 * Every view is looked up by id and skipped when the layout lacks it, so the same delegate works
 * with any layout passed in as layoutId. A tap, a long press or an add-friend tap passes the
 * participant's user id to one of three callbacks that the owner assigns.
 */
package drug.vokrug.messaging.group.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import drug.vokrug.IRichTextInteractor
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.R
import drug.vokrug.setVisibility
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject

class ChatParticipantListDelegate @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val richTextInteractor: IRichTextInteractor,
    private val layoutId: Int
) : DelegateBase<ParticipantViewModel>() {

    /**
     * These callbacks run only inside the click listeners, so they must be assigned before the
     * first tap; reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onClick: (userId: Long) -> Unit
    lateinit var onLongClick: (userId: Long) -> Unit
    lateinit var onAddToFriendClick: (userId: Long) -> Unit

    override fun getLayoutId() = layoutId

    override fun isForViewType(item: Any) = item is ParticipantViewModel

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ParticipantViewModel) {
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.avatar)?.let {
            it.showSmallUserAva(item.user, ShapeProvider.CIRCLE)
        }
        view.findViewById<View>(R.id.item_body)?.apply {
            setOnClickListener { onClick(item.user.userId) }
            // Returning true consumes the long press, so Android does not also fire the plain
            // click.
            setOnLongClickListener { onLongClick(item.user.userId); true }
        }
        view.findViewById<UserInfoView>(R.id.user_info)?.apply {
            setUser(item.user, richTextInteractor, userUseCases)
        }
        view.findViewById<TextView>(R.id.info_text)?.apply {
            text = item.text
            setVisibility(item.text.isNotEmpty())
        }

        view.findViewById<AppCompatImageView>(R.id.add_friend)?.apply {
            // The tint is read from the row's own context theme at each bind, so it follows the
            // current theme.
            showTintDrawable(
                drug.vokrug.uikit.R.drawable.ic_person_add_white_24dp,
                getAttrColor(holder.itemView.context, drug.vokrug.uikit.R.attr.themePrimary)
            )
            setVisibility(!item.isFriend)
            setOnClickListener { onAddToFriendClick(item.user.userId) }
        }
    }
}
