/*
 * Supplies placeholder partner content. Creating a native content view returns a new empty View
 * for the given context. Updating, recycling, banner showing and hiding, and visible-range reports
 * have no effect.
 */
package drug.vokrug.navigation

import android.content.Context
import android.view.View

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.partnercontent.PartnerType

import javax.inject.Inject

class PartnerContentPresenter @Inject constructor(
) : IPartnerContentPresenter {

    override fun createPartnerNativeContentView(
        context: Context,
        placementZone: ContentPlacementZone,
        position: Int,
        partnerType: PartnerType
    ): View {
        // The zone, position and partner type are ignored, so every call yields a fresh, blank
        // view with nothing bound to it.
        return View(context)
    }

    override fun updatePartnerNativeContentView(
        context: Context,
        view: View,
        placementZone: ContentPlacementZone,
        position: Int,
        partnerType: PartnerType
    ) {

    }

    override fun showPartnerBanner(placementZone: String, partnerType: PartnerType) {

    }

    override fun hidePartnerBanner() {

    }

    override fun onRecycled(placementZone: ContentPlacementZone, position: Int, partnerType: PartnerType) {

    }

    override fun setVisibleItemsPosition(
        placementZone: ContentPlacementZone,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int
    ) {

    }
}
