/*
 * Shows a badge promotion event in the events feed. onBind reads the badge id from either a
 * price-change or a badge-added event, previews that badge on the current user's avatar, and fills
 * two text lines from the badge's price and purchase state. Tapping the row applies the bound
 * badge at once through the base class's setBadge, with no prompt.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import drug.vokrug.L10n
import drug.vokrug.objects.system.events.BadgeAddedEvent
import drug.vokrug.objects.system.events.BadgePriceChangedEvent
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.widget.image.showMiddleUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

import fr.im.R

class BadgePromoEventViewHolder(
        view: View,
        @UnifyStatistics.BadgeSourcesSource private val eventSource: String,
        presenter: IEventViewHolderPresenter
) : EventViewHolder(view, presenter) {

    private val ava: ImageView = view.findViewById(R.id.avatar)
    private val info1: TextView = view.findViewById(drug.vokrug.R.id.first_info)
    private val info2: TextView = view.findViewById(drug.vokrug.R.id.second_info)
    /**
     * Overwritten on each bind. The click listener set in init reads it at click time, so a
     * recycled holder applies the badge of its latest event.
     */
    private var badgeId: Long = 0

    init {
        view.setOnClickListener { setBadge(badgeId, false, eventSource) }
        view.rootView.background = ColorDrawable(ContextCompat.getColor(view.context, drug.vokrug.R.color.elevation_01dp))
    }

    override fun onBind() {
        val eventPhraseKey: String
        // The bound event must be one of the two badge event types; anything that is not a price
        // change is cast to BadgeAddedEvent.
        if (event is BadgePriceChangedEvent) {
            badgeId = (event as BadgePriceChangedEvent).badgeId
            eventPhraseKey = "event_badge_promo"
        } else {
            badgeId = (event as BadgeAddedEvent).badgeId
            eventPhraseKey = "event_badge_new"
        }

        ava.showMiddleUserAva(presenter.userUseCases.sharedCurrentUser.copy(badgeId = badgeId), ShapeProvider.CIRCLE)

        val price = presenter.badgesComponent.getPrice(badgeId)
        val isPurchased = presenter.badgesComponent.badgePurchased(badgeId)
        info1.text = L10n.localizePlural(eventPhraseKey, price)

        // Purchase state is checked before price. A purchased badge shows the change label even
        // when its price is 0, and an unpurchased free badge shows the free label.
        info2.text = when {
            isPurchased -> L10n.localize("badge_change")
            price == 0 -> L10n.localize("badge_change_buy_free")
            else -> L10n.localize("badge_buy_the_badge")
        }
    }
}
