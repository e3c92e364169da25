/*
 * Keeps a partner content view in a container row in step with the bound item through the
 * presenter. It remembers the last id, partner type and layout position, so a repeated id is
 * skipped, a view of the same type is updated in place, and recycling reports what was released.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.View
import android.view.ViewGroup

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.contentlist.domain.entity.NativePartnerContentViewModel
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.partnercontent.PartnerType
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NativePartnerContentViewHolder(view: View,
                                     private val contentPlacementZone: ContentPlacementZone,
                                     private val partnerContentPresenter: IPartnerContentPresenter) : DelegateViewHolder(view) {

    private var previousContentId: Long = -1
    private var previousPartnerType: PartnerType = PartnerType.UNKNOWN
    /**
     * Stays -1 until a bind gets past both early returns, so a holder recycled before that reports
     * position -1 with type UNKNOWN.
     */
    private var previousPosition: Int = -1

    fun onBind(item: NativePartnerContentViewModel) {
        if (item.id == previousContentId) return
        // A zone mismatch returns before anything is recorded, so the row keeps its previous view
        // and state.
        if (item.contentPlacementZone != contentPlacementZone) return

        val viewGroup = itemView as ViewGroup
        // Reuse needs an existing child; an empty container always goes through the create branch,
        // even when the type is unchanged.
        if (previousPartnerType == item.partnerType && viewGroup.childCount > 0) {
            partnerContentPresenter.updatePartnerNativeContentView(viewGroup.context, viewGroup.getChildAt(0), contentPlacementZone, layoutPosition, item.partnerType)
        } else {
            viewGroup.removeAllViews()
            viewGroup.addView(partnerContentPresenter.createPartnerNativeContentView(viewGroup.context, contentPlacementZone, layoutPosition, item.partnerType))
        }

        previousContentId = item.id
        previousPartnerType = item.partnerType
        previousPosition = layoutPosition
    }

    override fun onRecycled() {
        super.onRecycled()
        partnerContentPresenter.onRecycled(contentPlacementZone, previousPosition, previousPartnerType)
    }
}
