/*
 * Declares what a partner content presenter must do. It builds and refreshes native content views
 * keyed by placement zone, list position and partner type, and shows or hides a banner. It also
 * releases a slot when its list item is recycled and receives the range of visible list positions.
 */
package drug.vokrug.partnercontent

import android.content.Context
import android.view.View

import drug.vokrug.content.ContentPlacementZone

interface IPartnerContentPresenter {

    /**
     * The return type is nullable, so callers must handle getting no view for a slot.
     */
    fun createPartnerNativeContentView(context: Context,
                                       placementZone: ContentPlacementZone,
                                       position: Int,
                                       partnerType: PartnerType): View?
    fun updatePartnerNativeContentView(context: Context, view: View,
                                       placementZone: ContentPlacementZone,
                                       position: Int,
                                       partnerType: PartnerType)
    fun showPartnerBanner(placementZone: String, partnerType: PartnerType)
    fun hidePartnerBanner()
    fun onRecycled(placementZone: ContentPlacementZone, position: Int, partnerType: PartnerType)
    fun setVisibleItemsPosition(placementZone: ContentPlacementZone, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int)
}
