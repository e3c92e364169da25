/*
 * Adapter delegate that inflates banner carousel item views and fills them from BannerViewState.
 * isForViewType claims only BannerViewState items. onCreateViewHolder always builds the private
 * BannerDelegateViewHolder, which onBindViewHolder then fills through bind. The holder keeps the
 * layout params it got at inflation, so a recycled view that was bound as a single full-width
 * banner is sized back to the inflated layout when it is bound as one of several.
 */
package drug.vokrug.uikit.banners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.BannerCarouselItemBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class BannerCarouselPagerDelegate : DelegateBase<BannerViewState>() {
    override fun getLayoutId(): Int = R.layout.banner_carousel_item

    override fun isForViewType(item: Any): Boolean {
        return item is BannerViewState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return BannerDelegateViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder creates no other holder type.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: BannerViewState) {
        (holder as BannerDelegateViewHolder).bind(item)
    }

    private class BannerDelegateViewHolder(view: View) : DelegateViewHolder(view) {
        private val binding = BannerCarouselItemBinding.bind(view)
        /**
         * Captured once when the holder is created, before any bind can replace them, so the else
         * branch below can restore the inflated sizes on a recycled view.
         */
        private val inflatedRootParams = binding.root.layoutParams
        private val inflatedBgParams = binding.bannerBg.layoutParams

        fun bind(item: BannerViewState) {
            binding.bannerIcon.setImageResource(item.icon)
            binding.bannerTitleText.text = item.titleText
            binding.bannerInfoText.text = item.infoText
            // An empty btnText hides the button, but its text and listener are still set.
            binding.bannerBtnAction.visibility = if (item.btnText.isNotEmpty()) View.VISIBLE else View.GONE
            binding.bannerBtnAction.text = item.btnText
            // The listener is replaced on each bind, so a recycled view calls the current item's
            // onClick rather than a previous one's.
            binding.bannerBtnAction.setOnClickListener { item.onClick.invoke() }
            // Layout params change only for a single item; otherwise the inflated ones are
            // put back.
            if (item.singleItem) {
                // a single banner takes the full width
                binding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                binding.bannerBg.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            } else {
                binding.root.layoutParams = inflatedRootParams
                binding.bannerBg.layoutParams = inflatedBgParams
            }
        }
    }
}
