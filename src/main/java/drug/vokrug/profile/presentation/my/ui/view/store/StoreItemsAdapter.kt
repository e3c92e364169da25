/*
 * Supplies the pages of the store strip: a fixed list of five cards built in initItems, with the
 * VIP card second and its look chosen by isUserVip. The list stays empty, so the pager shows
 * nothing, until setUserIsVip rebuilds it and notifies the pager. Each page is a new StoreItemView
 * created in instantiateItem and removed in destroyItem. Click listeners are read when a page is
 * created, so a listener set later reaches existing pages only after setUserIsVip rebuilds them.
 */
package drug.vokrug.profile.presentation.my.ui.view.store

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import drug.vokrug.profile.R

class StoreItemsAdapter : PagerAdapter() {

    private var items: Array<StoreItem> = emptyArray()

    private var isUserVip: Boolean = false

    private var vipClickListener: View.OnClickListener? = null
    private var buyCoinsClickListener: View.OnClickListener? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so a page matches only
        // its own view.
        return view == obj
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so a change in VIP state redraws the second card.
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val item = items[position]

        val context = container.context

        val itemView = StoreItemView(context)

        itemView.initViews()

        itemView.setItemBackgroundColor(item.color)

        itemView.setTitle(getTitle(item))

        itemView.setSubtitle(getSubtitle(item))

        itemView.setIcon(getIcon(item))

        itemView.setTextColor(getTextColor(item))

        // Balance cards get the buy-coins listener, and every other type, meaning both VIP kinds,
        // gets the VIP listener.
        itemView.setOnClickListener(
                if (item.type == StoreItem.TYPE_ADD_BALANCE) {
                    buyCoinsClickListener
                } else {
                    vipClickListener
                })

        container.addView(itemView)

        return itemView
    }

    private fun getTitle(item: StoreItem): CharSequence {
        // Both VIP kinds share one title, and any other type shows its amount, so a balance item
        // with value 500 reads "500".
        return when {
            item.type == StoreItem.TYPE_VIP_ENABLED -> "VIP"
            item.type == StoreItem.TYPE_VIP_DISABLED -> "VIP"
            else -> item.value.toString()
        }
    }

    private fun getSubtitle(item: StoreItem): CharSequence {
        // The subtitle differs between the two VIP kinds, and every other type shares the last
        // text.
        return when {
            item.type == StoreItem.TYPE_VIP_ENABLED -> "включен"
            item.type == StoreItem.TYPE_VIP_DISABLED -> "выключен"
            else -> "друглей"
        }
    }

    private fun getIcon(item: StoreItem): Int {
        return when {
            item.type == StoreItem.TYPE_VIP_ENABLED -> R.drawable.ic_kd_profile_store_crown
            item.type == StoreItem.TYPE_VIP_DISABLED -> R.drawable.ic_kd_profile_store_crown
            item.type == StoreItem.TYPE_ADD_BALANCE -> R.drawable.ic_kd_profile_store_buy_drugl
            else -> R.drawable.ic_kd_profile_store_buy_drugl
        }
    }

    private fun getTextColor(item: StoreItem): Int {
        return when {
            item.type == StoreItem.TYPE_VIP_ENABLED -> Color.BLACK
            else -> Color.WHITE
        }
    }

    // Slightly under half so that two items fit on a page with the margin between them
    override fun getPageWidth(position: Int): Float {
        return 0.49f
    }

    fun setVipClickListener(listener: View.OnClickListener) {
        vipClickListener = listener
    }

    fun setBuyCoinsClickListener(listener: View.OnClickListener) {
        buyCoinsClickListener = listener
    }

    fun setUserIsVip(isVip: Boolean) {
        // The flag is set first because initItems reads it. notifyDataSetChanged comes after the
        // array is replaced.
        isUserVip = isVip
        initItems()
        notifyDataSetChanged()
    }

    private fun initItems() {
        // The amounts 50, 100, 500 and 1000 become the titles of the balance cards. The VIP card
        // stays at index 1 in either state.
        items = arrayOf(
                StoreItem(StoreItem.TYPE_ADD_BALANCE, R.color.kd_profile_block_store_bg_buy_drugl, 50),
                if (isUserVip) StoreItem(StoreItem.TYPE_VIP_ENABLED,
                        R.color.kd_profile_block_store_bg_vip_enabled) else
                    StoreItem(StoreItem.TYPE_VIP_DISABLED, R.color.kd_profile_block_store_bg_vip_disabled),
                StoreItem(StoreItem.TYPE_ADD_BALANCE, R.color.kd_profile_block_store_bg_buy_drugl, 100),
                StoreItem(StoreItem.TYPE_ADD_BALANCE, R.color.kd_profile_block_store_bg_buy_drugl, 500),
                StoreItem(StoreItem.TYPE_ADD_BALANCE, R.color.kd_profile_block_store_bg_buy_drugl, 1000)
        )
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
