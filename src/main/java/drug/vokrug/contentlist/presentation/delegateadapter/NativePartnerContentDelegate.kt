/*
 * Shows partner native content rows for one placement zone. Every holder it creates gets the same
 * zone and presenter. On bind it passes the item to the holder, which asks the presenter to create
 * or update the partner view and reports recycling back to it.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.NativePartnerContentViewModel
import drug.vokrug.partnercontent.IPartnerContentPresenter
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NativePartnerContentDelegate(private val contentPlacementZone: ContentPlacementZone,
                                   private val partnerContentPresenter: IPartnerContentPresenter): DelegateBase<NativePartnerContentViewModel>() {

    @LayoutRes
    private val layoutId: Int

    init {
        layoutId = R.layout.view_content_partner
    }

    override fun getLayoutId(): Int  = layoutId

    /**
     * Claims items of any zone; the zone filter runs only in the holder's onBind, where items from
     * other zones are ignored.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is NativePartnerContentViewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return NativePartnerContentViewHolder(view, contentPlacementZone, partnerContentPresenter)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: NativePartnerContentViewModel) {
        (holder as NativePartnerContentViewHolder).onBind(item)
    }
}
