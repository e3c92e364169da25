/*
 * Immutable state of one rendered banner, identified for list comparison through id, content and
 * type.
 */
package drug.vokrug.uikit.banners

import androidx.annotation.DrawableRes

import drug.vokrug.delegateadapter.IComparableItem

class BannerViewState(
        @DrawableRes
        val icon: Int,
        val titleText: String,
        val infoText: String,
        val btnText: String,
        val singleItem: Boolean,
        val onClick: () -> Unit,
) : IComparableItem {
    override fun id(): Any {
        // The title serves as the id, so two banners with the same title count as the same item.
        return titleText
    }

    override fun content(): Int {
        return hashCode()
    }

    override fun type(): Any {
        return BannerViewState::class
    }
}
