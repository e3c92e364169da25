/*
 * Drives the profile ad screen. On start it fills the view from the ad data the navigator reads,
 * and once the adapter exists it loads the purchase options. It tracks one selected option; the
 * finish button and a second tap on that option both lead to buyAndFinish, which buys, saves the
 * ad and closes.
 */
package drug.vokrug.inner.subscription.presentation

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.inner.subscription.domain.SubscriptionType
import drug.vokrug.utils.StringUtils

import io.reactivex.schedulers.Schedulers

import java.util.Calendar

class ProfileAdPurchasePresenter(private val navigator: ProfileAdPurchaseNavigator) : BaseCleanPresenter<IProfileAdPurchaseView>(), IProfileAdPurchasePresenter {

    /**
     * Compared by data-class equality, so two options with the same duration and cost count as the
     * same.
     */
    private var selectedPurchaseOption: PurchaseOption? = null

    override fun onStart() {
        super.onStart()
        val act = view?.lifecycleActivity
        if (act != null) {
            val adText = navigator.getAdText(act)
            val ttl = navigator.getAdTtl(act)
            view?.setActionBarTitle(L10n.localize("profile_ad_ttl"))
            view?.setText(adText)
            view?.setIsAdTextVisible(!adText.isNullOrEmpty())
            view?.setTtl(getTtlText(ttl ?: 0))
            view?.setIsTtlTextVisible(!(ttl == null || ttl == 0L))
            // A null ttl is shown as date 0 but hidden. Null or any nonzero ttl picks the prolong
            // and save texts; only exactly 0 picks the buy texts.
            view?.setTimeLabel(L10n.localize(if (ttl == null || ttl != 0L) "profile_ad_ttl_hint_prolong" else "profile_ad_ttl_hint_buy"))
            view?.setFinishBtnText(L10n.localize(if (ttl == null || ttl != 0L) "action_save_changes" else "action_ad_buy"))
        }
    }

    private fun getTtlText(serverTime: Long): String? {
        val date = Components.getIDateTimeUseCases().getLocalDate(serverTime)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return L10n.localize("profile_ad_ttl_date", StringUtils.getDayAndMonth(calendar, false))
    }

    override fun adapterCreated() {
        // If the use cases are null, no options load and nothing is preselected.
        Components.getInnerSubscriptionUseCases()?.let {
            it.getBuyingOptionsFlow(SubscriptionType.AD.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(UIScheduler.uiThread())
                    .subscribe({
                        // The first option is preselected, matching the position 0 given to the
                        // view.
                        selectedPurchaseOption = it.first()
                        view?.setPurchaseOptions(it, 0)
                    }, {
                        handleThrowable(it)
                    })
                    .let {
                        // Kept in onCreateViewSubscription, so the base presenter owns its
                        // disposal.
                        onCreateViewSubscription.add(it)
                    }
        }
    }

    override fun clickOnFinishBtn() {
        buyAndFinish()
    }

    // A tap on the already selected option buys it; otherwise the tapped option becomes selected
    override fun clickOnPurchaseOption(purchaseOption: PurchaseOption) {
        if (selectedPurchaseOption == purchaseOption) {
            buyAndFinish()
        } else {
            selectedPurchaseOption = purchaseOption;
        }
    }

    private fun buyAndFinish() {
        val act = view?.lifecycleActivity
        if (act != null) {
            // The purchase, if any, starts first; saving and finishing run even when no option is
            // selected.
            if (selectedPurchaseOption != null) {
                navigator.makePurchase(act, selectedPurchaseOption!!)
            }
            navigator.saveAdDataToServer(act)
            navigator.finish(act)
        }
    }

}
