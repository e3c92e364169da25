/*
 * Shows the profile's store cards as a horizontally paged strip: a ViewPager with a fixed height
 * from a dimension resource, fed by a StoreItemsAdapter. Its setters only pass listeners and VIP
 * state on to that adapter, and no page appears until setUserIsVip fills the adapter.
 */
package drug.vokrug.profile.presentation.my.ui.view.store

import android.content.Context
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import drug.vokrug.profile.R

class ProfileStoreBlockView(context: Context) : RelativeLayout(context) {

    private val adapter = StoreItemsAdapter()
    private val viewPager = ViewPager(context)

    init {

        // pageMargin is in raw pixels, so this gap does not scale with screen density.
        viewPager.pageMargin = 10

        viewPager.adapter = adapter

        val params = LayoutParams(LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.kd_profile_block_store_height))

        viewPager.layoutParams = params

        addView(viewPager)
    }

    fun setVipClickListener(listener: OnClickListener) {
        adapter.setVipClickListener(listener)
    }

    fun setBuyCoinsClickListener(listener: OnClickListener) {
        adapter.setBuyCoinsClickListener(listener)
    }

    fun setUserIsVip(isVip: Boolean) {
        adapter.setUserIsVip(isVip)
    }

}
