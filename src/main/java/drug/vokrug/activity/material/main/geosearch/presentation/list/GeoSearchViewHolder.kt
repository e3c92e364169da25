/*
 * Binds one list row to a user item. The row's child views are looked up once in init, and each
 * bind fills the nick, sex/age text, status, distance, avatar and VIP badge. Tapping the row calls
 * onClick with the user id and false, while tapping the avatar passes true.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.R
import drug.vokrug.StringUtils
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchUserViewItem
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.emoticon.ISmilesComponent
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class GeoSearchViewHolder(
        view: View,
        private val onClick: (Long, Boolean) -> Unit,
        private val smilesComponent: ISmilesComponent
) : ViewHolder<GeoSearchViewItemBase>(view) {

    /**
     * Each of these is looked up once in init and may be null if the layout lacks that id, so
     * every use is null-safe.
     */
    private var nickText: TextView? = null
    private var afterNickText: TextView? = null
    private var vipSign: ImageView? = null
    private var mainText: TextView? = null
    private var icon: ImageView? = null
    private var distance: TextView? = null

    init {
        nickText = itemView.findViewById(R.id.list_item_nick_text)
        afterNickText = itemView.findViewById(R.id.list_item_after_nick_text)
        vipSign = itemView.findViewById(R.id.list_item_vip)
        mainText = itemView.findViewById(R.id.list_item_main_text)
        icon = itemView.findViewById(R.id.list_item_icon)
        distance = itemView.findViewById(R.id.distance)
    }

    override fun bind(item: GeoSearchViewItemBase?) {
        // Only USER items are bound; null or other item types leave the row's views and listeners
        // unchanged.
        if (item?.type == GeoSearchViewItemBase.Type.USER) {
            (item as GeoSearchUserViewItem).let {
                val userId = it.user.userId
                itemView.setOnClickListener { onClick(userId, false) }
                icon?.showSmallUserAva(it.user, ShapeProvider.CIRCLE)
                icon?.setOnClickListener { onClick(userId, true) }
                // The VIP badge is shown for any vip value above zero and removed from layout
                // otherwise.
                vipSign?.visibility = if (it.user.vip > 0) View.VISIBLE else View.GONE
                afterNickText?.text = StringUtils.getSexAgePair(it.user)
                // Status and nick both pass through smile parsing before display.
                mainText?.text = smilesComponent.parseSmiles(it.user.status)
                nickText?.text = smilesComponent.parseSmiles(it.user.nick)
                distance?.text = it.distance
            }
        }
    }
}
