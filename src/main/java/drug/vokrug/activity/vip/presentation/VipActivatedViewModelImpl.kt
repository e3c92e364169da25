/*
 * Supplies the VIP-activated screen's data. It offers a live stream that turns each update of the
 * current user into a view state, and a fixed list of benefit rows whose texts are localised when
 * the list is requested.
 */
package drug.vokrug.activity.vip.presentation

import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipActivatedBenefitViewState
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import javax.inject.Inject

class VipActivatedViewModelImpl @Inject constructor(
        private val userUseCases: IUserUseCases,
        private val resourcesProvider: IResourcesProvider
) : ViewModel(), IVipActivatedViewModel {

    /**
     * The user id is read once, when the stream is built. The accent colour is read again for
     * every user emission.
     */
    override fun getActivatedViewState(): Flowable<VipActivatedViewState> =
        userUseCases
                .getSharedUserObserver(userUseCases.getCurrentUserId())
                .map { user ->
                    VipActivatedViewState(colorBg = resourcesProvider.getColor(R.color.dgvg_accent), user = user)
                }

    /**
     * Each call builds a new list of five entries in display order. Every entry pairs an icon with
     * a text localised at call time.
     */
    override fun getBenefits(): List<VipActivatedBenefitViewState> =
        mutableListOf(
            VipActivatedBenefitViewState(R.drawable.ic_vip_ghost_green, L10n.localize("vip_ghost")),
            VipActivatedBenefitViewState(R.drawable.ic_vip_ad_free_green, L10n.localize("vip_no_ads")),
            VipActivatedBenefitViewState(R.drawable.ic_vip_message_ghost_green, L10n.localize("vip_message")),
            VipActivatedBenefitViewState(R.drawable.ic_vip_crown_green, L10n.localize("vip_crown")),
            VipActivatedBenefitViewState(R.drawable.ic_vip_sticker_green, L10n.localize("vip_free_stickers"))
        )
}
